package app.passwordchange

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import app.forms.Scheduler
import app.forms.StringUtils
import network.callback.PostDataJobCallback
import app.security.CredentialEncryptor
import app.session.UserSession
import app.progress.ProgressIndicator
import app.util.Session
import com.birbit.android.jobqueue.JobManager
import com.nulabinc.zxcvbn.Strength
import com.nulabinc.zxcvbn.Zxcvbn
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.business.job.api.EditUserJob
import uk.co.elladex.carerapp.business.job.api.SaveCredentialsToDatabaseJob
import uk.co.elladex.carerapp.data.model.Person

/**
 * Drives the change-password screen: keystrokes from the view set three validity flags, strength
 * is scored off the main thread, and submit queues an edit job whose callback updates the view and
 * stores the new credentials.
 */
class ChangePasswordPresenter(val jobManager: JobManager, private val session: Session, val loaderManager: ProgressIndicator, private val preferenceHelper: UserSession, private val scheduler: Scheduler) {

    /**
     * Sent with the edit job as the existing password; set in attach.
     */
    private var currentPassword: String? = null
    /**
     * attach must run before any other call, because every handler reads this view.
     */
    private lateinit var view: ChangePasswordView

    private val zxcvbn = Zxcvbn()
    /**
     * Username and email of the session user, passed to zxcvbn so a password built from them
     * scores lower; filled once per attach, so a second attach adds them again.
     */
    private val notAllowedPasswords = ArrayList<String>()

    /**
     * The save button is enabled only while all three of these flags are true, as checked in
     * updateSubmitState.
     */
    private var validPassword: Boolean = false
    private var validConfirmation: Boolean = false
    private var validStrength: Boolean = false
    private var user: Person? = null


    fun attach(view: ChangePasswordView, currentPassword: String) {
        this.view = view
        this.currentPassword = currentPassword
        loadUser()
    }

    /**
     * A null value is ignored; a blank one clears the error and strength display and marks the
     * password invalid.
     */
    fun onPasswordChanged(password: String?) {
        if (password != null) {
            if (password.isBlank()) {
                view.clearPasswordError()
                updateStrengthFeedback(null)
                validPassword = false
                updateSubmitState()
            } else {
                validateNewPassword(password)
            }
        }
    }

    fun onConfirmationChanged(confirmation: String?) {
        if (confirmation != null) {
            validateConfirmation(confirmation)
        } else {
            view.clearConfirmationError()
        }
    }

    /**
     * The spinner shown here is dismissed by either branch of the callback from
     * createSaveCallback.
     */
    fun submitPasswordChange(password: String, passwordConfirmation: String) {
        loaderManager.showSpinner(R.string.submitting)
        val job = EditUserJob(session.user.id, password, passwordConfirmation, currentPassword, createSaveCallback(password))
        jobManager.addJobInBackground(job)
    }


    private fun showPasswordNotStrong() {
        view.showPasswordRequirements()
    }

    private fun setStrengthIndicator(textResId: Int, colorResId: Int, progress: Float) {
        view.setStrengthResultText(textResId)
        view.setStrengthColor(colorResId)
        view.setPasswordStrengthVisible(true)
        view.setStrengthBias(progress)
    }

    /**
     * Empty usernames or emails are skipped so they are never passed to the strength check.
     */
    private fun collectDisallowedPasswords() {
        if (user == null)
            return
        user?.username?.let { if (StringUtils.isNotEmpty(it)) notAllowedPasswords.add(it) }
        user?.email?.let { if (StringUtils.isNotEmpty(it)) notAllowedPasswords.add(it) }
    }

    /**
     * Runs on the background scheduler; the result is posted back to the main thread because
     * updateStrengthFeedback changes the view.
     */
    private fun checkPasswordStrength(password: String) {
        val passwordStrength = zxcvbn.measure(password, notAllowedPasswords)
        scheduler.runOnMainThread { updateStrengthFeedback(passwordStrength) }
    }

    private fun createSaveCallback(password: String): PostDataJobCallback {
        return object : PostDataJobCallback {
            override fun onError(error: String, throwable: Throwable) {
                loaderManager.dismiss()
                showServerErrors(error)
            }

            override fun onSuccess(response: Response<*>) {
                loaderManager.dismiss()
                view.showToastFromResource(R.string.password_changed)

                // The credential key is the username, or the email when the username is null; only
                // the encrypted password is queued for saving.
                jobManager.addJobInBackground(SaveCredentialsToDatabaseJob(user?.username ?: user?.email, CredentialEncryptor.encrypt(password, CredentialEncryptor.secret())))
                view.navigateToHome()
            }
        }
    }

    /**
     * Compares against the view's current password text, so an edit to either field is checked
     * against the other.
     */
    private fun validateConfirmation(confirmation: String) {
        if (StringUtils.isEmpty(confirmation)) {
            validConfirmation = false
            view.setConfirmationError(null)
        } else if (confirmation != view.password) {
            view.showConfirmationErrorId(R.string.passwords_must_match)
            validConfirmation = false
        } else {
            view.clearConfirmationError()
            validConfirmation = true
        }
        updateSubmitState()
    }

    private fun validateNewPassword(password: String) {
        // Resetting all flags first keeps submit disabled until this new text passes the checks
        // and a fresh strength score arrives.
        validPassword = false
        validStrength = false
        updateStrengthFeedback(null)
        updateSubmitState()

        // A short password leaves validPassword false, and the following call hides the password
        // requirements so only the length message with its policy link shows.
        if (password.length < 8) {
            view.showStyledPasswordError(buildLinkSpan())
            hidePasswordError()
        } else if (password == user?.username) {
            view.setPasswordError(view.getString(R.string.password_cant_match_username))
        } else if (password == user?.email || password == emailPrefix) {
            view.setPasswordError(view.getString(R.string.password_cant_match_email))
        } else {
            validPassword = true
            view.clearPasswordError()
            // Strength is checked only for passwords that pass the length and identity checks
            // above.
            scheduler.runInBackground { checkPasswordStrength(password) }
            // The confirmation is rechecked because a new password can make an earlier
            // confirmation match or stop matching.
            validateConfirmation(view.passwordConfirmation)
        }
    }

    private fun hidePasswordError() {
        view.hidePasswordRequirements()
    }

    private fun loadUser() {
        user = session.user
        view.applyTypeface()
        view.disableSaveButton()
        collectDisallowedPasswords()
    }

    /**
     * Text before the first @ of the user's email; null when there is no user, no email, or no @,
     * and an empty string when the email starts with @.
     */
    private val emailPrefix: String?
        get() {
            val email = user?.email
            val prefix: String?
            if (email != null && email.contains("@")) {
                prefix = email.substring(0, email.indexOf("@"))
            } else {
                prefix = null
            }
            return prefix
        }

    private fun buildLinkSpan(): SpannableString {
        val errorMessage = view.getString(R.string.min_length)
        val message = SpannableString(errorMessage)
        val link = view.getString(R.string.password_policy_url)
        // The link and the black colour cover the tail of the message from fixed offsets
        message.setSpan(URLSpan(link), 31, message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.setSpan(ForegroundColorSpan(Color.BLACK), 24, message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return message
    }

    /**
     * A null strength hides the meter and returns early, leaving validStrength as it was.
     */
    private fun updateStrengthFeedback(passwordStrength: Strength?) {
        if (passwordStrength == null) {
            view.setPasswordStrengthVisible(false)
            return
        }
        // validStrength is only recomputed here, after the background score returns, so a fresh
        // password counts as not strong until then.
        validStrength = passwordStrength.score >= session.passwordPolicy.minimumPasswordStrength
        // Scores 0 and 1 share the weak label at a quarter of the meter; 2 and 3 start in the
        // medium colour and are redrawn green when they meet the policy minimum; 4 is always
        // green. With a minimum of 3, a score of 2 stays medium and shows the requirements, while
        // a score of 3 turns green and hides them.
        when (passwordStrength.score) {
            0 -> {
                setStrengthIndicator(R.string.strength_weak, R.color.weak, 0.25f)
                view.showPasswordSuggestions(passwordStrength.feedback.suggestions)
            }
            1 -> {
                setStrengthIndicator(R.string.strength_weak, R.color.weak, 0.25f)
                view.showPasswordSuggestions(passwordStrength.feedback.suggestions)
            }

            2 -> {
                setStrengthIndicator(R.string.strength_ok, R.color.medium, 0.5f)
                if (validStrength) setStrengthIndicator(R.string.strength_ok, R.color.sendGreen, 0.5f)
                view.showPasswordSuggestions(passwordStrength.feedback.suggestions)
            }
            3 -> {
                setStrengthIndicator(R.string.strength_good, R.color.medium, 0.75f)
                if (validStrength) setStrengthIndicator(R.string.strength_good, R.color.sendGreen, 0.75f)
                view.showPasswordSuggestions(passwordStrength.feedback.suggestions)
            }

            4 -> {
                setStrengthIndicator(R.string.strength_strong, R.color.sendGreen, 1f)
                view.showPasswordSuggestions(passwordStrength.feedback.suggestions)
            }
        }

        // The requirements stay visible for any score below the policy minimum, including scores 2
        // and 3.
        if (!validStrength) {
            showPasswordNotStrong()
        } else {
            hidePasswordError()
        }
        updateSubmitState()
    }

    private fun updateSubmitState() {
        // All three flags must hold; since validStrength arrives asynchronously, submit is
        // re-evaluated when the confirmation changes and when scoring finishes.
        if (validPassword && validConfirmation && validStrength) {
            view.enableSaveButton()
        } else {
            view.disableSaveButton()
        }
    }

    /**
     * Reads the first message of each key's array. A "base" error also marks the password invalid
     * and hides the strength meter, and keys other than the three listed are ignored.
     */
    private fun applyFieldError(jsonObject: JSONObject, keyName: String) {
        when (keyName) {
            "base" -> {
                validPassword = false
                updateStrengthFeedback(null)
                view.setPasswordError(jsonObject.getJSONArray("base").getString(0))
            }

            "password" -> view.setPasswordError(jsonObject.getJSONArray("password").getString(0))
            "password_confirmation" -> view.setConfirmationError(jsonObject.getJSONArray("password_confirmation").getString(0))
        }
    }

    /**
     * The error text is expected to be a JSON object that maps field names to arrays of messages.
     * Each key is applied in turn, and text that is not JSON is shown whole.
     */
    private fun showServerErrors(errorMessage: String) {
        try {
            val jsonObject = JSONObject(errorMessage)
            for (keyName in jsonObject.keys())
                applyFieldError(jsonObject, keyName)
        } catch (e: JSONException) {
            view.showError(errorMessage, null)
        }

    }

}

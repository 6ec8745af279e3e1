/*
 * Screen where the signed-in user sets a new password and its confirmation. ButterKnife binds the
 * views and click and text handlers, and onCreate injects the presenter and session, then attaches
 * the presenter with the intent's params. Each keystroke goes to the presenter. The presenter
 * answers through the ChangePasswordView callbacks to show errors, the strength bar, suggestions
 * and requirements, and to enable or disable saving. A successful change ends in navigateToHome,
 * and the close icon leaves through ActivityTransition.
 */
package uk.co.elladex.carerapp.ui.changepassword

import navigation.ActivityTransition
import home.HomeIntent
import widget.FontLoader
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.passwordchange.ChangePasswordIntent
import app.passwordchange.ChangePasswordPresenter
import app.passwordchange.ChangePasswordView
import app.util.Session
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged
import com.google.android.material.textfield.TextInputLayout
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity

class ChangePasswordActivity : ParentActivity(),
    ChangePasswordView {

    @BindView(R.id.password_view)
    lateinit var passwordView: EditText
    @BindView(R.id.password_confirmation_view)
    lateinit var passwordConfirmationView: EditText
    @BindView(R.id.password_input_layout)
    lateinit var passwordInputLayout: TextInputLayout
    @BindView(R.id.password_confirmation_input_layout)
    lateinit var passwordConfirmationInputLayout: TextInputLayout
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.password_error_view)
    lateinit var passwordErrorView: TextView
    @BindView(R.id.password_strength)
    lateinit var passwordStrength: View
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.password_requirements_section)
    lateinit var passwordRequirements: LinearLayout
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.feedback_text)
    lateinit var feedbackText: TextView
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.feedback_header_text)
    lateinit var feedbackHeaderText: TextView
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.strength_result)
    lateinit var strengthResult: TextView
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.strength_foreground)
    lateinit var strengthForeground: View
    /**
     * The save control is the view bound to header_title, which also carries the onSaveClicked
     * handler.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.header_title)
    lateinit var updateBtn: Button
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.cancel_icon)
    lateinit var closeImgv: AppCompatImageView

    /**
     * Both are filled by navigator.injectChangePassword in onCreate; reading either before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ChangePasswordPresenter
    lateinit var session: Session

    @OnClick(R.id.cancel_icon)
    fun onCloseClick() {
        // Slides to ActivityTransition, then finishes this screen so that Back cannot return to a
        // half-filled form.
        startActivityWithFlags(
            ActivityTransition(this),
            R.anim.slide_in_right, R.anim.slide_out_left
        )
        finish()
    }

    override fun getLayoutResId() = R.layout.change_password_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before attach and before updatePasswordStrengthText, because both
        // use the lateinit presenter and session.
        navigator.injectChangePassword(this)
        // The intent is replaced by its ChangePasswordIntent wrapper, which makes the cast in the
        // next line valid and lets the presenter receive the parsed params.
        intent = ChangePasswordIntent(intent)
        presenter.attach(this, (intent as ChangePasswordIntent).getParams())

        setupPasswordFocusListener()
        passwordErrorView.movementMethod = LinkMovementMethod.getInstance()
        updatePasswordStrengthText()
    }

    override fun getScreenName() = "change_password_screen"

    override fun showPasswordSuggestions(suggestions: List<String>) {
        // Puts each suggestion on its own line with a trailing newline, for example ["a", "b"]
        // becomes "a\nb\n"; an empty list clears the feedback text.
        val text = StringBuffer()
        suggestions.forEach {
            text.append(it)
            text.append("\n")

        }
        feedbackText.text = text
    }

    override fun showStyledPasswordError(error: SpannableString) {
        passwordErrorView.text = error
        // The error goes both into the standalone error view, where links are clickable, and into
        // the input layout.
        passwordInputLayout.error = error
        //hide underline line
        if (passwordInputLayout.childCount == 2)
            passwordInputLayout.getChildAt(1).visibility = View.GONE

    }

    override fun showConfirmationErrorId(errorId: Int) {
        val error = getString(errorId)
        setConfirmationError(error)
    }

    @OnTextChanged(R.id.password_view)
    fun onPasswordChanged(editable: Editable) {
        presenter.onPasswordChanged(editable.toString())
    }

    override fun setStrengthResultText(@StringRes id: Int) {
        strengthResult.text = getText(id)
    }

    override fun setStrengthBias(bias: Float) {
        // ConstraintLayout reads the bias from 0 to 1, so 0 pins the foreground bar to the start
        // and 1 pins it to the end.
        with(strengthForeground.layoutParams as ConstraintLayout.LayoutParams) {
            horizontalBias = bias
        }
    }

    override fun setStrengthColor(color: Int) {
        // The argument is a colour resource id; it is resolved once and the same colour is applied
        // to both the label and the bar.
        val colorGot = ContextCompat.getColor(
            this,
            color
        )

        strengthResult.setTextColor(colorGot)
        strengthForeground.setBackgroundColor(colorGot)
    }

    @OnTextChanged(R.id.password_confirmation_view)
    fun onPasswordConfirmationChanged(editable: Editable) {
        presenter.onConfirmationChanged(editable.toString())
    }

    override fun getPassword(): String = passwordView.text.toString()

    override fun getPasswordConfirmation() = passwordConfirmationView.text.toString()

    override fun setConfirmationError(message: String?) {
        passwordConfirmationInputLayout.error = message
    }

    @OnClick(R.id.header_title)
    fun onSaveClicked() {
        // The click handler stays bound even while the button is disabled, so this check is what
        // blocks submission until the presenter calls enableSaveButton.
        if (updateBtn.isEnabled) {
            presenter.submitPasswordChange(
                passwordView.text.toString(),
                passwordConfirmationView.text.toString()
            )
        }
    }

    override fun clearPasswordError() {
        setPasswordError(null)
    }

    /**
     * A null message clears both the error view and the layout error, which is how
     * clearPasswordError resets them.
     */
    override fun setPasswordError(message: String?) {

        if (message != null) {
            passwordErrorView.text = message
            passwordInputLayout.error = message
        } else {
            passwordErrorView.text = null
            passwordInputLayout.error = null
        }
    }

    override fun showPasswordRequirements() {
        passwordRequirements.visibility = View.VISIBLE
        // The strength text is refreshed each time the requirements are shown, so it follows the
        // session user's current minimum.
        updatePasswordStrengthText()
    }

    override fun hidePasswordRequirements() {
        passwordRequirements.visibility = View.GONE
    }

    override fun setPasswordStrengthVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden strength bar takes up no space.
        passwordStrength.visibility = when {
            visible -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun clearConfirmationError() {
        setConfirmationError(null)
    }

    override fun navigateToHome() {
        // Finishing here keeps the password screen out of the back stack after the change.
        startActivity(HomeIntent(this))
        finish()
    }

    override fun disableSaveButton() {
        updateBtn.isEnabled = false
    }

    override fun enableSaveButton() {
        updateBtn.isEnabled = true
    }

    override fun applyTypeface() {
        // The font is loaded by file name through FontLoader and set on both input layouts, so
        // that their hints and errors share it.
        val typeface = FontLoader.loadTypeface(this, "fsmeweb_light.ttf")
        passwordInputLayout.typeface = typeface
        passwordConfirmationInputLayout.typeface = typeface
    }

    private fun setupPasswordFocusListener() {
        passwordView.setOnFocusChangeListener { view, hasFocus ->
            updatePasswordHint(view, hasFocus)
        }
    }

    private fun updatePasswordHint(view: View, hasFocus: Boolean) {
        // Every focus change, gained or lost, sets the same new-password hint.
        val hint = getString(R.string.new_password)
        passwordInputLayout.hint = hint
    }

    private fun updatePasswordStrengthText() {

        // Minimum strength values 0 to 4 map to the weak to very-strong labels, and any other
        // value falls back to good. For example, 3 selects password_strong, which is then
        // formatted into create_new_password_strength_pass_of.
        var textStrength = context.getString(R.string.password_good)
        val hint =
            when (session.currentUser().minimumPasswordStrength) {
                0 -> context.getString(R.string.password_weak)
                1 -> context.getString(R.string.password_fair)
                2 -> context.getString(R.string.password_good)
                3 -> context.getString(R.string.password_strong)
                4 -> context.getString(R.string.password_very_strong)
                else -> textStrength
            }

        textStrength = context.getString(
            R.string.create_new_password_strength_pass_of,
            hint
        )

        // The header is made visible every time it is set, even if it was hidden before.
        with(feedbackHeaderText) {
            text = textStrength
            visibility = View.VISIBLE
        }
    }
}

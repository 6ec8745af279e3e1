/*
 * Checks a PIN pair, stores the PIN encrypted through a background job, and picks the next screen.
 * submitPin runs validation, saving and navigation in that order. When offline handover is
 * enabled, navigation waits for a GetLocalHandoverJob callback. A handover with pending items goes
 * to showPinMismatch, and every other path goes to openNextScreen. The view must be attached
 * first, because each result goes back through it.
 */
package uk.co.elladex.carerapp.ui.pin

import app.config2.FeatureFlags
import app.util.Session
import com.birbit.android.jobqueue.JobManager
import java.util.UUID
import security.SecureStore
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.business.job.api.SaveCredentialsToDatabaseJob
import uk.co.elladex.carerapp.business.job.db.GetLocalHandoverJob
import uk.co.elladex.carerapp.data.model.PersonItemsPair
import uk.co.elladex.carerapp.data.model.collection.PersonQuery

class PinPresenter constructor(
        private val jobManager: JobManager,
        private val session: Session,
        private val featureFlags: FeatureFlags,
        private val clientCollection: PersonQuery
) {

    /**
     * Set by attachView; calling submitPin before that throws, since the property is lateinit.
     */
    private lateinit var view: PinView

    fun attachView(view: PinView) {
        this.view = view
    }

    /**
     * Returns true when a handover job was queued, and then its callback opens the next screen.
     * False means the caller must navigate at once.
     */
    private fun loadLocalHandover(): Boolean {
        if (isOfflineModeAvailable()) {
            val job = GetLocalHandoverJob(
                null, UUID.randomUUID().toString(), session.handoverSettings.handoverTimeframe, null
            )
            // The job gives its result untyped, so the list is checked in handleHandoverResult.
            job.setCallback { list ->
                handleHandoverResult(list)
            }
            jobManager.addJobInBackground(job)
            return true
        } else {
            return false
        }
    }

    private fun isOfflineModeAvailable() : Boolean {
        return featureFlags.isEnabled(FeatureFlags.handover) &&
                featureFlags.isEnabled(FeatureFlags.handoverOnLogin) &&
                session.isOfflineEnabled()
    }

    /**
     * Invalid input returns early and leaves the field errors showing. Valid input is saved and
     * flagged in the session before any navigation.
     */
    fun submitPin(pin: String, confirmPin: String) {
        if (!validatePins(pin, confirmPin)) {
            return
        } else {
            saveCredentials(pin)
            session.isPinSaved(true)
        }

        if (!loadLocalHandover()) {
            openNextScreen()
        }
    }

    /**
     * Both lengths are checked separately, so both fields can show errors at once. For example,
     * "12345" with "123456" flags only the first field. "123456" with "123457" passes both length
     * checks and shows the mismatch snackbar instead.
     */
    private fun validatePins(pin: String, confirmedPin: String): Boolean {
        var valid = true

        if (!isValidPinLength(pin)) {
            view.showErrorMessage(R.string.pin_error_length)
            valid = false
        }

        if(!isValidPinLength(confirmedPin)) {
            view.showTitle(R.string.title_confirm_pin_error)
            valid = false
        }

        if (valid && pin != confirmedPin) {
            val message = view.getString(R.string.pin_mismatch_error)
            view.showWarningSnackbar(message)
            valid = false
        }

        return valid
    }

    /**
     * Exactly PIN_LENGTH (6) characters. The content is not checked, so "abcdef" passes.
     */
    private fun isValidPinLength(pin: String): Boolean {
        return pin.isNotEmpty() && pin.length == PIN_LENGTH
    }

    private fun saveCredentials(pin: String) {
        val encryptedPin = SecureStore.encrypt(pin, SecureStore.key())

        // saving the credentials to database in background
        val credentialsToSave = SaveCredentialsToDatabaseJob(
                session.user.username ?: session.user.email,
                encryptedPin)
        jobManager.addJobInBackground(credentialsToSave)
    }

    /**
     * The single-resident shortcut needs both the session state and the feature flag. Otherwise
     * the client list opens.
     */
    private fun openNextScreen() {
        val isSingleResident = session.isSingleResident()

        if (isSingleResident && featureFlags.isEnabled(FeatureFlags.singleResident)) {
            val person = clientCollection.findPersonForInstance(session.organisationUnit.id)
            view.showPerson(person)
        } else {
            view.clearPin()
        }
    }

    private fun handleHandoverResult(interactionGroups: Any) {

        // At runtime, as? can only check that the value is an ArrayList, because the element type
        // is erased. Any other value, including null, goes straight to the next screen.
        val itemInteractions = interactionGroups as? ArrayList<PersonItemsPair>
            ?: run{
                openNextScreen()
                return
            }

        if (hasInteractions(itemInteractions)) {
            view.showPinMismatch()
        } else {
            openNextScreen()
        }
    }

    /**
     * True when any pair has a non-empty items list; an empty list gives false.
     */
    private fun hasInteractions(itemInteractions: ArrayList<PersonItemsPair>): Boolean {
        return itemInteractions.firstOrNull { it.items.isNotEmpty() } != null
    }

    companion object {
        private const val PIN_LENGTH = 6
    }
}

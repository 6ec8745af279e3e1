/*
 * Backs the signing screen: initialize stores the parameter data and on-behalf flag and prepares
 * the activity, and must run first because every other method uses the lateinit activity. The two
 * text setters record their field and recompute whether save is enabled. loadSavedSignature asks
 * the activity for the signature file, base64-encodes it and hands both back for saving.
 */
package uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn

import android.view.View
import app.util.FileUploadCache
import javax.inject.Inject

class SignatureFlagOnController @Inject
constructor(private val fileHelper: FileUploadCache) {

    private lateinit var activity: SignatureFlagOnActivity

    private var parameterId: Int? = null
    private var parameterDescription: String? = null
    private var parameterName: String? = null
    private var interactionName: String? = null
    private var isOnBehalf = false
    private var printName: String = ""
    private var authorizedSigner: String = ""

    // Only a non-empty print name is needed normally; on behalf also needs an authorized signer,
    // e.g. "Ann" with "" keeps save disabled.
    private fun updateSaveEnabled() {
        if (isOnBehalf) {
            if (printName.isNotEmpty() && authorizedSigner.isNotEmpty()) {
                activity.setSaveEnabled(true)
            } else {
                activity.setSaveEnabled(false)
            }
        } else {
            if (printName.isNotEmpty()) {
                activity.setSaveEnabled(true)
            } else {
                activity.setSaveEnabled(false)
            }
        }
    }

    fun openSignaturePad() {
        activity.openSignaturePad()
    }

    fun closeSignaturePad() {
        activity.closeSignaturePad()
    }

    fun initialize(
        activity: SignatureFlagOnActivity,
        parameterId: Int,
        parameterDescription: String,
        parameterName: String,
        interactionName: String,
        isOnBehalf: Boolean
    ) {
        this.activity = activity
        this.parameterId = parameterId
        this.parameterDescription = parameterDescription
        this.parameterName = parameterName
        this.interactionName = interactionName
        this.isOnBehalf = isOnBehalf

        // The on-behalf field is only ever shown here, never hidden, so its default visibility
        // comes from the layout.
        if (isOnBehalf) activity.setOnBehalfVisibility(View.VISIBLE)
        activity.resetSignatureView()
        activity.initView()
    }

    fun loadSavedSignature() {
        // parameterId stays null until initialize runs, so a call before that does nothing instead
        // of reaching the activity.
        parameterId?.let { id ->
            val signatureFile = activity.getSignatureFile(id)
            val signatureBase64 = fileHelper.encodeBase64(signatureFile)
            activity.saveSignatureFile(signatureFile, signatureBase64, id)
        }
    }

    fun setAuthorizedSigner(authorizedSigner: String) {
        this.authorizedSigner = authorizedSigner
        updateSaveEnabled()
    }

    fun setPrintName(printName: String) {
        this.printName = printName
        updateSaveEnabled()
    }
}

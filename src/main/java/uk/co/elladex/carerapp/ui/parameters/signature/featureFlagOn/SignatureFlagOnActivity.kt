/*
 * Lists the calls the controller makes on the signing screen. They toggle the buttons, show or
 * hide the pad and the on-behalf section, reset the drawing, and produce and return the signature
 * file.
 */
package uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn

import java.io.File

/**
 * What SignatureFlagOnController asks of the signing screen.
 */
interface SignatureFlagOnActivity {
    fun setSaveEnabled(enabled: Boolean)

    fun openSignaturePad()

    fun closeSignaturePad()

    /**
     * Takes an Android View visibility constant such as View.VISIBLE or View.GONE; the activity
     * passes it on unchanged.
     */
    fun setOnBehalfVisibility(visibility: Int)

    fun resetSignatureView()

    fun initView()

    /**
     * Writes the drawn signature into a new file for the parameter and returns that file.
     */
    fun getSignatureFile(parameterId: Int): File

    fun saveSignatureFile(signatureFile: File, signatureBase64: String, parameterId: Int)
}

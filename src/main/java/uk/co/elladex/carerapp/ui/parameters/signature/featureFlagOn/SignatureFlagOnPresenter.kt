/*
 * Declares the presenter of the flag-on signature row. bindView pairs a SignatureFlagOnView with
 * its ParameterValue2, and showSignatureImage passes a bitmap to be shown. attachSignature takes
 * the names, the encoded image and the on-behalf flag, and hands the resulting
 * CoercedSignatureFlagOnValue back through the given callback.
 */
package uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn

import android.graphics.Bitmap
import uk.co.elladex.carerapp.data.model.CoercedSignatureFlagOnValue
import uk.co.elladex.carerapp.data.model.ParameterValue2

/**
 * Keeps a flag-on signature parameter's value and tells its view what to show.
 */
interface SignatureFlagOnPresenter {
    fun showSignatureImage(image: Bitmap)

    fun attachSignature(
        printName: String,
        base64: String,
        authorizedSigner: String,
        isOnBehalf: Boolean,
        onCoercedSignatureFlagOnValueUpdated: (CoercedSignatureFlagOnValue) -> Unit,
    )

    fun bindView(view: SignatureFlagOnView, value: ParameterValue2)
}

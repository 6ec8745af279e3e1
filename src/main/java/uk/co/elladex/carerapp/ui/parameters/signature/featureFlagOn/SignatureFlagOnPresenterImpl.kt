/*
 * Links the signature view with its parameter value: bindView stores both and, when the value
 * already holds a signature with a file, hands it to the view to display. attachSignature builds a
 * new coerced value, writes it onto the bound value and returns it through a callback. bindView
 * must come first, since both methods rely on the lateinit view and value.
 */
package uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn

import android.graphics.Bitmap
import uk.co.elladex.carerapp.data.model.CoercedSignatureFlagOnValue
import uk.co.elladex.carerapp.data.model.ParameterValue2

class SignatureFlagOnPresenterImpl : SignatureFlagOnPresenter {

    private lateinit var view: SignatureFlagOnView
    private lateinit var coercedValue: CoercedSignatureFlagOnValue
    private lateinit var value: ParameterValue2

    override fun showSignatureImage(image: Bitmap) {
        view.setImageBitmap(image)
    }

    /**
     * The on-behalf flag is stored in the coerced value as the text "Yes" or "No", not as a
     * boolean.
     */
    override fun attachSignature(
        printName: String,
        base64: String,
        authorizedSigner: String,
        isOnBehalf: Boolean,
        onCoercedSignatureFlagOnValueUpdated :
        (CoercedSignatureFlagOnValue) -> Unit
    ) {
        // The second constructor argument is left to its default value
        coercedValue = CoercedSignatureFlagOnValue(
            printName,
            base64File = base64,
            signingAuthority = authorizedSigner,
            _isSigningOnBehalf = if (isOnBehalf) "Yes" else "No")
        // Stored on the bound value before the callback runs, so the view updates only after the
        // value already holds the signature.
        value.setCoercedValue(coercedValue)
        onCoercedSignatureFlagOnValueUpdated(coercedValue)
    }

    override fun bindView(view: SignatureFlagOnView, value: ParameterValue2) {

        this.view = view
        this.value = value

        // A stored value without a base64 file is read but not shown, leaving the view unsigned.
        if (value.coercedValue != null) {
            coercedValue = value.coercedValue!!.getValue(CoercedSignatureFlagOnValue::class.java) as CoercedSignatureFlagOnValue
            if (coercedValue.base64File != null) view.showCoercedValue(coercedValue)
        }
    }
}

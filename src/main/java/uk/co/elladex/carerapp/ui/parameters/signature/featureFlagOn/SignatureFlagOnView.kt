/*
 * Declares what the signature row offers its presenter: showing a bitmap, showing a coerced value,
 * wiring the container click for a parameter value, and binding a presenter to that value.
 */
package uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn

import android.graphics.Bitmap
import uk.co.elladex.carerapp.data.model.CoercedSignatureFlagOnValue
import uk.co.elladex.carerapp.data.model.ParameterValue2

/**
 * The flag-on signature row as its presenter sees it.
 */
interface SignatureFlagOnView {
    fun setImageBitmap(image: Bitmap)

    fun showCoercedValue(coercedSignatureFlagOnValue: CoercedSignatureFlagOnValue)

    fun attachContainerClick(parameterValue2: ParameterValue2)

    fun bindPresenter(parameterValue2: ParameterValue2)
}

/*
 * Gson model for a translation payload. It holds the language and that language's
 * codename-to-value pairs.
 */
package uk.co.elladex.carerapp.data.api.model.response.translation

import com.google.gson.annotations.SerializedName

data class TranslationResponse(
    @SerializedName(value = "language")
    val language: String,
    @SerializedName(value = "translations")
    val translations: List<CodenameTranslation>
)

package uk.co.elladex.carerapp.data.api.model.response.translation

import w4.c_2

/**
 * Holds the translation entries for a single language.
 */
data class TranslationResponse(
    @c_2(value = "language")
    val language: String,
    @c_2(value = "translations")
    val translations: List<CodenameTranslation>
)

package uk.co.elladex.carerapp.data.api.model.response.translation

import w4.c_2

/**
 * One codename paired with its translated text. Both are non-null strings.
 */
data class CodenameTranslation(
    @c_2(value = "codename")
    val codename: String,
    @c_2(value = "value")
    val value: String,
)

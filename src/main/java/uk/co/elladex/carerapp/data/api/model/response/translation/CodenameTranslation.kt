/*
 * Gson model for one translation entry. It pairs a "codename" key with its translated "value"
 * text.
 */
package uk.co.elladex.carerapp.data.api.model.response.translation

import com.google.gson.annotations.SerializedName

data class CodenameTranslation(
    @SerializedName(value = "codename")
    val codename: String,
    @SerializedName(value = "value")
    val value: String,
)

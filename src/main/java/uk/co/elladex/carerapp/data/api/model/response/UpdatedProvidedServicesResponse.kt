/*
 * Gson model for an updates response. It pairs a needs_reset flag with the provided services that
 * changed. Both fields are mutable.
 */
package uk.co.elladex.carerapp.data.api.model.response

import uk.co.elladex.carerapp.data.api.model.ProvidedServiceApi

import com.google.gson.annotations.SerializedName

data class UpdatedProvidedServicesResponse(
    @SerializedName(value = "needs_reset")
    var needsReset: Boolean,
    @SerializedName(value = "updated")
    var updated: List<ProvidedServiceApi>,
)

package uk.co.elladex.carerapp.data.api.model.response

import uk.co.elladex.carerapp.data.api.model.ServiceApi

import w4.c_2

/**
 * Pairs the needs_reset flag with the list of changed services.
 */
data class UpdatedServicesResponse(
    @c_2(value = "needs_reset")
    var needsReset: Boolean,
    @c_2(value = "updated")
    var updated: List<ServiceApi>,
)

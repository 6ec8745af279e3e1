package uk.co.elladex.carerapp.data.model.instance.skin

import json.JsonFieldName
import java.io.Serializable

/**
 * Both fields are nullable and default to null, so either can be absent from the JSON.
 */
data class MetaData(
    @JsonFieldName("location")
    var location: String? = null,

    @JsonFieldName("specific_type")
    var specificType: String? = null,
): Serializable

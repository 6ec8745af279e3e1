package uk.co.elladex.carerapp.data.model.instance.skin

import json.JsonFieldName
import java.io.Serializable

/**
 * Defaults let a payload missing any of these fields still build an instance: empty metadata, no
 * sub type, not existing.
 */
data class CoercedSkinInstanceValue(
    @JsonFieldName("metadata")
    var metadata: MetaData = MetaData(),

    @JsonFieldName("sub_type")
    var subType: String? = null,

    @JsonFieldName("existing")
    val existing: Boolean = false,
):
    Serializable

/*
 * Gson-serialisable skin value holding nested location metadata, a sub type and an existing flag,
 * all defaulted so the object can be built empty.
 */
package uk.co.elladex.carerapp.data.model.instance.skin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CoercedSkinInstanceValue(
    @SerializedName("metadata")
    var metadata: MetaData = MetaData(),

    @SerializedName("sub_type")
    var subType: String? = null,

    @SerializedName("existing")
    val existing: Boolean = false,
):
    Serializable

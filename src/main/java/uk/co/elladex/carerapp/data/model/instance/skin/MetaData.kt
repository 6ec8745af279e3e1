/*
 * Optional location and specific type details for a skin value, read from JSON by Gson.
 */
package uk.co.elladex.carerapp.data.model.instance.skin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MetaData(
    @SerializedName("location")
    var location: String? = null,

    @SerializedName("specific_type")
    var specificType: String? = null,
): Serializable

package uk.co.elladex.carerapp.data.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * @param isSensitive serialized under the key "blurred"
 */
data class CoercedPictureValue(
    @SerializedName(value = "blurred")
    var isSensitive: Boolean,
    @SerializedName(value = "pictures")
    var pictures: MutableList<Picture>? = mutableListOf()
) : Serializable

/*
 * Serializable Gson model of one picture. It holds a base64 thumbnail, its position and an
 * optional full file. Position defaults to 0 and the file defaults to null.
 */
package uk.co.elladex.carerapp.data.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Picture(
    @SerializedName(value = "base64_thumbnail") val base64Thumbnail: String = "",
    @SerializedName(value = "position") val position: Int = 0,
    @SerializedName(value = "picture_file") var genericFile: GenericFile? = null
) : Serializable

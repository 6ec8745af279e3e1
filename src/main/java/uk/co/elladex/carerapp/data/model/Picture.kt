package uk.co.elladex.carerapp.data.model

import java.io.Serializable

import w4.c_2

/**
 * With no arguments this has an empty thumbnail, position 0 and no file.
 */
data class Picture(
    @c_2(value = "base64_thumbnail") val base64Thumbnail: String = "",
    @c_2(value = "position") val position: Int = 0,
    @c_2(value = "picture_file") var genericFile: GenericFile? = null
) : Serializable

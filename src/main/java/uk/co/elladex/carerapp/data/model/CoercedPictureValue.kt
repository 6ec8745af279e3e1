package uk.co.elladex.carerapp.data.model

import java.io.Serializable

import w4.c_2

/**
 * @param isSensitive serialized under the key "blurred"
 */
data class CoercedPictureValue(
    @c_2(value = "blurred")
    var isSensitive: Boolean,
    @c_2(value = "pictures")
    var pictures: List<Picture>? = mutableListOf()
) : Serializable

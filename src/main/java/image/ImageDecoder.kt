/*
 * Decodes a Base64 string, with an optional leading prefix stripped, into a Bitmap.
 */
package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Turns Base64 image data (optionally carrying a data-URI prefix) into a Bitmap.
 */
object ImageDecoder {

    @JvmStatic
    fun decode(data: String, prefix: String): Bitmap {
        // removePrefix drops the prefix only when data starts with it; otherwise the whole string
        // is decoded.
        val bytes = Base64.decode(data.removePrefix(prefix), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}

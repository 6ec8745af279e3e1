/*
 * Kotlin extension that turns a Bitmap into inline text; quality 100 is JPEG's highest, and
 * NO_WRAP keeps the Base64 on a single line.
 */
package bitmaps

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Encodes the bitmap as JPEG and returns it as Base64 text after the given data-URI prefix.
 */
fun Bitmap.toBase64(prefix: String): String {
    val output = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, output)
    return prefix + Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
}

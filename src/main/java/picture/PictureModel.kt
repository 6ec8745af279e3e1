package picture

import android.graphics.Bitmap
import image.ImageDecoder
import uk.co.elladex.carerapp.data.model.GenericFile

/**
 * Picture Model that can be used in RecyclerView, this is needed
 * when showing an option to add a new picture
 */
data class PictureModel(
    val position: Int = 0,
    val base64Thumbnail: String = "",
    val genericFile: GenericFile? = null,
    val addNew: Boolean = false,
) {
    /**
     * Decodes the Base64 string on every call, stripping the JPEG data-URI prefix first, so
     * callers should not call it more often than they bind.
     */
    fun decodeThumbnail(): Bitmap = ImageDecoder.decode(base64Thumbnail, "data:image/jpeg;base64,")
}

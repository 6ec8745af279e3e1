package callback

import picture.PictureModel

/**
 * Called with the picture whose item (or delete icon) was tapped.
 */
typealias ItemClickListener = (PictureModel) -> Unit

package callback

/**
 * Called when the "add new" item of a picture list is tapped.
 */
typealias AddNewClickListener = () -> Unit

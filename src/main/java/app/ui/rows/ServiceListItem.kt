package app.ui.rows

/**
 * A list row: either a header of some type, or an untyped item.
 */
sealed class ServiceListItem {
    data class Header(val headerType: Int) : ServiceListItem() {
        companion object
    }

    data class Item(val data: Any?) : ServiceListItem()
}

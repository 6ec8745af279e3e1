/*
 * Service list rows: integer-typed headers, or instances wrapping any nullable value.
 */
package app.ui.rows

sealed class ServiceListItem {
    data class HeaderItem(val headerType: Int) : ServiceListItem() {
        companion object
    }

    data class InstanceItem(val data: Any?) : ServiceListItem()
}

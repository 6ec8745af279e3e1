/*
 * Feeds a RecyclerView from a flat list of ServiceListItem rows, each either a group heading or an
 * instance. getItemViewType maps each row's subtype to HEADER or INSTANCE. onCreateViewHolder
 * inflates the layout for that code, and onBindViewHolder casts the holder back to the type that
 * code produced. The adapter owns the items list: setItems replaces it whole and addItemsAt
 * splices rows in, and each is followed by the matching notify call so the list redraws.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.forms.StringUtils
import app.ui.rows.ServiceListItem

import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.NourishInstance
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter

/**
 * A client's instances grouped by state: a heading row for each group (1 new, 2 active,
 * 3 archived), then one row per instance with its reference, type and state time.
 */
class ClientServicesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled with addAll, which copies the elements, so later changes to a list passed in do not
     * reach the adapter.
     */
    private val items = ArrayList<ServiceListItem>()

    fun setItems(newItems: List<ServiceListItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * position must be between 0 and the current size, or addAll throws IndexOutOfBoundsException.
     * Inserting 3 rows at 2 moves the old rows from index 2 onward to index 5 onward, which
     * notifyItemRangeInserted(2, 3) reports.
     */
    fun addItemsAt(newItems: List<ServiceListItem>, position: Int) {
        items.addAll(position, newItems)
        notifyItemRangeInserted(position, newItems.size)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when is an expression with no else, so it must cover every subtype; a new kind of
     * ServiceListItem will not compile here until it gets a view type.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is ServiceListItem.HeaderItem -> HEADER
            is ServiceListItem.InstanceItem -> INSTANCE
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any code other than HEADER gets the instance layout, which is safe only because
        // getItemViewType returns just the two codes.
        return if (viewType == HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.item_client_services_header, parent, false))
        } else {
            InstanceViewHolder(inflater.inflate(R.layout.item_client_services_instance, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder was made for this position's view type. data is cast
        // to NourishInstance, so an InstanceItem holding anything else throws ClassCastException.
        when (val item = items[position]) {
            is ServiceListItem.HeaderItem -> (holder as HeaderViewHolder).bind(item.headerType)
            is ServiceListItem.InstanceItem -> (holder as InstanceViewHolder).bind(item.data as NourishInstance)
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.client_services_header_title)

        /**
         * Any value besides 1 and 2, including 0 or a negative, shows the archived heading.
         */
        fun bind(headerType: Int) {
            title.setText(
                when (headerType) {
                    1 -> R.string.client_services_new
                    2 -> R.string.client_services_active
                    else -> R.string.client_services_archived
                }
            )
        }
    }

    class InstanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val reference: TextView = itemView.findViewById(R.id.client_services_instance_reference)
        private val type: TextView = itemView.findViewById(R.id.client_services_instance_type)
        private val time: TextView = itemView.findViewById(R.id.client_services_instance_time)

        /**
         * The type is shown as words, so "fall_injury" gives "Fall injury"; with no state time the
         * time row is left empty.
         */
        fun bind(instance: NourishInstance) {
            reference.text = StringUtils.orEmpty(instance.reference)
            type.text = StringUtils.capitalizeFirst(
                StringUtils.underscoresToSpaces(StringUtils.orEmpty(instance.specificType))
            )
            // Setting the empty string, rather than skipping the assignment, stops a recycled row
            // from keeping the time of the instance it showed before.
            time.text = instance.stateTime?.let { TimeAdapter.formatDate(it, TimeAdapter.defaultFormat()) } ?: ""
        }
    }

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private companion object {
        const val HEADER = 0
        const val INSTANCE = 1
    }
}

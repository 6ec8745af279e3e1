/*
 * Feeds a RecyclerView one row per ParameterValue: onCreateViewHolder inflates the row layout
 * without attaching it, because the RecyclerView attaches rows itself, and onBindViewHolder fills
 * a reused holder with the value at its position. The row count is the list size, so an empty list
 * shows no rows.
 */
package app.timeline

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.ParameterValue
import uk.co.elladex.carerapp.data.model.Person
import uk.co.elladex.carerapp.ui.instanceviewer.ParameterValueInstanceTimelineViewHolder

/**
 * Lists the parameter values of one interaction under its timeline card, one row per value, in the
 * order given. The client is handed to every row so parameter names can use the client's terms.
 */
class ParameterValuesInstanceTimelineAdapter(
    private val values: List<ParameterValue>,
    private val client: Person
) : RecyclerView.Adapter<ParameterValueInstanceTimelineViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParameterValueInstanceTimelineViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.instance_timeline_parameter_value, parent, false)
        return ParameterValueInstanceTimelineViewHolder(view, client)
    }

    override fun onBindViewHolder(holder: ParameterValueInstanceTimelineViewHolder, position: Int) {
        // RecyclerView only binds positions below getItemCount, so the index always lies within
        // the list.
        holder.bind(values[position])
    }

    override fun getItemCount(): Int = values.size
}

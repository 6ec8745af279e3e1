/*
 * RecyclerView row holder that shows one NourishInstance. bind hands the instance to the
 * presenter, which calls back showItem, and possibly showEmpty, on this holder to fill the
 * binding's text views.
 */
package app.nourish.ui

import androidx.recyclerview.widget.RecyclerView

import app.datasource.ComponentBuilder
import app.nourish.databinding.NourishInstanceBinding
import app.nourish.model.NourishItemModel
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.NourishInstance

class ViewBinder(private var binding: NourishInstanceBinding) : RecyclerView.ViewHolder(binding.root), InstanceView {
  lateinit var presenter: InstancePresenter

  init {
    // presenter is lateinit, so bind throws if this call did not assign it.
    ComponentBuilder().fetchData(binding.root.context).handleViewBinder(this)
  }

  override fun showEmpty() {
    val textView = binding.dayMonthText
    // The presenter calls this after showItem, so the message replaces the day-month text just
    // set.
    textView.text = textView.context.getText(R.string.NO_NOURISH_FOR_YOUR_PERSONAL)
  }

  override fun showItem(itemModel: NourishItemModel) {
    binding.subTypeText.text = itemModel.subType
    binding.specificTypeText.text = itemModel.specificType
    binding.severityText.text = itemModel.severity
    binding.dayMonthText.text = itemModel.dayMonth
    binding.referenceText.text = itemModel.reference
    binding.timeText.text = itemModel.time
  }

  fun bind(nourishInstance: NourishInstance) {
    presenter.present(this, nourishInstance)
  }
}

/*
 * Header row holder whose init has the presenter assigned through ComponentBuilder and then binds
 * itself to it. The presenter's onBind(index) then sets the title by string resource id.
 */
package app.nourish.ui

import androidx.recyclerview.widget.RecyclerView

import app.datasource.ComponentBuilder
import app.nourish.databinding.NourishHeaderBinding

class ViewModel(private val binding: NourishHeaderBinding) : RecyclerView.ViewHolder(binding.root), HeaderView {
  lateinit var presenter: HeaderPresenter

  init {
    ComponentBuilder().fetchData(binding.root.context).handleViewModel(this)
    // This must follow handleViewModel, because reading the lateinit presenter earlier throws.
    presenter.bind(this)
  }

  fun bind(index: Int) {
    presenter.onBind(index)
  }

  override fun setHeaderTitle(i: Int) {
    binding.titleText.setText(i)
  }
}

/*
 * Presenter half of the nourish list header, working against HeaderView only.
 */
package app.nourish.ui

/**
 * Drives the title of a nourish list header; bind comes once per holder, onBind for each row.
 */
interface HeaderPresenter {
  fun bind(view: HeaderView)

  fun onBind(index: Int)
}

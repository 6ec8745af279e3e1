/*
 * Keeps the bound HeaderView, and view must not be read before bind.
 */
package app.nourish.ui

abstract class HeaderPresenterBase : HeaderPresenter {
  lateinit var view: HeaderView

  override fun bind(view: HeaderView) {
    this.view = view
  }
}

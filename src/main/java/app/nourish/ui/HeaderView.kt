/*
 * The presenter sets a header's title through this single method.
 */
package app.nourish.ui

/**
 * A nourish list header; the title is a string resource id.
 */
interface HeaderView {
  fun setHeaderTitle(i: Int)
}

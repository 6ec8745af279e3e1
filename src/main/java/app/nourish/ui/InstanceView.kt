/*
 * A row shows either an empty state or the texts of one NourishItemModel.
 */
package app.nourish.ui

import app.nourish.model.NourishItemModel

/**
 * A nourish instance row.
 */
interface InstanceView {
  fun showEmpty()

  fun showItem(itemModel: NourishItemModel)
}

/*
 * The row view comes with each call rather than being held by the presenter.
 */
package app.nourish.ui

import uk.co.elladex.carerapp.data.model.NourishInstance

/**
 * Turns one nourish instance into the texts its row shows.
 */
interface InstancePresenter {
  fun present(view: InstanceView, nourishInstance: NourishInstance)
}

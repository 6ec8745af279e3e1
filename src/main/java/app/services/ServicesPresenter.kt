/*
 * Declares the calls the client services list makes on its presenter: start, the selection of a
 * client, and refresh.
 */
package app.services

/**
 * Loads one client's services for the client services list.
 */
interface ServicesPresenter {

    /**
     * Must run first; the other calls use the view and client set here.
     */
    fun start(view: ServicesView, clientId: Int, readOnly: Boolean)

    fun onClientSelected()

    fun refresh()
}

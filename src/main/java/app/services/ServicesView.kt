/*
 * Declares what the services presenter needs from the list screen. This covers rows, the retry
 * button, the refresh indicator, messages, opening a client, and a context.
 */
package app.services

import android.content.Context

import app.ui.rows.ServiceListItem

import uk.co.elladex.carerapp.data.model.Person

/**
 * The client services list as its presenter drives it.
 */
interface ServicesView {

    /**
     * Sets up the list; showDividers adds space below the last row for the retry button.
     */
    fun showList(showDividers: Boolean)

    fun setButtonVisible(visible: Boolean)

    fun showItems(items: List<ServiceListItem>)

    fun showItemsAt(items: List<ServiceListItem>, position: Int)

    fun hideRefreshing()

    fun showMessage(message: String)

    fun openClientDetail(client: Person, instanceType: String, position: Int)

    fun getFragmentContext(): Context
}

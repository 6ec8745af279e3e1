/*
 * Shows one client's services in a swipe-refreshable list, acting as the ServicesView for an
 * injected ServicesPresenter. onAttach injects the fields, then initFromArguments reads the client
 * id and read-only flag and starts the presenter. The presenter calls back into showList,
 * showItems, showItemsAt, setButtonVisible and hideRefreshing. The retry button and
 * pull-to-refresh hand user actions back to the presenter, so each view method may run again after
 * the first load.
 */
package app.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.services2.ServicesListIntent

import app.adapters.ClientServicesAdapter

import app.nourish.ui.ServiceItemDecoration

import app.ui.rows.ServiceListItem

import app.databinding.ClientServicesBinding

import app.base.BaseBindingFragment

import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.Person

class ClientServicesFragment :
    BaseBindingFragment<ClientServicesBinding>(R.layout.client_services), ServicesView {

    /**
     * Both fields are filled by getComponent().injectWidget in onAttach and must not be read before it.
     */
    lateinit var adapter: ClientServicesAdapter

    lateinit var presenter: ServicesPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        getComponent().injectWidget(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ClientServicesBinding {
        return ClientServicesBinding.inflate(inflater, parent, false)
    }

    /**
     * A missing clientId key reads as 0, so 0 means there is no client: the presenter is not
     * started and the retry listener is never set. With no arguments at all nothing happens.
     */
    override fun initFromArguments() {
        val args = arguments
        if (args != null) {
            val clientId = args.getInt("clientId")
            if (clientId == 0) {
                return
            }
            val readOnly = args.getBoolean("readOnly", false)
            presenter.start(this, clientId, readOnly)
            setupButtonListener()
        }
    }

    private fun setupButtonListener() {
        binding.retryButton.setOnClickListener { onRetryClicked(it) }
    }

    /**
     * onClientSelected opens the detail screen only once the presenter has loaded the client;
     * before that the click does nothing.
     */
    private fun onRetryClicked(view: View) {
        presenter.onClientSelected()
    }

    override fun setupRefresh() {
        binding.apply {
            // The four colours alternate between the two resources while the spinner turns.
            swipeRefresh.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.colorPrimaryDark
            )
            swipeRefresh.setOnRefreshListener { onRefreshRequested() }
        }
    }

    private fun onRefreshRequested() {
        presenter.refresh()
    }

    /**
     * The presenter calls this after a remote load succeeds or fails, which stops the spinner
     * started by a pull.
     */
    override fun hideRefreshing() {
        binding.apply {
            swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Inserts at the given position rather than replacing; the presenter passes 0 on its first
     * load.
     */
    override fun showItemsAt(items: List<ServiceListItem>, position: Int) {
        adapter.addItemsAt(items, position)
    }

    override fun showItems(items: List<ServiceListItem>) {
        adapter.setItems(items)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no layout space.
     */
    override fun setButtonVisible(visible: Boolean) {
        binding.retryButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The presenter calls this from its count callback, with showDividers true only when not
     * read-only and the count is above zero. Each call sets a fresh layout manager and attaches
     * the same adapter again.
     */
    override fun showList(showDividers: Boolean) {
        binding.apply {
            recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.addItemDecoration(ServiceItemDecoration(showDividers))
            recyclerView.adapter = adapter
        }
    }

    override fun openClientDetail(client: Person, instanceType: String, position: Int) {
        startActivity(
            ServicesListIntent(
                getFragmentContext(), client,
                instanceType, position
            )
        )
    }

    /**
     * requireContext throws if the fragment is not attached; the presenter uses this context to
     * look up string resources.
     */
    override fun getFragmentContext(): Context {
        return requireContext()
    }
}

/*
 * Shows one resident, chosen by the clientId extra, with a toolbar, a section selector and a
 * dropdown. onCreate injects the navigator and then calls navigateTo, which calls back into
 * showResident, showError, setFavourite, hideLoading and showLoading. The view methods named for
 * loading and errors drive the section widgets and the services fragment, as each body shows.
 * onPause collapses the dropdown so it is closed when the user returns.
 */
package uk.co.elladex.carerapp.ui.resident

import android.os.Bundle

import javax.inject.Inject

import app.services.ClientServicesFragment

import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.Person
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownListener
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownView
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity
import uk.co.elladex.carerapp.ui.view.custom.Toolbar

class ResidentActivity : ParentActivity(), ResidentView, ResidentSectionDropdownListener {

    /**
     * Injected by navigator.injectResident, which must run before navigateTo.
     */
    @Inject
    lateinit var presenter: ResidentNavigator

    private val residentSectionSelector: ResidentSectionSelectorView by lazy {
        findViewById<ResidentSectionSelectorView>(R.id.resident_section_poppup)
    }

    private val residentSectionDropdown: ResidentSectionDropdownView by lazy {
        findViewById<ResidentSectionDropdownView>(R.id.resident_section_dropdown)
    }

    override fun getLayoutResId() = R.layout.activity_resident
    /**
     * The toolbar may be null, so the client is set only when a toolbar exists.
     */
    override fun showResident(client: Person) {
        toolbar?.setClient(client)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator.injectResident(this)
        // The clientId is read from the launching intent's extra, and a missing extra gives 0.
        presenter.navigateTo(this, savedInstanceState, ResidentIntent(intent).clientId)
        configureToolbar()
    }

    private fun configureToolbar() {
        toolbar?.setBackNavigation(this)
        toolbar?.enableAlarms()
    }

    /**
     * Puts a ClientServicesFragment, given the clientId as argument, into the resident container.
     * The presenter calls this only when there is no saved state, so a recreated activity keeps
     * its restored fragment instead of getting a second one.
     */
    override fun showError(clientId: Int) {
        val bundle = Bundle()
        bundle.putInt("clientId", clientId)
        val fragment = ClientServicesFragment()
        fragment.arguments = bundle

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.layout_resident_fragment,
                fragment
            )
            .commit()
    }

    /**
     * Links the selector to this listener and opens the "events" section for the current client in
     * both the selector and the dropdown.
     */
    override fun hideLoading() {
        residentSectionSelector.setDropdownItem(this)
        residentSectionSelector.selectSection("events", ResidentIntent(intent).clientId)
        residentSectionDropdown.bindSection("events", ResidentIntent(intent).clientId , residentSectionSelector)
    }

    /**
     * Only hides the selector's about text; the presenter calls it for emergency admissions.
     */
    override fun showLoading() {
        residentSectionSelector.hideAboutText()
    }

    override fun onExpandedChanged(isExpanded: Boolean) {
        residentSectionDropdown.setGuidelineExpanded(isExpanded)
        residentSectionDropdown.toggleDropdownVisibility()
    }

    /**
     * Registered with this activity as lifecycle owner, so the callback is removed on destroy.
     * Each call adds one more callback.
     */
    override fun setFavourite(favourite: Boolean) {
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(favourite, this))
    }

    override fun onPause() {
        residentSectionDropdown.collapseDropdown()
        super.onPause()
    }

}

/*
 * Loads the client for a resident screen and decides what that screen first shows. navigateTo
 * stores the view and id, loads the Person, and then runs showInitialState. The services fragment
 * is added on a fresh start. The newInteractionCards flag chooses the back behaviour and whether
 * the event sections are bound. Database failures are logged through analytics rather than thrown,
 * so the client may stay unset.
 */
package uk.co.elladex.carerapp.ui.resident

import android.os.Bundle

import app.analytics.InteractionListener
import app.config2.FeatureFlags
import app.util.Session

import java.sql.SQLException

import uk.co.elladex.carerapp.data.model.Person
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery
import uk.co.elladex.carerapp.data.model.collection.PersonQuery

class ResidentPresenterImpl(
    private val analytics: InteractionListener,
    private val clientCollection: PersonQuery,
    private val clientTypeCollection: ClientTypeQuery,
    private val featureFlags: FeatureFlags,
    private val session: Session
) : ResidentNavigator {

    private lateinit var view: ResidentView
    private var clientId: Int = 0
    /**
     * Stays uninitialised when loadClient hits a SQLException, which is why showInitialState
     * checks isInitialized.
     */
    private lateinit var client: Person

    /**
     * Returns the client's unit whose organisation unit id matches the session's. It returns null
     * for a null client or when nothing matches.
     */
    private fun findUnitForOrganisation(client: Person?): PersonOrganisationUnit? {
        client?.let {
            for (organisationUnit in it.personOrganisationUnits) {
                if (organisationUnit.organisationUnit.id == session.organisationUnit.id) {
                    return organisationUnit
                }
            }
        }
        return null
    }

    /**
     * On a SQLException only the exception is logged, so the view gets no showResident call.
     */
    private fun loadClient() {
        try {
            client = clientCollection.whereId(clientId).first() as Person
            view.showResident(client)
        } catch (e: SQLException) {
            analytics.logException(e)
        }
    }

    /**
     * Only the first organisation unit's client type is checked. SQLException and
     * NullPointerException are both logged and give false, so a missing type counts as not service
     * management.
     */
    private fun isServiceManagementClient(): Boolean {
        try {
            val personOrganisationUnits = ArrayList<PersonOrganisationUnit>(client.personOrganisationUnits)
            if (personOrganisationUnits.isNotEmpty()) {
                val clientTypeId = personOrganisationUnits[0].clientTypeId
                val clientType = clientTypeCollection.filterById(clientTypeId).first()

                if (clientType.codename == "service_management") {
                    return true
                }
            }
        } catch (e: SQLException) {
            analytics.logException(e)
        }catch (e: NullPointerException){
            val message = "${e.message} no client type found for ${client.id}"
            analytics.logException(Exception(message))
        }
        return false
    }

    /**
     * False when the client has no unit in the session's organisation, or when that unit's state
     * is anything else.
     */
    private fun isEmergencyAdmission(): Boolean {
        val organisationUnit = findUnitForOrganisation(client)
        return organisationUnit?.let {
            "emergency_admission" == organisationUnit.state
        } ?: false
    }

    private fun isFeatureEnabled(): Boolean =
        featureFlags.isEnabled(FeatureFlags.newInteractionCards)

    /**
     * A fresh start (savedInstanceState null) adds the services fragment. With the flag on, back
     * returns to the client list. The event sections are bound only for a loaded client that is
     * not service management, and emergency admissions also hide the about text.
     */
    private fun showInitialState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            view.showError(clientId)
        }

        if (isFeatureEnabled()) {
            view.setFavourite(true)
            if (::client.isInitialized && !isServiceManagementClient()) {
                view.hideLoading()

                if (isEmergencyAdmission()) {
                    view.showLoading()
                }
            }
        } else {
            view.setFavourite(false)
        }
    }

    /**
     * The view and id must be stored before loadClient, because loading reads clientId and reports
     * through the view.
     */
    override fun navigateTo(view: ResidentView, savedInstanceState: Bundle?, clientId: Int) {
        this.view = view
        this.clientId = clientId
        loadClient()
        showInitialState(savedInstanceState)
    }
}

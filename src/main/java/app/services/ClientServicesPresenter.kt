/*
 * Loads a client's "event_pws" instances from the local collections, grouped by state, and feeds
 * them to a ServicesView. start stores the view, client id and read-only flag, queues a background
 * count job, reads the client and local instances on the calling thread, then queues a remote
 * fetch job. Job callbacks reach the view only through scheduler.post. When the remote job
 * finishes, the list is rebuilt from local data; when it fails, an error is shown. view is set
 * only by start, so no other method may run before it.
 */
package app.services

import com.birbit.android.jobqueue.JobManager

import app.analytics.InteractionListener

import app.forms.NetworkUtils
import app.forms.Scheduler

import app.util.Session

import java.sql.SQLException
import java.util.UUID

import app.ui.rows.ServiceListItem

import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.business.job.api.GetRemoteNourishInstanceJob
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesCountJob
import uk.co.elladex.carerapp.data.model.NourishInstance
import uk.co.elladex.carerapp.data.model.Person
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollection
import uk.co.elladex.carerapp.data.model.collection.PersonQuery

class ClientServicesPresenter(
    private val analytics: InteractionListener,
    private val clientCollection: PersonQuery,
    private val jobManager: JobManager,
    private val networkUtils: NetworkUtils,
    private val nourishInstanceCollection: NourishInstanceCollection,
    private val scheduler: Scheduler,
    private val session: Session
) : ServicesPresenter {

    /**
     * Stays 0 until start runs.
     */
    private var clientId = 0
    /**
     * Null until loadClient runs, and stays null if the query finds no person; onClientSelected
     * then does nothing.
     */
    private var client: Person? = null
    private var readOnly = false
    private lateinit var processedItems: List<ServiceListItem>
    private lateinit var view: ServicesView

    /**
     * view is assigned first because loadClient calls loadServices, which writes to the view at
     * once.
     */
    override fun start(view: ServicesView, clientId: Int, readOnly: Boolean) {
        this.view = view
        this.clientId = clientId
        this.readOnly = readOnly
        loadProvidedServicesCount()
        loadClient()
    }

    /**
     * Counts the current user's "event_pws" instances in state "new"; the callback runs off the
     * main thread, so onServicesCountLoaded goes through the scheduler.
     */
    private fun loadProvidedServicesCount() {
        val job: GetLocalDataAbstractJob = GetLocalProvidedServicesCountJob(
                UUID.randomUUID().toString(),
                session.currentUser.id,
                "event_pws",
                "new")
        job.setCallback {
            onServicesCountLoaded(it)
        }
        jobManager.addJobInBackground(job)
    }

    /**
     * A result that is not an Int is ignored. For example, readOnly false and count 3 give
     * showList(true) and a visible button; readOnly true gives false whatever the count.
     */
    private fun onServicesCountLoaded(countLoaded: Any?) {
        if (countLoaded is Int) {
            val showItems = !readOnly && countLoaded > 0
            scheduler.post {
                view.showList(showItems)
                view.setButtonVisible(showItems)
            }
        }
    }

    private fun loadClient() {
        client = clientCollection.whereId(clientId).first() as Person?
        loadServices(false)
        loadRemoteInstances(false)
    }

    /**
     * If any of the three queries throws SQLException, the exception is recorded and both the view
     * and processedItems keep their previous contents.
     */
    private fun loadServices(shouldRefresh: Boolean) {
        try {
            val instances =
                buildItems(
                    queryInstances("new"),
                    queryInstances("active"),
                    queryInstances("archived")
                )
            processedItems = instances
            if (shouldRefresh) {
                view.showItems(instances)
            } else {
                // The first load inserts at the top, while refresh replaces the whole list.
                view.showItemsAt(instances, 0)
            }
        } catch (e: SQLException) {
            analytics.recordException(e)
        }
    }

    /**
     * Only refresh passes true; the first load queues the job without forceRun.
     */
    private fun loadRemoteInstances(forceRun: Boolean) {
        val job = GetRemoteNourishInstanceJob()
        job.create({ this.onRemoteLoaded(it as List<NourishInstance>?) }, "event_pws", clientId)
        job.setErrorCallback { message, throwable -> this.onRemoteError(message, throwable) }
        if (forceRun) {
            job.forceRun()
        }
        jobManager.addJobInBackground(job)
    }

    /**
     * The list is rebuilt from the local collections on the scheduler, not from the list passed
     * in.
     */
    private fun onRemoteLoaded(instances: List<NourishInstance>?) {
        postLoaded()
    }

    private fun onRemoteError(error: String, throwable: Throwable?) {
        postError(error)
    }

    private fun queryInstances(state: String): Collection<NourishInstance> {
        return nourishInstanceCollection.whereClientId(clientId)
            .whereInstanceType("event_pws")
            .whereState(state)
            .orderBy("stateTime", false)
            .all() as Collection<NourishInstance>
    }

    /**
     * An empty state gets no header. For example, 2 new, 0 active and 1 archived give [Header 1,
     * item, item, Header 3, item], 5 rows; with all three empty the list is empty.
     */
    private fun buildItems(
        newItems: Collection<NourishInstance>,
        activeItems: Collection<NourishInstance>,
        archivedItems: Collection<NourishInstance>
    ): List<ServiceListItem> {
        val instances = ArrayList<ServiceListItem>()
        if (!newItems.isEmpty()) {
            instances.add(ServiceListItem.HeaderItem(1))
            instances.addAll(
                newItems
                    .map { ServiceListItem.InstanceItem(it) }
            )
        }
        if (!activeItems.isEmpty()) {
            instances.add(ServiceListItem.HeaderItem(2))
            instances.addAll(
                activeItems
                    .map { ServiceListItem.InstanceItem(it) }
            )
        }
        if (!archivedItems.isEmpty()) {
            instances.add(ServiceListItem.HeaderItem(3))
            instances.addAll(
                archivedItems
                    .map { ServiceListItem.InstanceItem(it) }
            )
        }
        return instances
    }

    private fun postLoaded() {
        scheduler.post { showLoaded() }
    }

    /**
     * true makes loadServices replace the whole adapter list instead of inserting at 0.
     */
    private fun showLoaded() {
        loadServices(true)
        view.hideRefreshing()
    }

    private fun postError(error: String) {
        scheduler.post { showError(error) }
    }

    private fun showError(error: String) {
        view.hideRefreshing()
        view.showMessage(error)
    }

    /**
     * Does nothing while client is null.
     */
    override fun onClientSelected() {
        client?.let {
            view.openClientDetail(it, "event_pws", -100)
        }
    }

    /**
     * When offline no job is queued; the socket_exception message is posted instead, and posting
     * it also stops the refresh spinner.
     */
    override fun refresh() {
        if (networkUtils.isOnline) {
            loadRemoteInstances(true)
        } else {
            postError(view.getFragmentContext().getString(R.string.socket_exception))
        }
    }
}

/*
 * Loads a client from the local store and refreshes its data from the server. The loading view is
 * dismissed only once both the client list and the client's health profile have come back.
 * register and pause bracket EventBus delivery, and the two onEventMainThread handlers set the
 * readiness flags; greenrobot EventBus matches them by name and runs them on the main thread.
 * loadClient stores the view that refresh needs, so it has to come before any refresh.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import app.forms.NetworkUtils;
import de.greenrobot.event.EventBus;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import java.sql.SQLException;

import events.ClientsEvent;
import events.HealthProfileEvent;

import uk.co.elladex.carerapp.business.job.api.GetRemoteClientHealthProfileJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;

public class ClientProfilePresenterImpl implements ClientProfilePresenter {
    private final PersonQuery personDao;
    private final EventBus eventBus;
    private final JobManager jobManager;
    private final Session session;
    private ClientProfileLoadingView view;
    private Person client;
    private boolean clientsReady;
    private boolean healthProfileReady;

    public ClientProfilePresenterImpl(PersonQuery personDao,
        EventBus eventBus,
        JobManager jobManager,
        Session session) {
        this.personDao = personDao;
        this.eventBus = eventBus;
        this.jobManager = jobManager;
        this.session = session;
    }

    private void finishIfReady() {
        // Both flags are reset after hiding, so each later refresh again waits for both results.
        if (clientsReady && healthProfileReady) {
            view.hideLoading();
            clientsReady = false;
            healthProfileReady = false;
        }
    }

    private void fetchClients() {
        GetRemoteDataAbstractJob<PersonOrganisationUnit> job = new GetRemoteClientsJob(session.getCurrentUnit().getId());
        job.forceRun();
        jobManager.addJobInBackground(job);
    }

    private void fetchHealthProfile() {
        // Without a client there is no health profile to fetch, so that half counts as ready at
        // once.
        if (client == null) {
            healthProfileReady = true;
            return;
        }
        GetRemoteClientHealthProfileJob job =
            new GetRemoteClientHealthProfileJob(client.getId());
        jobManager.addJobInBackground(job);

    }

    @Override public void register() {
        eventBus.register(this);
    }

    @Override
    public Person loadClient(final ClientProfileLoadingView view, int clientId) {
        this.view = view;
        try {
            client = (Person) personDao.whereId(clientId).first();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        refresh();
        return client;
    }

    public void onEventMainThread(HealthProfileEvent event) {
        // Only status 2 counts. For example, if the clients event arrives first it sets its flag
        // and waits; this event then completes the pair and hides the loading view.
        if (event.getStatus() == 2) {
            healthProfileReady = true;
            finishIfReady();
        }
    }

    @Override public void pause() {
        eventBus.unregister(this);
    }

    @Override public void refresh() {
        if (NetworkUtils.isOnline(view.getContext())) {
            fetchClients();
            fetchHealthProfile();
        } else {
            // When offline, loading is hidden at once and an error string resource is shown. The
            // readiness flags are left as they were.
            view.hideLoading();
            view.showError(view.getContext()
                .getString(2131953078), null);
        }

    }

    public void onEventMainThread(ClientsEvent event) {
        if (event.getStatus() == 2) {
            clientsReady = true;
            finishIfReady();
        }

    }
}

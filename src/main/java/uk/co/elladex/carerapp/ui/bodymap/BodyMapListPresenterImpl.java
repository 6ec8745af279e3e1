/*
 * Loads one client's skin conditions for the list screen. attachView reads the client id, wires up
 * the adapter and fills it from the local database. When online, refresh queues a forced
 * background job; on success the database is queried again, and the adapter is refilled and
 * redrawn on the UI thread. Active and archived conditions are kept in separate fields and both go
 * to the adapter, which displays the archived list. Job errors and offline refreshes show the
 * empty state with a message, while database errors are only logged.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import app.analytics.InteractionListener;

import com.birbit.android.jobqueue.JobManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uk.co.elladex.carerapp.business.job.api.GetRemoteSkinConditionsJob;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.data.model.collection.SkinConditionQuery;

import app.forms.NetworkUtils;
import app.forms.Scheduler;

public class BodyMapListPresenterImpl implements BodyMapListPresenter {

    private final InteractionListener errorHandler;
    private final BodyMapListAdapter adapter;
    private final PersonQuery conditionRepository;
    private final SkinConditionQuery locationRepository;
    private final NetworkUtils networkStatus       ;
    private final JobManager jobManager;
    private final Scheduler uiExecutor;
    /**
     * These start as empty lists so that populateAdapter has something to copy even if the first
     * query throws.
     */
    private Collection activeConditions = new ArrayList();
    private Collection archivedConditions = new ArrayList();
    private BodyMapListView view;
    private int clientId;

    public BodyMapListPresenterImpl(InteractionListener errorHandler,
                                    BodyMapListAdapter adapter,
                                    PersonQuery conditionRepository,
                                    JobManager jobManager,
                                    NetworkUtils networkStatus,
                                    Scheduler uiExecutor,
                                    SkinConditionQuery locationRepository) {
        this.errorHandler = errorHandler;
        this.adapter = adapter;
        this.conditionRepository = conditionRepository;
        this.locationRepository = locationRepository;
        this.jobManager = jobManager;
        this.networkStatus = networkStatus;
        this.uiExecutor = uiExecutor;
    }

    /**
     * The job reports back to onLoadSuccess or onLoadError. Both callbacks post their view work
     * through uiExecutor rather than touching the view directly. refresh always passes true, so
     * forceRun is set.
     */
    private void loadConditions(boolean shouldForceRun) {
        GetRemoteSkinConditionsJob request = new GetRemoteSkinConditionsJob();
        request.create(this::onLoadSuccess, clientId);
        request.setErrorCallback(this::onLoadError);
        if (shouldForceRun) {
            request.forceRun();
        }
        jobManager.addJobInBackground(request);
    }

    /**
     * A failed query is logged, and any field not yet reassigned keeps its old contents. If the
     * archived query throws after the active one succeeds, only the active list is new.
     */
    private void loadFromDatabase() {
        try {
            queryConditions();
        } catch (SQLException exception) {
            errorHandler.logException(exception);
        }
    }

    /**
     * The error path shows the empty state, then the message, with null as the second argument.
     */
    private void showError(String message) {
        view.showEmptyState();
        view.showError(message, null);
    }

    private void showContent() {
        view.showEmptyState();
    }

    private void onLoadError(String message, Throwable throwable) {
        uiExecutor.runOnUiThread(() -> {
            showError(message);
        });
    }

    /**
     * The list the job passes in is not used. Instead, fresh rows are read from the database on
     * the callback's own thread before the UI work is posted.
     */
    private void onLoadSuccess(List conditions) {
        try {
            queryConditions();
        } catch (SQLException exception) {
            errorHandler.logException(exception);
        }

        // Copies the data into the adapter, redraws it, then updates the screen state, all in one
        // UI-thread task.
        uiExecutor.runOnUiThread(() -> {
            populateAdapter();
            adapter.notifyDataChanged();
            showContent();
        });
    }

    /**
     * Runs two queries for the same client, split on the archived flag, each sorted newest start
     * date first. Each query replaces its field rather than updating the list in place.
     */
    private void queryConditions() throws SQLException {
        activeConditions = locationRepository
                .whereClientId(clientId)
                .whereArchived(false)
                .orderByStartOnDesc()
                .all();

        archivedConditions = locationRepository
                .whereClientId(clientId)
                .whereArchived(true)
                .orderByStartOnDesc()
                .all();
    }

    private void populateAdapter() {
        // Passes copies, so the adapter's lists are separate from these fields, which later
        // queries reassign.
        adapter.setData(new ArrayList(activeConditions), new ArrayList(archivedConditions));
    }

    @Override
    public void attachView(BodyMapListView view, ClientIntent intent) {
        this.view = view;
        // The client id is 0 when the intent lacks the extra.
        clientId = intent.getClientId();
        adapter.setView(view);
        view.setAdapter(adapter);
        // Queries before populating so the first draw uses stored rows. No network fetch happens
        // here; only refresh starts one.
        loadFromDatabase();
        populateAdapter();
    }

    @Override
    public void refresh() {
        // An offline refresh goes straight to the error path with a string resource message and
        // queues no job.
        if (networkStatus.isConnected()) {
            loadConditions(true);
        } else {
            String message = view.getContext().getString(2131953078);
            onLoadError(message, null);
        }
    }
}

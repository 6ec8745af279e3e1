/*
 * Backs the body map edit screen. attach either loads a skin condition by id or builds a new one
 * for a client and location, then pushes every field to the view. The setters change that
 * in-memory condition as the user edits. save enqueues a background POST for a new condition or a
 * PUT for an existing one, but only when the network is connected. The shared callback then
 * dismisses the spinner and either shows the error or closes the screen with RESULT_OK and posts a
 * RefreshEvent. Every method except attach needs attach to have produced a non-null skinCondition.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import app.util.DateFormats;

import app.analytics.AnalyticsTracker;

import android.app.Activity;
import android.widget.DatePicker;

import com.birbit.android.jobqueue.JobManager;

import java.sql.SQLException;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

import network.callback.PostDataJobCallback;

import app.forms.NetworkUtils;

import app.progress.ProgressIndicator;

import app.dialog.DatePickerBuilder;

import events.RefreshEvent;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.PostRemoteSkinConditionJob;
import uk.co.elladex.carerapp.business.job.api.PutRemoteSkinConditionJob;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.SkinCondition;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.data.model.collection.SkinConditionQuery;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class BodyMapEditPresenterImpl implements BodyMapEditPresenter {

    private final AnalyticsTracker analytics;
    private final SkinConditionQuery conditionCollection;
    private final PersonQuery personCollection;
    private final EventBus eventBus;
    private final JobManager jobManager;
    private final NetworkUtils networkStatus;
    private final BodyLocationIndex locationHelper;
    private final ProgressIndicator loadingIndicator;
    /**
     * Set by attach, and used afterwards for every display update and for closing the screen.
     */
    private BodyMapEditView view;
    /**
     * The single condition being edited. The setters change it in place, and save sends it as it
     * stands.
     */
    private SkinCondition skinCondition;
    /**
     * Stays false unless createNewCondition reaches its end, so it chooses between the POST job
     * and the PUT job in saveToServer.
     */
    private boolean isNewCondition;

    /**
     * One callback instance is shared by both the create job and the update job, so the two save
     * paths finish the same way.
     */
    private PostDataJobCallback requestCallback = new PostDataJobCallback() {
        @Override
        public void onError(String message, Throwable t) {
            onSaveError(message);
        }

        @Override
        public void onSuccess(Response response) {
            onSaveSuccess();
        }
    };

    public BodyMapEditPresenterImpl(AnalyticsTracker analytics, PersonQuery personCollection,
                                    EventBus eventBus, JobManager jobManager, ProgressIndicator loadingIndicator,
                                    NetworkUtils networkStatus, BodyLocationIndex locationHelper,
                                    SkinConditionQuery conditionCollection) {
        this.analytics = analytics;
        this.personCollection = personCollection;
        this.eventBus = eventBus;
        this.locationHelper = locationHelper;
        this.jobManager = jobManager;
        this.loadingIndicator = loadingIndicator;
        this.networkStatus = networkStatus;
        this.conditionCollection = conditionCollection;
    }

    /**
     * Builds an unsaved condition from the intent's location, and attaches the client found by the
     * intent's client id through the person query.
     */
    private void createNewCondition(BodyMapEditIntent intent) {
        try {
            skinCondition = new SkinCondition();
            skinCondition.setLocation(intent.getLocation());

            Person client = (Person) personCollection.whereId(intent.getClientId()).first();
            skinCondition.setClient(client);

            isNewCondition = true;
        }
        catch (SQLException ex) {
            // A failed lookup is only recorded, and is not reported to the view.
            analytics.recordException(ex);
        }
    }

    @Override
    public void setTreatmentFrequency(int index, String description) {
        // Index 0 stores an empty string. Any other index stores the given description text.
        // showTreatmentFrequency matches no case for an empty string, so the view is left as it
        // is.
        skinCondition.setTreatmentFrequency((index == 0) ? "" : description);
    }

    private void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The DatePicker month is zero-based, so one is added before calling makeDate. For
        // example, March arrives as 2 and is passed as 3.
        skinCondition.setStartOn(TimeAdapter.makeDate(year, monthOfYear + 1, dayOfMonth));
        showStartDate();
    }

    @Override
    public void pickStartDate() {
        // Opens the dialog preset to the current start date. The chosen date comes back through
        // onDateSet.
        new DatePickerBuilder(view.getContext(), this::onDateSet, skinCondition.getStartOn()).createDialog().show();
    }

    /**
     * If the query throws, skinCondition stays as it was, and attach then skips displaying
     * anything.
     */
    private void loadExistingCondition(int conditionId) {
        try {
            skinCondition = (SkinCondition) conditionCollection.whereId(conditionId).first();
        }
        catch (SQLException ex) {
            analytics.recordException(ex);
        }
    }

    private void onSaveError(String errorMessage) {
        loadingIndicator.dismiss();
        view.showError(errorMessage, null);
    }

    /**
     * Dismisses the spinner before closing. The RefreshEvent lets subscribers elsewhere reload
     * after the save.
     */
    private void onSaveSuccess() {
        loadingIndicator.dismiss();
        view.setResult(Activity.RESULT_OK);
        view.finish();
        eventBus.post(new RefreshEvent());
    }

    /**
     * A condition with no matching location shows the empty placeholder. Otherwise offsetY goes to
     * the view as the name resource and width as the code.
     */
    private void showLocation() {
        SkinConditionLocation location = locationHelper.findByCondition(skinCondition);

        if (location == null) {
            view.showEmptyLocation();
        }
        else {
            view.showLocationName(location.getOffsetY());
            view.showLocationCode(location.getWidth());
        }
    }

    private void showDescription() {
        view.showDescription(skinCondition.getDescription());
    }

    private void showStartDate() {
        // A null start date leaves the view's date field unchanged instead of clearing it.
        if (skinCondition.getStartOn() != null) {
            view.showStartDate(TimeAdapter.formatDate(skinCondition.getStartOn(), DateFormats.slashDate));
        }
    }

    private void showTreatment() {
        view.showTreatment(skinCondition.getTreatment());
    }

    private void showTreatmentFrequency() {
        if (skinCondition.getTreatmentFrequency() == null) {
            return;
        }

        // Maps the stored frequency code to the view's list index, from "daily" as 1 up to
        // "monthly" as 9. For example, "weekly" gives 7. Any other value, the empty string
        // included, leaves the view unchanged.
        switch (skinCondition.getTreatmentFrequency()) {
            case "daily":
                view.showTreatmentFrequency(1);
                break;
            case "days_2":
                view.showTreatmentFrequency(2);
                break;
            case "days_3":
                view.showTreatmentFrequency(3);
                break;
            case "days_4":
                view.showTreatmentFrequency(4);
                break;
            case "days_5":
                view.showTreatmentFrequency(5);
                break;
            case "days_6":
                view.showTreatmentFrequency(6);
                break;
            case "weekly":
                view.showTreatmentFrequency(7);
                break;
            case "biweekly":
                view.showTreatmentFrequency(8);
                break;
            case "monthly":
                view.showTreatmentFrequency(9);
                break;
        }
    }

    @Override
    public void setWoundType(String arg) {
        skinCondition.setWoundType(arg);
    }

    private void showWoundType() {
        view.showWoundType(skinCondition.getWoundType());
    }

    @Override
    public void cancel() {
        analytics.trackEvent("Body_Map_Edit_Cancelled");
        view.finish();
    }

    /**
     * When offline, nothing is queued or kept for later. The user sees a snackbar, and the edits
     * stay only in memory.
     */
    @Override
    public void save() {
        if (networkStatus.isConnected()) {
            // The spinner is shown before the job is queued, and only the job callback dismisses
            // it.
            loadingIndicator.showSpinner(R.string.Common_Saving);
            saveToServer();
            analytics.trackEvent("Body_Map_Save_Online");
        }
        else {
            view.showSnackbar(R.string.Common_Offline);
            analytics.trackEvent("Body_Map_Save_Offline");
        }
    }

    private void saveToServer() {
        if (isNewCondition) {
            jobManager.addJobInBackground(new PostRemoteSkinConditionJob(requestCallback).create(skinCondition));
        }
        else {
            jobManager.addJobInBackground(new PutRemoteSkinConditionJob(requestCallback).update(skinCondition));
        }
    }

    /**
     * A null location in the intent means edit mode, loaded by condition id. Any location means
     * create mode. Create mode sets the flag that picks the "add" title and the POST job.
     */
    @Override
    public void attach(BodyMapEditView view, BodyMapEditIntent data) {
        this.view = view;

        if (data.getLocation() == null) {
            loadExistingCondition(data.getConditionId());
        }
        else {
            createNewCondition(data);
        }

        // If loading failed, showLoaded is never called and the title is never set.
        if (skinCondition != null) {
            showLocation();
            showStartDate();
            showWoundType();
            showTreatment();
            showTreatmentFrequency();
            showDescription();
            view.showLoaded();

            int titleResId = (isNewCondition) ? R.string.Care_Body_Map_Condition_Add : R.string.Care_Body_Map_Condition;
            view.setTitleRes(titleResId);
        }
    }

    @Override
    public void setDescription(String arg) {
        skinCondition.setDescription(arg);
    }

    @Override
    public void setTreatment(String arg) {
        skinCondition.setTreatment(arg);
    }
}

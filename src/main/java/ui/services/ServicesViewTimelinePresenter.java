/*
 * Drives the services timeline screen on top of the base timeline presenter. It builds local and
 * remote interaction-loading jobs for the selected date and organisation unit, sorts loaded
 * interactions before display, and relays selection state and popup-menu choices to the attached
 * view. attachView must run before any selection update, date change, popup choice or bindContent,
 * since each of those uses view. A future date shows an unavailable notice; other dates may show a
 * permission prompt when that feature flag is on.
 */
package ui.services;

import app.popupmenu.ActionPopupMenu;
import app.popupmenu.PopupMenuItem;

import app.util.Session;

import sorting.InteractionComparator;

import com.birbit.android.jobqueue.JobManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

import app.config2.FeatureFlags;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalInteractionsJob;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;
import uk.co.elladex.carerapp.ui.timeline.BaseTimelinePresenter;

import app.forms.Scheduler;

import org.apache.commons.collections4.CollectionUtils;

public class ServicesViewTimelinePresenter extends BaseTimelinePresenter implements ServicesViewPresenter {

    /**
     * This field holds the popup menu; its item clicks feed handleSelectionAction.
     */
    private final ActionPopupMenu eventBus;
    private final Session userProvider;
    private final InteractionComparator interactionComparator;
    /**
     * Consulted only to decide whether the permission prompt is shown.
     */
    private final FeatureFlags permissionChecker;
    private ServicesView view;
    private Set<Interaction> selectedSet;
    private int pageSize;

    public ServicesViewTimelinePresenter(
            JobManager jobManager,
            EventBus orchestrator,
            Scheduler scheduler,
            ActionPopupMenu eventBus,
            Session userProvider,
            InteractionComparator interactionComparator,
            FeatureFlags permissionChecker) {

        super(jobManager, orchestrator, scheduler);
        this.eventBus = eventBus;
        this.userProvider = userProvider;
        this.interactionComparator = interactionComparator;
        this.permissionChecker = permissionChecker;

        // Registered once at construction; every item click is cast to PopupMenuItem and routed by
        // its label id.
        eventBus.setListener(item -> {
            handleSelectionAction((PopupMenuItem) item);
        });
    }

    private void handleSelectionAction(PopupMenuItem item) {
        // One label id enables refresh and another disables it; any other label is ignored.
        int labelId = item.getLabelId();
        switch (labelId) {
            case 2131952198:
                view.setRefreshEnabled(true);
                break;
            case 2131953028:
                view.setRefreshEnabled(false);
                break;
        }
    }

    private void requestPermission() {
        if (permissionChecker.isEnabled(FeatureFlags.PERMISSION_PROMPT)) {
            view.showPermissionPrompt();
        }
    }

    private void handleDateChange(Date date) {
        // A future date shows only the unavailable notice and never the prompt; other dates show
        // the prompt only when PERMISSION_PROMPT is enabled.
        if (TimeAdapter.isInFuture(date)) {
            view.showDateUnavailable();
        } else {
            requestPermission();
        }
    }

    @Override
    public void updateSelection(Set<Interaction> selection) {
        // Keeps the set for openSelectionDialog; the adapter passes its own live set, so later
        // changes to it are visible through this reference too.
        this.selectedSet = selection;
        if (CollectionUtils.isEmpty(selection)) {
            view.showNoSelection();
        } else {
            view.showSelectedCount(selection.size());
        }
    }

    @Override
    public void bindContent() {
        eventBus.show(view.getContentView());
    }

    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        // Loads from offset 0 up to pageSize rows, so setPageSize has to run before the first
        // load; a page size that was never set stays 0.
        return new GetLocalInteractionsJob(
            getRequestId(), userProvider.getOrganisationUnit().getId(), 0, pageSize, selectedDate, false
        );
    }

    @Override
    protected GetRemoteDataAbstractJob createRemoteJob() {
        return new GetRemoteInteractionsJob(userProvider.getOrganisationUnit().getId(), selectedDate);
    }

    @Override
    protected void showData(Collection collection) {
        // Sorts a copy so the caller's collection is left alone; if the sort throws
        // IllegalArgumentException, e.g. on a comparator contract violation, super.showData is
        // skipped for this batch.
        ArrayList list = new ArrayList(collection);
        try {
            Collections.sort(list, interactionComparator);
        } catch (IllegalArgumentException iae) {
            return;
        }
        super.showData(list);
    }

    @Override
    public void showDate(Date date) {
        handleDateChange(date);
        super.showDate(date);
    }

    @Override
    public void attachView(ServicesView view) {
        this.view = view;
        // Checks the current selectedDate right away, so a future date shows its notice as soon as
        // the view attaches.
        handleDateChange(selectedDate);
    }

    @Override
    public void openSelectionDialog() {
        // Opens the details screen with the last reported selection and request code 100;
        // selectedSet is null if no selection update has arrived yet.
        view.startActivityForResult(
                new InteractionDetailsIntent(view.getContext(), selectedSet), 100);
    }

    @Override
    public void setPageSize(int size) {
        pageSize = size;
    }

    @Override
    public void onSelectionCountChanged(int size) {
        // Refresh is turned off only for a count of zero; any other value, even a negative one,
        // turns it on.
        if (size == 0) {
            view.setRefreshEnabled(false);
        } else {
            view.setRefreshEnabled(true);
        }
    }

}

/*
 * Shows an interaction's computed parameters and, when allowed, keeps them recalculated by the
 * server. bind decides whether the list is rendered, shown read-only or left out. For editable
 * interactions with remote calculation enabled, it also sets the header by connectivity and
 * listens to the host's parameter views. A refresh from a view resets the rendered values and, if
 * the host is dirty, schedules a delayed remote request; the job's result is sorted and then
 * rendered through the scheduler. parameterViews links each rendered parameter to its view for
 * these resets and for background changes.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import org.apache.commons.collections4.CollectionUtils;

import app.config2.FeatureFlags;

import app.forms.NetworkUtils;
import app.forms.Scheduler;

import sorting.ListSorter;

import com.birbit.android.jobqueue.JobManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionCalculationJob;
import uk.co.elladex.carerapp.data.model.ComputedParameter;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterFileListener;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

public class ComputedParametersPresenter implements ParameterBinder, ParameterFileListener {
    private final int refreshDelayMs = 300;
    private InteractionDetailsHost host;
    private final JobManager jobManager;
    /**
     * The recalculation waiting to run. Scheduling a new one cancels this one, so a burst of quick
     * edits leads to a single request.
     */
    private Future pendingRefresh;
    private HashMap parameterViews = new HashMap();
    private final NetworkUtils connectivity;
    private final Scheduler scheduler;
    private final FeatureFlags settings;
    private ParameterListView view;

    ComputedParametersPresenter(JobManager jobManager, FeatureFlags featureFlags, NetworkUtils networkUtils, Scheduler scheduler) {
        this.jobManager = jobManager;
        this.settings = featureFlags;
        this.connectivity = networkUtils;
        this.scheduler = scheduler;
    }

    private void attachListeners() {
        Iterator it = this.host.getParameterViews().iterator();
        while (it.hasNext()) {
            ((ParameterView) it.next()).addListener(this);
        }
    }

    @Override
    public void onRefresh() {
        refreshViews();
        // Only a dirty host triggers remote work; an unchanged form is just reset locally.
        if (this.host.isDirty()) {
            scheduleRefresh();
        }
    }

    private void refreshViews() {
        // Each parameter's values are cleared before its view is reset and redrawn from that same
        // parameter.
        for (Map.Entry entry : (Set<Map.Entry>) this.parameterViews.entrySet()) {
            ((ComputedParameter) entry.getKey()).clearValues();
            ((ParameterView) entry.getValue()).reset();
            ((ParameterView) entry.getValue()).refreshValue((ParameterValue2) entry.getKey());
        }
    }

    // Requests a server-side recalculation once any filled value has changed.
    void calculateRemote() {
        // A cancelled refresh interrupts this thread, so checking first stops a request that a
        // later edit has replaced.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        Interaction interaction = this.host.getInteractionWrapper().getInteraction();
        Iterator it = interaction.getFilledParameterValues().iterator();
        while (it.hasNext()) {
            // Stops at the first changed value, so at most one job is enqueued per call; if
            // nothing changed, nothing is sent.
            if (((ParameterValue) it.next()).hasChanged()) {
                this.jobManager.addJobInBackground(new GetRemoteInteractionCalculationJob(interaction, this::onRemoteCalculated));
                return;
            }
        }
    }

    /**
     * Returns true only when connected, switching the header to the editable or read-only style to
     * match.
     */
    boolean updateHeaderForConnectivity() {
        if (!this.connectivity.isConnected()) {
            showReadOnlyHeader();
            return false;
        }
        showEditableHeader();
        return true;
    }

    void onRemoteCalculated(Interaction interaction) {
        // A result without computed parameters leaves the current list untouched.
        if (interaction.getComputedParameters() == null) {
            return;
        }
        prepareParameters(interaction);
        // Sorting runs on the calling thread, and only the rendering is posted through the
        // scheduler.
        this.scheduler.post(() -> renderInteraction(interaction));
    }

    private void scheduledRecalc() {
        calculateRemote();
    }

    private void setBackgroundForAll(int i) {
        for (ParameterView parameterView : (Collection<ParameterView>) this.parameterViews.values()) {
            parameterView.setBackgroundResource(i);
        }
    }

    private void renderInteraction(Interaction interaction) {
        renderParameters(interaction.getComputedParameters());
    }

    private void scheduleRefresh() {
        Future future = this.pendingRefresh;
        if (future != null) {
            // Passing true interrupts a task that is already running, which calculateRemote checks
            // for.
            future.cancel(true);
        }
        if (updateHeaderForConnectivity()) {
            // Waits 300 ms before the request. With no connection, the read-only header is shown
            // and nothing is scheduled.
            this.pendingRefresh = this.scheduler.schedule(this::scheduledRecalc, 300L);
        }
    }

    private void refreshIfNeeded() {
        // Without the remote-calculation flag no listeners are attached, so edits never trigger
        // recalculation.
        if (!this.settings.isEnabled(FeatureFlags.REMOTE_CALCULATION)) {
            return;
        }
        updateHeaderForConnectivity();
        attachListeners();
    }

    private void postBackground(int i) {
        this.scheduler.post(() -> setBackgroundForAll(i));
    }

    private void showEditableHeader() {
        this.view.setHeader(R.string.parameters_header_computable);
        this.view.setColors(2131100558, 2131100549);
        postBackground(R.color.colorWhite);
    }

    private void showReadOnlyHeader() {
        this.view.setHeader(R.string.parameters_header_read_only);
        this.view.setColors(2131100565, 2131100566);
        postBackground(R.color.gray_11);
    }

    private void renderParameters(List list) {
        this.view.clearParameters();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ComputedParameter computedParameter = (ComputedParameter) it.next();
            ParameterView parameterView = this.view.addParameter(computedParameter);
            // Parameters that get no view are left out of the map, so refreshes and background
            // changes skip them.
            if (parameterView != null) {
                this.parameterViews.put(computedParameter, parameterView);
            }
        }
    }

    private void renderIfComputed(Interaction interaction) {
        if (CollectionUtils.isNotEmpty(interaction.getComputedParameters())) {
            renderParameters(interaction.getComputedParameters());
        }
    }

    private void prepareParameters(Interaction interaction) {
        ListSorter.sortByIdAndPosition(interaction.getComputedParameters());
    }

    @Override
    public void bind(ParameterListView parameterListView, InteractionDetailsHost interactionDetailsHost, Interaction interaction) {
        this.view = parameterListView;
        this.host = interactionDetailsHost;
        Boolean hasCalculateNumericValues = interaction.getService().getServiceSpecification().hasCalculateNumericValues();
        // A missing flag on the service specification counts as false.
        if (hasCalculateNumericValues == null) {
            hasCalculateNumericValues = Boolean.FALSE;
        }
        // Either the interaction itself or its service's numeric-calculation flag makes the list
        // computable.
        if (interaction.isComputable() || hasCalculateNumericValues.booleanValue()) {
            renderIfComputed(interaction);
            if (interactionDetailsHost.getInteractionWrapper().isEditable()) {
                refreshIfNeeded();
                return;
            } else {
                // Interactions that cannot be edited show the rendered list with no listeners and
                // no header change.
                parameterListView.showParameters();
                return;
            }
        }
        // Otherwise the list is shown only when there is a non-empty set of computed parameters
        // that holds a medication parameter.
        if (CollectionUtils.isNotEmpty(interaction.getComputedParameters()) && interaction.containsMedicationParameter()) {
            renderIfComputed(interaction);
            parameterListView.showParameters();
            return;
        }
        // No case applied, so nothing is rendered before the visibility change.
        parameterListView.setVisibility(8);
    }
}

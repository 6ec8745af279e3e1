/*
 * Decides whether a planned interaction can be prefilled and wires that choice to a view. bind
 * stores the view, interaction, person and listener, then checks connectivity for prefill-enabled
 * planned interactions. When online it queues a remote fetch of one last interaction for the same
 * organisation unit, client and service; when offline it shows a snackbar. When the event bus
 * reports the fetch finished, a local job loads that interaction, and its callback attaches
 * listeners and reveals the view, so toggling the switch reports the new state and that
 * interaction to the listener. register must have run for the event to arrive.
 */
package uk.co.elladex.carerapp.ui.prefill;

import android.view.View;
import android.widget.CompoundButton;

import com.birbit.android.jobqueue.JobManager;

import java.util.Collection;
import java.util.Iterator;

import events.LastInteractionsFetchedEvent;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNInteractions;
import uk.co.elladex.carerapp.business.job.db.GetLastNInteractions;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.data.model.Interaction;

import app.forms.NetworkUtils;

public class PrefillInteractionPresenter {
    private final JobManager jobManager;
    private final EventBus eventBus;
    private final NetworkUtils checker;

    private PrefillInteractionContract view;
    private Interaction interaction;
    private InteractionCheckListener listener;

    private String personId;

    public PrefillInteractionPresenter(JobManager jobManager, EventBus eventBus,
                                       NetworkUtils checker) {
        this.jobManager = jobManager;
        this.eventBus = eventBus;
        this.checker = checker;
    }

    /**
     * Does nothing unless the service is marked for prefill and the interaction is planned; the
     * connectivity answer is delivered to onCheckResult.
     */
    private void checkPrefill() {
        if (interaction.getServiceSpecification().isPrefill() && interaction.isPlanned()) {
            checker.checkConnectivity(this::onCheckResult);
        }
    }

    /**
     * Only the first interaction is used; an empty collection leaves the view as it was, with no
     * listeners attached.
     */
    private void bindInteractions(Collection<Interaction> interactions) {
        Iterator<Interaction> it = interactions.iterator();
        if (it.hasNext()) {
            Interaction prevInteraction = it.next();

            this.view.setOnClickListener(this::onViewClicked);
            // The lambda captures prevInteraction, so every toggle reports that same interaction
            // with the new checked state.
            this.view.setOnCheckedChangeListener((compoundButton, prefill) -> onCheckedChanged(prevInteraction, compoundButton, prefill));
            this.view.show();
        }
    }

    private void onCheckResult(boolean connected) {
        if (connected) {
            this.view.setLabel(R.string.prefill_button_label);
            // Requests a count of 1 for this interaction's organisation unit, client and service;
            // forceRun is set on the job before it is queued.
            GetRemoteLastNInteractions job = new GetRemoteLastNInteractions(interaction.getOrganisationUnitId(),
                    interaction.getClient().getId(), interaction.getService().getId(), 1);
            job.forceRun();
            jobManager.addJobInBackground(job);
        } else {
            this.view.showSnackbar(R.string.prefill_no_internet);
        }
    }

    private void onViewClicked(View v) {
        this.view.clickCheckBox();
    }

    private void onCheckedChanged(Interaction prevInteraction, CompoundButton certButton, boolean checked) {
        this.listener.onInteractionChanged(checked, prevInteraction);
    }

    private void onLocalInteractions(Object object) {
        // The job callback hands back a plain Object, so it is cast unchecked to a collection of
        // interactions.
        @SuppressWarnings("unchecked") Collection<Interaction> interactions = (Collection<Interaction>) object;
        bindInteractions(interactions);
    }

    /**
     * Must run before a fetch-finished event is handled, because that handler reads the personId
     * and interaction stored here.
     */
    public void bind(PrefillInteractionContract view, Interaction interaction, String personId,
                     InteractionCheckListener listener) {
        this.view = view;
        this.interaction = interaction;
        this.personId = personId;
        this.listener = listener;
        checkPrefill();
    }

    public void register() {
        eventBus.register(this);
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    public void onEventMainThread(LastInteractionsFetchedEvent event) {
        // Once the remote fetch of the last interactions is done, load them from the local store
        if(event.getType() == 2) {
            // personId and interaction come from the latest bind; the local load asks for a single
            // interaction, like the remote request.
            GetLocalDataAbstractJob getLastNInteractions = new GetLastNInteractions(personId, interaction, 1L);
            getLastNInteractions.setCallback(this::onLocalInteractions);
            jobManager.addJobInBackground(getLastNInteractions);
        }
    }

}

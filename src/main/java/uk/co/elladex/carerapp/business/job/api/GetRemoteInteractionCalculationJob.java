/*
 * Sends a single interaction to the server for calculation and hands the calculated result back
 * through a callback. The interaction is mapped to its API form, wrapped in a calculate request
 * and sent. A response carrying an interaction is mapped back to the domain model and passed to
 * onCalculated. There is no single-instance id, so every calculation is queued, but the shared
 * group runs them one at a time.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;

import javax.inject.Inject;

import retrofit2.Response;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.InteractionApi;
import uk.co.elladex.carerapp.data.api.model.request.InteractionCalculateRequest;
import uk.co.elladex.carerapp.data.api.model.response.InteractionResponse;
import uk.co.elladex.carerapp.data.model.Interaction;
import app.mapper.CompositeDataSource;
import app.api.service.InteractionsApi;

public class GetRemoteInteractionCalculationJob extends Job {

    private final Interaction interaction;
    @Inject Gson gson;
    @Inject CompositeDataSource mapper;
    @Inject InteractionsApi service;
    private final CalculationCallback callback;

    public GetRemoteInteractionCalculationJob(Interaction interaction, CalculationCallback callback) {
        super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-interactions-calculations"));
        this.interaction = interaction;
        this.callback = callback;
    }

    public void inject(CarerApplication application) {
        application.getServiceComponent().handleGetRemoteInteractionCalculationJob(this);
    }

    @Override
    public void onAdded() {
        // empty
    }

    @Override
    public void onRun() throws Throwable {
        InteractionApi interactionApi = mapper.toApi(interaction);
        InteractionCalculateRequest request = new InteractionCalculateRequest(interactionApi);
        Response<InteractionResponse> response = service.calculateInteraction(request).execute();
        // With a null body or no interaction the callback is never called. A thrown error is not
        // retried, so the caller gets no call in those cases either.
        if(response.body() != null && response.body().getInteraction() != null) {
            callback.onCalculated(mapper.toDomain(response.body().getInteraction()));
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        return new RetryConstraint(false);
    }

    @Override
    protected void onCancel(int i, Throwable throwable) {

    }

    /**
     * Called from onRun, on the thread the job queue runs the job on, with the mapped domain
     * interaction.
     */
    public interface CalculationCallback{
        void onCalculated(Interaction interactionApi);
    }
}

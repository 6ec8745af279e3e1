/*
 * Creates a skin condition on the server from the object given to create, saves the server's
 * returned condition through the ApiSyncer obtained from manageDependenciesProvider, and then
 * reports success. A non-2xx reply reports the parsed error body instead. Retries and cancellation
 * follow PostDataAbstractJob.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.mapper.SkinConditionMapper;

import com.birbit.android.jobqueue.Params;

import retrofit2.Response;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.request.SkinConditionRequest;
import uk.co.elladex.carerapp.data.api.model.response.SkinConditionResponse;
import uk.co.elladex.carerapp.data.model.SkinCondition;

import app.analytics.InteractionListener;
import app.api.service.SkinConditionsApi;
import javax.inject.Provider;
import network.callback.JobPriorities;
import network.callback.PostDataJobCallback;
import app.session.di.ApiSyncer;

public class PostRemoteSkinConditionJob extends PostDataAbstractJob<SkinConditionResponse> {

    public InteractionListener analytics;
    public SkinConditionsApi service;
    public SkinConditionMapper mapper;
    public Provider manageDependenciesProvider;
    private SkinCondition skinCondition;

    public PostRemoteSkinConditionJob(PostDataJobCallback callback) {
        // Shares the "put-skin-condition" group with PutRemoteSkinConditionJob, so creates and
        // updates run one at a time in queue order.
        super(new Params(JobPriorities.HIGH).groupBy("put-skin-condition").requireNetwork());
        setPostDataJobCallback(callback);
    }

    /**
     * Must be called before the job runs, since onRun maps skinCondition without a null check;
     * returning this allows chaining straight into adding the job.
     */
    public PostRemoteSkinConditionJob create(SkinCondition skinCondition) {
        this.skinCondition = skinCondition;
        return this;
    }

    @Override
    public int initialBackoffInMs() {
        return 200;
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);
        carerApplication.getServiceComponent().handlePostRemoteSkinConditionJob(this);
    }

    @Override
    public void onRun() throws Throwable {
        // execute blocks on the job thread, and an exception it throws goes to
        // PostDataAbstractJob's retry decision.
        Response<SkinConditionResponse> response = service.createSkinCondition(new SkinConditionRequest(
                mapper.toApi(skinCondition))).execute();
        // The returned condition is saved locally before the callback fires, so success handlers
        // can already read the stored copy.
        if (response.isSuccessful()) {
            ((ApiSyncer)manageDependenciesProvider.get()).saveSkinCondition(response.body().getSkinCondition());
            callOnSuccess(response);
        } else {
            callOnError(apiResponseHelper.parseErrorBody(response.errorBody()));
        }
    }
}

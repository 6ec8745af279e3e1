/*
 * Updates an existing skin condition on the server. The data is either the object given to update
 * or, after archive, the stored condition looked up by id, marked archived and given the finish
 * date. The server's reply is saved through the ApiSyncer from manageDependenciesProvider and
 * reported to the callback; a non-2xx reply reports the parsed error body. The
 * "put-skin-condition" group is the same one PostRemoteSkinConditionJob uses, so creates and
 * updates do not run at the same time.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.mapper.SkinConditionMapper;

import com.birbit.android.jobqueue.Params;

import java.util.Date;

import retrofit2.Response;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.request.SkinConditionRequest;
import uk.co.elladex.carerapp.data.api.model.response.SkinConditionResponse;
import uk.co.elladex.carerapp.data.model.SkinCondition;
import uk.co.elladex.carerapp.data.model.collection.SkinConditionQuery;

import app.analytics.InteractionListener;
import app.api.service.SkinConditionsApi;
import javax.inject.Provider;
import network.callback.JobPriorities;
import network.callback.PostDataJobCallback;
import app.session.di.ApiSyncer;

public class PutRemoteSkinConditionJob extends PostDataAbstractJob<SkinConditionResponse> {
    public SkinConditionQuery skinConditionsCollection;
    public InteractionListener analytics;
    public SkinConditionsApi service;
    public SkinConditionMapper mapper;
    public Provider manageDependenciesProvider;
    private boolean archive;
    private Date archiveDate;
    private SkinCondition skinCondition;
    private int skinConditionId;


    public PutRemoteSkinConditionJob(PostDataJobCallback callback) {
        super(new Params(JobPriorities.HIGH).groupBy("put-skin-condition").requireNetwork());
        setPostDataJobCallback(callback);
    }

    /**
     * Once called, archive mode wins: getCondition checks the flag first, so a later update call
     * does not switch back to sending the given object.
     */
    public PutRemoteSkinConditionJob archive(final int skinConditionId, final Date archiveDate) {
        this.archive = true;
        this.skinConditionId = skinConditionId;
        this.archiveDate = archiveDate;
        return this;
    }

    /**
     * Both Throwables thrown here reach PostDataAbstractJob's retry decision in the same way as a
     * failed request.
     */
    private SkinCondition getArchiveCondition()
            throws Throwable {
        // An id of 0 means no real id was set through archive, so the job fails before querying.
        if (skinConditionId == 0){
            throw new Throwable("Skin condition 0");
        }
        final SkinCondition skinCondition = skinConditionsCollection.whereId(skinConditionId).first();
        if (skinCondition == null){
            throw new Throwable("Can't find skin condition " + this.skinConditionId + " in DB");
        }
        // The loaded object is changed in memory and then mapped for the request; this method does
        // not save it.
        skinCondition.setArchived(true);
        skinCondition.setFinishOn(archiveDate);
        return skinCondition;
    }

    private SkinCondition getCondition() throws Throwable {
        return archive ? getArchiveCondition() : skinCondition;
    }

    @Override
    public int initialBackoffInMs() {
        return 200;
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);
        carerApplication.getServiceComponent().handlePutRemoteSkinConditionJob(this);
    }

    @Override
    public void onRun() throws Throwable {
        // The server id comes from the condition object itself, so in update mode the given object
        // must already carry the id it was stored under.
        final SkinCondition skinCondition = getCondition();
        Response<SkinConditionResponse> response = service.updateSkinCondition(skinCondition.getId(), new
                SkinConditionRequest(mapper.toApi(skinCondition))).execute();
        if (response.isSuccessful()) {
            ((ApiSyncer)manageDependenciesProvider.get()).saveSkinCondition(response.body().getSkinCondition());
            callOnSuccess(response);
        } else {
            callOnError(apiResponseHelper.parseErrorBody(response.errorBody()));
        }
    }

    /**
     * If neither update nor archive was called, skinCondition is null and onRun fails on getId.
     */
    public PutRemoteSkinConditionJob update(SkinCondition skinCondition) {
        this.skinCondition = skinCondition;
        return this;
    }
}

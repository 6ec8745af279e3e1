/*
 * Sends a preferences update through MeApi's updateMe and passes the executed response to the
 * success callback.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import app.api.service.MeApi;

import network.callback.JobPriorities;
import network.callback.PostDataJobCallback;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.CarersResponse;

public class EditMeJob extends PostDataAbstractJob<CarersResponse> {
    private Call<CarersResponse> call;
    private String preferencesJson;
    public MeApi service;

    public EditMeJob(PostDataJobCallback carerAppJobCallback) {
        super(new Params(JobPriorities.HIGH).groupBy("edit-me").singleInstanceBy("edit-me"));
        setPostDataJobCallback(carerAppJobCallback);
    }

    /**
     * preferencesJson has to be the text of a JSON object, because onRun parses it with the
     * JSONObject constructor.
     */
    public EditMeJob(String str, PostDataJobCallback carerAppJobCallback) {
        this(carerAppJobCallback);
        this.preferencesJson = str;
    }

    private RequestBody createBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    /**
     * Nesting example: given {"theme":"dark"}, the body becomes
     * {"person":{"preferences":{"mobile_app":{"theme":"dark"}}}}. Text that is not a JSON object
     * throws JSONException out of onRun.
     */
    private void putPreferences(JSONObject jSONObject) throws JSONException {
        JSONObject jSONObject2 = new JSONObject();
        jSONObject.put("preferences", jSONObject2);
        jSONObject2.put("mobile_app", new JSONObject(this.preferencesJson));
    }

    public int initialBackoffInMs() {
        return 200;
    }

    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);
        carerApplication.getServiceComponent().handleEditMeJob(this);
    }

    public void onRun() throws Throwable {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        jSONObject.put("person", jSONObject2);
        // With the one-argument constructor preferencesJson stays null, so no call is built,
        // nothing is sent and the callback is never invoked.
        if (this.preferencesJson != null) {
            putPreferences(jSONObject2);
            this.call = this.service.updateMe(createBody(jSONObject));
        }
        Call<CarersResponse> call2 = this.call;
        if (call2 != null) {
            callOnSuccess(ApiResponseUtils.executeRequest(call2));
        }
    }
}

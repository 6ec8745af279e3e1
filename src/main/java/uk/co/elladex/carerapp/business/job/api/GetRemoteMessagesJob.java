/*
 * Fetches the messages list and stores it through manageDependencies.saveMessages, which also
 * supplies the job's result. postEvent then posts a MessagesFetchedEvent with the run count.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import events.MessagesFetchedEvent;
import network.callback.JobPriorities;
import javax.inject.Provider;
import app.api.service.MessagesApi;
import app.session.di.ApiSyncer;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.MessageResponse;
import uk.co.elladex.carerapp.data.model.Message;

public class GetRemoteMessagesJob extends GetRemoteDataAbstractJob<Message> {

    @Inject
    MessagesApi service;

    @Inject
    Provider<ApiSyncer> manageDependenciesProvider;

    public GetRemoteMessagesJob() {
        // delayInMs(200) makes the queue wait at least 200 ms before it runs the job. Together
        // with the fixed single-instance id, requests made close together are held as one pending
        // job.
        super(new Params(JobPriorities.DEFAULT)
                .requireNetwork()
                .delayInMs(200)
                .groupBy("get-remote-messages")
                .singleInstanceBy("get-remote-messages")
                .addTags("messages")
        );
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);

        app.getServiceComponent()
                .handleGetRemoteMessagesJob(this);
    }

    @Override
    Provider<ApiSyncer> manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    public String resourceType() {
        return "message";
    }

    @Override
    public Map<String, String> resourceAttributes() {
        // No attributes, because the request takes no parameters.
        return new HashMap<>();
    }

    @Override
    List onJobStarted() throws Throwable {
        // Uses executeRequest without the app signal helper that several other jobs pass.
        MessageResponse response = ApiResponseUtils.executeRequest(service.get()).body();
        List apiResponse = response.getMessages();
        // The second argument is the opposite of forceRun: a forced run passes false and a normal
        // run passes true.
        return manageDependencies.saveMessages(apiResponse, !forceRun);

    }

    @Override
    void postEvent(int runCount) {
        // Carries only the run count, with no last update time.
        eventBus.post(new MessagesFetchedEvent(runCount));
    }

}

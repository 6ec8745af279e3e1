/*
 * Posts a message to the server and reports the result to the callback on the main thread. The
 * request body is built once in onAdded, and onRun sends that stored body. On success the returned
 * message is mapped back to the domain model and created locally when it has receivers; on a
 * non-2xx reply a fixed send-failed string is reported rather than the server's error.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import retrofit2.Response;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.api.model.request.MessageRequest;
import uk.co.elladex.carerapp.data.model.Message;

import app.api.service.MessagesApi;
import org.apache.commons.collections4.CollectionUtils;
import network.callback.JobPriorities;
import network.callback.PostDataJobCallback;
import app.mapper.DataSourceAdapter;

public class SendMessageJob extends PostDataAbstractJob<MessageRequest> {

    MessagesApi service;
    DataSourceAdapter mapper;
    private final Message message;
    private MessageRequest messageRequest;

    public SendMessageJob(final Message message, final PostDataJobCallback postDataJobCallback) {
        // singleInstanceBy keeps at most one send waiting in the queue, and the shared group makes
        // sends run one at a time.
        super(new Params(JobPriorities.HIGH).groupBy("send-message").singleInstanceBy("send-message"));
        this.message = message;
        setPostDataJobCallback(postDataJobCallback);
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);
        carerApplication.getServiceComponent().handleSendMessageJob(this);
    }

    @Override
    public int initialBackoffInMs() {
        return 200;
    }

    @Override
    public void onAdded() {
        // Captures the message as it is when the job is added, so later changes to the Message
        // object are not sent; onRun depends on this field being set here.
        messageRequest = new MessageRequest(mapper.toApi(message));
    }

    @Override
    public void onRun() throws Throwable {
        // A thrown error here goes to PostDataAbstractJob's retry decision instead of the error
        // callback below.
        Response<MessageRequest> response = ApiResponseUtils.executeRequest(service.postMessage(messageRequest));
        if (response.isSuccessful()) {
            final Message message = mapper.toDomain(response.body().getMessage());
            // With receivers in the response, the message is created locally with false passed
            // to create.
            if (CollectionUtils.isNotEmpty(message.getMessageReceivers())) {
                message.create(false);
            }
            callOnSuccess(response);
        } else {
            // The error body is not parsed; every non-2xx reply gives the same localized message.
            callOnError(getApplicationContext().getString(R.string.send_message_failed));
        }
    }

}

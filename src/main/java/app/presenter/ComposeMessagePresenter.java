/*
 * Backs the compose-message screen, holding one Message draft that the activity's fields are
 * copied into. initialize either shows a draft given earlier through setDraft or starts a blank
 * one for the current user, so it must run before any method that touches the draft. Sending
 * checks connectivity and validation, shows a spinner and queues a SendMessageJob. That job's
 * callback dismisses the spinner and reports the outcome to the view.
 */
package app.presenter;

import app.util.Session;

import android.app.Activity;
import android.text.TextUtils;

import app.progress.ProgressIndicator;

import com.birbit.android.jobqueue.JobManager;

import java.util.List;

import retrofit2.Response;

import network.callback.PostDataJobCallback;

import mvp.MessageSendView;

import uk.co.elladex.carerapp.business.job.api.SendMessageJob;
import uk.co.elladex.carerapp.data.model.Message;
import uk.co.elladex.carerapp.data.model.MessageReceiver;
import uk.co.elladex.carerapp.data.model.Person;

import app.forms.NetworkUtils;

public class ComposeMessagePresenter {
    private final MessageSendView view;
    private final Person currentUser;
    private final JobManager jobManager;
    private final ProgressIndicator progressIndicator;
    private Message draft;

    public ComposeMessagePresenter(
            final Activity activity,
            Session session,
            JobManager jobManager,
            ProgressIndicator progressIndicator
    ) {
        // The activity must implement MessageSendView, or this cast throws.
        this.view = (MessageSendView) activity;
        // The user is read once here; later session changes don't affect the sender id.
        this.currentUser = session.getCurrentUser();
        this.jobManager = jobManager;
        this.progressIndicator = progressIndicator;
    }

    private PostDataJobCallback createResponseCallback() {
        // Both outcomes dismiss the spinner first; success also shows a confirmation and closes
        // the screen.
        return new PostDataJobCallback() {
            @Override
            public void onError(final String message, final Throwable throwable) {
                progressIndicator.dismiss();
                view.showToastOnMainThread(message);
            }

            @Override
            public void onSuccess(final Response response) {
                progressIndicator.dismiss();
                view.showToastOnMainThread(view.getContext().getString(2131952719));
                view.exitWithTransition();
            }
        };
    }

    private void showDraft() {
        view.setRecipients(TextUtils.join(", ", draft.getReceiversNames()));
        view.setSubject(draft.getSubject());
        view.setBody(draft.getBody());
    }

    private void initDraft() {
        // An offline warning is shown but the draft is still prepared, so the user can keep
        // writing.
        if (!NetworkUtils.hasInternetCapability(view.getContext())) {
            view.showError(view.getContext().getString(2131952721), null);
        }

        if (draft != null) {
            showDraft();
        } else {
            draft = new Message();
            draft.setSenderId(currentUser.getId());
        }
    }

    private void submitJob() {
        SendMessageJob job = new SendMessageJob(draft, createResponseCallback());
        jobManager.addJobInBackground(job);
    }

    private void validateAndSend() {
        if (draft.validate()) {
            progressIndicator.showSpinner(2131952998);
            submitJob();
        } else {
            // Only the first validation error is shown; its key is used as a string resource id.
            int id = (draft.getValidationErrors().iterator().next()).getKey();
            view.showError(view.getContext().getString(id), null);
        }
    }

    public void hideProgress() {
        progressIndicator.dismiss();
    }

    public void setReceivers(List<Person> receivers) {
        draft.setMessageReceivers(receivers);
        view.setRecipients(TextUtils.join(", ", draft.getReceiversNames()));
    }

    public void saveDraft() {
        draft.setSubject(view.getSubject());
        draft.setBody(view.getBody());
        // Text is copied into the draft before it is handed to carer selection, so the typed
        // subject and body travel with it.
        view.openCarerSelection(draft);
    }

    public void updateDraft() {
        draft.setSubject(view.getSubject());
        draft.setBody(view.getBody());
    }

    public void initialize() {
        initDraft();
    }

    public void onSendClicked() {
        // Text is captured before the network check, so it stays in the draft even when sending is
        // refused.
        draft.setBody(view.getBody());
        draft.setSubject(view.getSubject());

        if (NetworkUtils.hasInternetCapability(view.getContext())) {
            validateAndSend();
        } else {
            view.showError(view.getContext().getString(2131952721), null);
        }
    }

    public void setDraft(final Message draft) {
        this.draft = draft;
    }
}

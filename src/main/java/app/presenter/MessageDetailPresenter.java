/*
 * Shows one message. refresh either displays a message given through setMessage or loads the one
 * named by setMessageId with a local job, whose callback stores and shows it. Showing marks the
 * message read and fills the view, and archived or own-sent messages get extra view states.
 * Replies build a new Message prefixed from the original and hand it to the view, while the
 * toggles flip a flag and save. Each refresh takes a new request id, which cancelJobs uses as a
 * tag.
 */
package app.presenter;

import app.text.DocumentStep;
import app.util.DateFormats;
import app.util.Session;

import dates.RelativeDates;

import android.app.Activity;
import android.text.TextUtils;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ui.views.MessageComposerView;

import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalMessageJob;
import uk.co.elladex.carerapp.data.model.Message;
import uk.co.elladex.carerapp.data.model.MessageReceiver;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class MessageDetailPresenter {
    private final MessageComposerView view;
    private final Person currentUser;
    private final JobManager jobManager;
    private String requestId;
    private Message message;
    private int messageId;
    /**
     * Each choice in the option dialog shows a different string resource through showSubject.
     */
    private DocumentStep dialogListener = new DocumentStep() {
        @Override
        public void onFirstOption() {
            view.showSubject(view.getContext().getString(2131953011));
        }

        @Override
        public void onSecondOption() {
            view.showSubject(view.getContext().getString(2131953009));
        }
    };

    public MessageDetailPresenter(
            final Activity view,
            Session session,
            JobManager jobManager
    ) {
        this.view = (MessageComposerView) view;
        this.currentUser = session.getCurrentUser();
        this.jobManager = jobManager;
    }

    private void sendReplyMessage(List<MessageReceiver> receivers) {
        Message message = new Message();
        message.setSender(currentUser);
        // If the prefix resource reads P and the original subject is S, the reply subject is "P
        // S"; the body joins its own prefix and the original body with no space.
        message.setSubject(String.format("%s %s",
                view.getContext().getString(2131952714),
                this.message.getSubject()));
        message.setBody(String.format("%s%s",
                view.getContext().getString(2131952715),
                this.message.getBody()));
        message.setMessageReceivers(receivers);
        view.showMessage(message);
    }

    private void loadMessage() {
        GetLocalDataAbstractJob job = new GetLocalMessageJob(requestId, messageId);
        job.setCallback(data -> onMessageLoaded(data));
        jobManager.addJobInBackground(job);
    }

    private String buildReceiversLabel() {
        return String.format("%s %s",
                view.getContext().getString(2131953112),
                TextUtils.join(", ", message.getReceiversNames()));
    }

    private void showTimestamp() {
        Date time = message.getUpdatedAt();
        String relativeTime = RelativeDates.of(view.getContext()).format(time);
        String clock = TimeAdapter.formatDateWithPattern(time, DateFormats.time);
        // %n inserts the platform line separator, putting the relative time above the clock time.
        view.showBody(String.format("%s%n%s", relativeTime, clock));
    }

    private void showMessage() {
        // Each display persists the read state first; already-read messages are not saved again.
        markRead();
        view.showTime(message.getSender().getPhoto().get("default").getUrl());
        view.showTitle(message.getSender().getName());
        view.showOption(buildReceiversLabel(), 3, dialogListener);
        view.showSender(message.getSubject());
        view.showRecipient(message.getBody());
        showTimestamp();
        if (message.isArchived()) {
            view.showSending();
        }
        if (message.isSentBy(currentUser)) {
            view.showSent();
            view.clearComposer();
            view.showAttachments();
        }
    }

    private void onMessageLoaded(Object data) {
        this.message = (Message) data;
        showMessage();
    }

    private void markRead() {
        if (!message.isRead()) {
            message.setRead(true);
            message.save();
        }
    }

    public void toggleArchived() {
        // E.g. archived true becomes false and is saved at once; the view's sending state is then
        // hidden.
        message.setArchived(!message.isArchived());
        message.save();

        view.hideSending();
    }

    public void toggleRead() {
        message.setRead(!message.isRead());
        message.save();

        view.hideSending();
    }

    public void replyAll() {
        sendReplyMessage(message.getReplyAll(currentUser));
    }

    public void replyToSender() {
        List<MessageReceiver> receivers = new ArrayList<>();
        // The reply goes only to the original sender.
        receivers.add(new MessageReceiver(message, message.getSender()));
        sendReplyMessage(receivers);
    }

    public void cancelJobs() {
        // Cancels, without waiting, jobs tagged with the current request id; jobs tagged with ids
        // from earlier refreshes are not matched.
        jobManager.cancelJobsInBackground(null, TagConstraint.ANY, requestId);
    }

    public void refresh() {
        // Set before loading, since loadMessage passes requestId to the job.
        requestId = UUID.randomUUID().toString();
        if (message != null) {
            showMessage();
        } else {
            loadMessage();
        }
    }

    public void setMessage(final Message message) {
        this.message = message;
    }

    public void setMessageId(final int messageId) {
        this.messageId = messageId;
    }
}

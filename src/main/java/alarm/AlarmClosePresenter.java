/*
 * Fills an AlarmCloseView from one Alarm and drives closing it. attach stores the view and the
 * alarm, then bindAlarm writes the interaction details, then the open or closed state, then the
 * alarm type, then the client and close controls. closeAlarm queues a CloseAlarmOperation on the
 * JobManager. Its callback shows the progress spinner when the job starts; on the result it
 * dismisses the spinner and reports either success or the alarm's validation errors to the view.
 * shareAlarm and the private binders read the view and alarm fields, so attach must run before
 * them.
 */
package alarm;

import app.analytics.InteractionListener;
import app.progress.ProgressIndicator;
import app.util.DateFormats;
import app.util.Session;
import residents.ClientListFragment;
import watchers.CarerNameFormatter;
import app.forms.StringUtils;

import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import java.util.UUID;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.AsyncJob;
import uk.co.elladex.carerapp.business.CloseAlarmOperation;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListIntent;

public class AlarmClosePresenter {

    private final InteractionListener tracker;
    /**
     * Session serves two roles: canClose asks it whether the device is connected, and closeAlarm
     * takes the closer from its current person.
     */
    private final Session connectivity;
    private final JobManager jobManager;
    private final ProgressIndicator progress;
    private final ServiceCategoryResolver interactionHelper;

    /**
     * Both this and alarm are set only by attach and stay null before it; the binders, closeAlarm,
     * shareAlarm and the intent builders all read them.
     */
    private AlarmCloseView view;
    /**
     * Null until newJobTag runs; cancelJobs passes whatever value it holds as the tag to cancel.
     */
    private String jobTag;
    private Alarm alarm;

    public AlarmClosePresenter(InteractionListener t, Session connectivity, JobManager j, ProgressIndicator spinner, ServiceCategoryResolver interactionHelper) {
        this.tracker = t;
        this.connectivity = connectivity;
        this.jobManager = j;
        this.progress = spinner;
        this.interactionHelper = interactionHelper;
    }

    /**
     * Intent for the details screen of the alarm's interaction; it goes on top of the share stack.
     */
    private Intent createInteractionIntent() {
        return new InteractionDetailsIntent(view.getContext(), alarm.getInteraction());
    }

    /**
     * Intent for the service list of the interaction's client, with its date set to the
     * interaction's time.
     */
    private Intent createServiceIntent() {
        InteractionListIntent serviceIntent = new InteractionListIntent(view.getContext(), alarm.getInteraction().getClient().getId());
        serviceIntent.setDate(alarm.getInteraction().time());
        return serviceIntent;
    }

    /**
     * Order matters for the view. In the closed case bindState calls resetViews before writing the
     * closed details, and the type binders run after it; the target-not-met and responsible
     * binders call resetViews again at their end. bindClient runs last, so the close controls
     * reflect canClose.
     */
    private void bindAlarm() {
        bindInteraction();
        bindState();
        bindType();
        bindClient();
    }

    private void setAlarm(Alarm alarm) {
        this.alarm = alarm;
    }

    private void bindState() {
        if (alarm.isClosed()) {
            bindClosed();
        } else {
            bindOpen();
        }
    }

    private void bindType() {
        // Due is checked first and target-not-met second; any other alarm type falls through to
        // the responsible person view.
        if (alarm.isDueType()) {
            bindDue();
        } else if (alarm.isTargetNotMetType()) {
            bindTargetNotMet();
        } else {
            bindResponsible();
        }
    }

    /**
     * Closing is offered only for an open alarm while the session reports a connection. For
     * example, an open alarm while offline shows the client as absent, with the close action
     * hidden.
     */
    private boolean canClose() {
        return !alarm.isClosed() && connectivity.isConnected();
    }

    private void bindClosed() {
        view.resetViews();

        // The closed state key is the alarm's state plus a suffix, so state "x" becomes
        // "x_closed".
        view.setState(String.format("%s_closed", alarm.getState()));
        String justification = alarm.getCloseJustification();

        // A null or empty justification shows the default_close_justification string; otherwise
        // surrounding whitespace is trimmed, so "  late " shows as "late".
        justification = StringUtils.isNullOrEmpty(justification)
                ?
                view.getContext().getResources().getString(R.string.default_close_justification)
                :
                justification.trim();

        view.setCloseJustification(justification);
        view.setCloserName(alarm.getCloser().getName());
        // The closer's photo map must contain a "default" entry, and that entry's URL is shown.
        view.setPhotoUrl(alarm.getCloser().getPhoto().get("default").getUrl());
        view.setClosedAt(TimeAdapter.formatDateWithPattern(alarm.getClosedAt(), DateFormats.dayMonthTime));

        String duration = alarm.calculateDuration();

        // A null or empty result from calculateDuration hides the duration row instead of showing
        // blank text.
        if (StringUtils.isNullOrEmpty(duration)) {
            view.hideDuration();
        } else {
            view.setDuration(duration);
        }
    }

    private void bindDue() {
        view.setTitle(view.getContext().getResources().getString(R.string.due_alarm));
        view.setIcon(R.drawable.ic_access_time);
        view.setNote(alarm.createDueAlarmNote(view.getContext()));
    }

    private void bindInteraction() {
        // Both the interaction and its service are required. If either is null, the interaction
        // name, service name and time stay unset, and an exception naming the alarm id is recorded
        // with the tracker rather than thrown.
        if (alarm.getInteraction() != null && alarm.getInteraction().getService() != null) {
            String category = interactionHelper.getCategoryForInteraction(alarm.getInteraction());

            view.setInteractionName(category);
            view.setServiceName(alarm.getInteraction().getServiceName());
            // Service time shows the alarm's creation time, formatted with the day-month-time
            // pattern.
            view.setServiceTime(TimeAdapter.formatDateWithPattern(alarm.getCreatedAt(), DateFormats.dayMonthTime));
        } else {
            tracker.recordException(
                    new Throwable("No interaction or service for alarm: " + alarm.getId())
            );
        }
    }

    private void bindResponsible() {
        Person vol = alarm.getInteraction().getFirstResponsiblePerson();

        // With no responsible person, the title and photo keep whatever the view already shows;
        // the interaction is still shown.
        if (vol != null) {
            view.setTitle(vol.getName());
            view.setClientPhoto(vol.getPhoto().get("default").getUrl());
        }

        view.showInteraction(alarm.getInteraction());
        view.setInteraction(alarm.getInteraction());
        view.resetViews();
    }

    private void bindOpen() {
        view.hideStatusActions();
        view.showCloseOptions();
        view.showOpenAlarm();
        view.setState(alarm.getState());
    }

    private void bindClient() {
        Person client = alarm.getInteraction().getClient();

        // canClose chooses between two layouts: the client shown as closer with the close action
        // and hint, or the client shown as absent with the close action hidden.
        if (canClose()) {
            view.showCloser(client);
            view.showCloseAction();
            view.showCloseHint();
        } else {
            view.showClient(client);
            view.setClientAbsent();
            view.hideCloseAction();
        }
    }

    private void bindTargetNotMet() {
        view.setTitle(view.getContext().getString(R.string.target_not_met));
        view.setIcon(R.drawable.ic_access_time);
        view.showInteraction(alarm.getInteraction());
        view.setInteraction(alarm.getInteraction());
        view.resetViews();
    }

    public void hideProgress() {
        progress.dismiss();
    }

    public void attach(AlarmCloseView view, Alarm alarm) {
        // The view is stored before binding because every binder reads its context or calls into
        // it.
        this.view = view;
        setAlarm(alarm);

        bindAlarm();
    }

    /**
     * Closes the alarm in a background job.
     */
    public void closeAlarm(String reason) {
        JobCallback callback = new JobCallback() {
            @Override
            public void onStarted() {
                // The spinner appears with the closing_alarm text once the job reports that it has
                // started.
                progress.showSpinner(R.string.closing_alarm);
            }

            @Override
            public void onResult(Object o) {
                // The operation's result is expected to be a Boolean success flag.
                handleResult((Boolean) o);
            }

            public void handleResult(Boolean result) {
                // The spinner is dismissed first, whichever way the result goes.
                progress.dismiss();

                if (result) {
                    tracker.trackEvent("Close_alarm");
                    view.showToastOnMainThread(view.getContext().getString(R.string.alarm_closed));
                    view.onAlarmClosed();
                } else {
                    // On failure the alarm's validation errors are formatted into one message, and
                    // no Throwable is passed.
                    view.showError(CarerNameFormatter.formatErrors(view.getContext(), alarm.getValidationErrors()), null);
                }
            }
        };

        // The current session person is recorded as the closer, along with the reason text.
        CloseAlarmOperation operation = new CloseAlarmOperation(alarm, connectivity.getCurrentPerson(), reason, callback);

        // The job is queued without blocking; the callback above reports its start and its result.
        jobManager.addJobInBackground(new AsyncJob(operation));
    }

    /*
     * Hands the client list, service list and interaction details intents to the view as one builder
     */
    public void shareAlarm() {
        ClientListFragment quickList = new ClientListFragment(view.getContext());
        Intent viewServicesIntent = createServiceIntent();
        Intent viewInteractionIntent = createInteractionIntent();
        // TaskStackBuilder keeps intents in the order added, so the client list sits at the
        // bottom, the service list above it and the interaction details on top.
        TaskStackBuilder shareBuilder = TaskStackBuilder.create(view.getContext()).addNextIntent(quickList).addNextIntent(viewServicesIntent).addNextIntent(viewInteractionIntent);
        view.showShareSheet(shareBuilder);
    }

    public void cancelJobs() {
        // Cancels, without blocking and with no completion callback, the queued jobs whose tags
        // include jobTag.
        jobManager.cancelJobsInBackground(null, TagConstraint.ANY, jobTag);
    }

    public void newJobTag() {
        // Replaces the tag with a fresh random UUID string, so a later cancelJobs targets only the
        // new tag.
        jobTag = UUID.randomUUID().toString();
    }
}

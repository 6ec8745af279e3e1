/*
 * Presents clients with alarms, filtered by an admission value and an alarm value that the user
 * picks from a popup menu. The constructor points the menu's listener at onFilterSelected. A
 * selection rebuilds the status label, which also rewrites admissionFilter and alarmFilter, and
 * then reloads through the inherited loadData. The local and remote jobs built for that reload
 * read those fields. bindView must run before any selection, because label building reads strings
 * from the bound view. State events arrive through onEventMainThread and are handed to
 * onStateEvent.
 */
package app.presenter;

import android.widget.TextView;

import app.popupmenu.ClientFilterPopupMenu;
import app.popupmenu.PopupMenuItem;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import events.AlarmsEvent;

import de.greenrobot.event.EventBus;

import ui.views.MvpView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsWithAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;

import app.forms.Scheduler;
import app.forms.StatusLabelSource;

import watchers.ActionListener;

public class AlarmsPresenter extends BaseDataPresenter {

    private final Session userSession;
    private final ClientFilterPopupMenu filterStore;
    private StatusLabelSource strings;
    private AlarmsView view;

    /**
     * A null alarmFilter means unfiltered. The starting admissionFilter of "admitted" matches the
     * first status label set in bindView.
     */
    private String alarmFilter = null;
    private String admissionFilter = "admitted";

    public AlarmsPresenter(JobManager jobManager, EventBus registry, Session session,
            ClientFilterPopupMenu filterStore, Scheduler scheduler, StatusLabelSource strings) {

        super(jobManager, registry, scheduler);

        userSession = session;
        this.filterStore = filterStore;
        this.strings = strings;

        filterStore.setListener(createCallback());

        // The check runs after setListener, so a presenter rejected here has already been given to
        // the menu as its listener.
        if (userSession.isSingleClient()) {
            throw new RuntimeException("We shouldn't resume this presenter if there is only one " +
                    "client");
        }
    }

    private ActionListener createCallback() {
        ActionListener listener = new ActionListener() {
            @Override
            public void onAction(Object object) {
                onFilterSelected((PopupMenuItem) object);
            }
        };
        return listener;
    }

    /**
     * Applies the newly selected filter and reloads the list.
     */

    private void onFilterSelected(PopupMenuItem item) {
        // The label step must come first, because it sets the two filters that the jobs queued by
        // loadData read.
        updateFilterLabel();
        loadData();
    }

    /**
     * Builds the status label from the menu items and updates the
     * admission and alarm filters used by the jobs.
     */

    private void updateFilterLabel() {
        String admissionLabel = "";
        String alarmLabel = "";
        PopupMenuItem[] items = filterStore.getCheckedItems();

        // A sticky item sets the admission side; once admissionLabel is non-empty, later sticky
        // items are skipped. A non-sticky item sets the alarm side, and the last one wins.
        // Example: a sticky item labelled "Discharged" followed by a non-sticky item labelled
        // "Red" gives the status "Discharged, Red".
        for (PopupMenuItem item : items) {
            if (item.isSticky()) {
                if (admissionLabel.isEmpty()) {
                    // The "all" item clears the admission filter instead of taking a value.
                    if (R.string.label_all == item.getLabelId()) {
                        admissionFilter = null;
                        admissionLabel = view.getString(R.string.label_all);
                    } else {
                        admissionLabel = item.getLabel() == null
                                ? view.getString(item.getLabelId())
                                : item.getLabel();
                        setAdmissionFilter(item.getValue().toString());
                    }
                }
            } else {
                // A non-sticky item with no label counts as the "all alarms" choice and clears
                // alarmFilter.
                if (item.getLabel() == null) {
                    alarmLabel = ", " + view.getString(R.string.label_all);
                    alarmFilter = null;
                } else {
                    alarmLabel = ", " + item.getLabel();
                    setAlarmFilter(item.getValue().toString());
                }
            }
        }

        // This compares against the literal text "All". Only when both parts match it does the
        // status collapse to one label. Otherwise the parts are joined, so an admission "Admitted"
        // with no alarm items gives just "Admitted".
        if (admissionLabel.equals("All") && alarmLabel.equals(", All")) {
            view.setStatus(view.getString(R.string.label_all));
        } else {
            view.setStatus(admissionLabel + alarmLabel);
        }
    }

    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        // Receives the current request id, the same value onStop uses as its cancellation tag.
        // Either filter may be null here.
        return new GetLocalClientsWithAlarmsJob(getRequestId(), admissionFilter, alarmFilter);
    }

    @Override
    protected GetRemoteDataAbstractJob createRemoteJob() {
        // Only the admission filter reaches the remote fetch; the alarm filter affects only the
        // local query.
        return new GetRemoteAlarmsJob(userSession.getUser().getId(), 0, false, admissionFilter);
    }

    protected void setAdmissionFilter(String admissionFilter) {
        this.admissionFilter = admissionFilter;
    }

    protected void setAlarmFilter(String alarmFilter) {
        this.alarmFilter = alarmFilter;
    }

    public void onEventMainThread(AlarmsEvent alarmsEvent) {
        onStateEvent(alarmsEvent);
    }

    @Override
    public void bindView(MvpView mvpView) {
        view = (AlarmsView) mvpView;
        // Sets the default label before super stores the view, matching the starting filter
        // values.
        view.setStatus(strings.getLabel("admitted") + ", " + "All");
        super.bindView(view);
    }

    public void applyStyle(TextView textView) {
        // Anchors the filter popup menu to the given text view.
        filterStore.showAt(textView, true);
    }
}

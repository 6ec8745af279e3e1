/*
 * Drives the alarms list from a popup menu of filters. Each selection updates the archived flag
 * and search text, shows the selected labels and reloads. The base class gets its local and remote
 * alarm jobs from here, built from those filters plus the person id. Alarm events from the bus go
 * back to the base class. bindView must run before any menu callback or onResume, since both use
 * the bound view.
 */
package app.presenter;

import app.popupmenu.AlertTypePopupMenu;
import app.popupmenu.PopupMenuItem;
import app.util.Session;

import android.view.View;

import com.birbit.android.jobqueue.JobManager;

import java.util.ArrayList;
import java.util.List;

import events.AlarmsEvent;

import de.greenrobot.event.EventBus;

import ui.views.MessageView;
import ui.views.MvpView;

import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;

import app.forms.Scheduler;
import app.forms.StringUtils;

import watchers.ActionListener;

public class AlarmsPresenter2 extends BaseDataPresenter {
    private final Session session;

    private final AlertTypePopupMenu dataLoader;

    private int personId;

    /**
     * Starts false; a menu selection can set it to true, false or null, with null coming from an
     * unchecked or valueless item.
     */
    private Boolean includeArchived;

    private String searchText;

    private MessageView view7;

    public AlarmsPresenter2(
            final JobManager jobManager,
            EventBus renderBus,
            Session session,
            AlertTypePopupMenu dataLoader,
            Scheduler scheduler
    ) {
        super(jobManager, renderBus, scheduler);

        this.session = session;
        this.dataLoader = dataLoader;
        // Registered here, so every menu selection from the first one on reaches onDataLoaded.
        this.dataLoader.setListener(createCallback());

        this.includeArchived = false;
    }

    private ActionListener createCallback() {
        return new ActionListener() {
            @Override
            public void onAction(Object value) {
                onDataLoaded((PopupMenuItem) value);
            }
        };
    }

    private void onDataLoaded(final PopupMenuItem value) {
        // Filters are updated before loadData so jobs built after this point read the new values.
        updateFlag(value);
        updateSearchText(value);
        showResourceText(dataLoader.getSelectedIds());
        loadData();
        view7.hideLoading();
    }

    private void onRefreshClicked(final View view) {
        view7.hideLoading();
    }

    /**
     * Only Boolean-valued items change the flag: Boolean.TRUE checked gives true, unchecked gives
     * null, and a null value gives null; a String-valued item leaves the flag as it was.
     */
    private void updateFlag(PopupMenuItem item) {
        if (item.getValue() instanceof Boolean) {
            if (item.isChecked()) {
                this.includeArchived = (Boolean) item.getValue();
            } else {
                this.includeArchived = null;
            }
        } else if (item.getValue() == null) {
            this.includeArchived = null;
        }
    }

    /**
     * Looks up each resource id and passes the joined text to showError, e.g. ids for "A" and "B"
     * give "A, B"; a null id fails when unboxed to int.
     */
    private void showResourceText(final Integer... ids) {
        List<String> output = new ArrayList<>();
        for (int id : ids) {
            output.add(view7.getString(id));
        }
        view7.showError(StringUtils.joinWith(", ", output));
    }

    /**
     * Mirrors updateFlag for String values, so one item changes at most one of the two filters,
     * while a null-valued item clears both.
     */
    private void updateSearchText(PopupMenuItem item) {
        if (item.getValue() instanceof String) {
            if (item.isChecked()) {
                this.searchText = (String) item.getValue();
            } else {
                this.searchText = null;
            }
        } else if (item.getValue() == null) {
            this.searchText = null;
        }
    }

    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        return new GetLocalAlarmsJob(getRequestId(), personId, includeArchived, searchText);
    }

    @Override
    protected GetRemoteDataAbstractJob createRemoteJob() {
        // Needs a current resident in the session; personId stays 0 unless setPersonId ran.
        return new GetRemoteAlarmsJob(session.getCurrentResident().getId(), personId, includeArchived, searchText);
    }

    @Override
    public void onResume() {
        // The refresh listener is attached only when the session enables refresh, and before the
        // base resume.
        if (session.isRefreshEnabled()) {
            view7.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    onRefreshClicked(view);
                }
            });
        }
        super.onResume();
    }

    public void setPersonId(final int personId) {
        this.personId = personId;
    }

    public void onSwitchChanged(final View view) {
        this.dataLoader.showAt(view, true);
    }

    public void onEventMainThread(AlarmsEvent event) {
        onStateEvent(event);
    }

    @Override
    public void bindView(final MvpView view) {
        this.view7 = (MessageView) view;
        // view7 is assigned first because showResourceText reads it.
        showResourceText(2131952852);

        super.bindView(view);
    }
}

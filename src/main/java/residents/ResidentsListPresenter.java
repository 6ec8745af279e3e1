/*
 * Presenter for the residents list. It keeps the status and group filters chosen in a popup menu
 * and builds local and remote client jobs for the current organisation unit, passing those filters
 * to the local job. Selecting a person is gated on feature flags and a per-person visibility flag,
 * and a confirmation dialog may appear after each refresh. attachView must run before filter
 * changes or selections, because they use view2. residentService is set by
 * ResidentsPresenterInjector after construction, not by the constructor.
 */
package residents;

import android.view.View;

import com.birbit.android.jobqueue.JobManager;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import app.popupmenu.ClientFilterPopupMenu;
import app.popupmenu.PopupMenuItem;
import app.presenter.BaseDataPresenter;
import app.session.UserSession;
import chat.ChatLauncher;
import de.greenrobot.event.EventBus;
import events.StateEvent;
import app.util.Session;
import ui.views.MvpView;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.data.model.Person;
import app.forms.Scheduler;
import app.forms.StatusLabelSource;
import watchers.ActionListener;

public class ResidentsListPresenter extends BaseDataPresenter implements ResidentsPresenter {

    /**
     * Used only to report a missing organisation unit.
     */
    private final InteractionListener crashReporter;
    protected final Session session;
    private final ConfirmDialog confirmDialog;
    private final ClientFilterPopupMenu filters;
    private final FeatureFlags permissions;
    private final ChatLauncher refreshTracker;
    private ResidentsView view2;

    /**
     * Package-private so the injector can set it after construction; it stays null until then.
     */
    UserSession residentService;
    private StatusLabelSource resources;
    /**
     * Estado actual de los filtros seleccionados
     */
    private String statusFilter = "admitted";
    /**
     * Null at start and after a group item with no label is checked.
     */
    private String groupFilter = null;

    public ResidentsListPresenter(JobManager jobManager, EventBus eventBus, Scheduler preferences,
                                  InteractionListener crashReporter, Session session, ConfirmDialog confirmDialog, ClientFilterPopupMenu filters,
                                  FeatureFlags permissions, ChatLauncher refreshTracker, StatusLabelSource resources) {
        super(jobManager, eventBus, preferences);
        this.crashReporter = crashReporter;
        this.session = session;
        this.confirmDialog = confirmDialog;
        this.filters = filters;
        this.permissions = permissions;
        this.refreshTracker = refreshTracker;
        this.resources = resources;

        // Registered once here, so every menu change goes through onFilterChanged.
        this.filters.setListener(createFilterListener());
    }

    private ActionListener createFilterListener() {
       return item -> onFilterChanged((PopupMenuItem) item);
    }

    /**
     * Without an organisation unit it reports an exception and returns false, and both job
     * factories then return null.
     */
    private boolean hasOrgUnit() {
        if (session.getOrganisationUnit() == null) {
            crashReporter.reportException(new Exception("No org unit"));

            return false;
        }

        return true;
    }

    /**
     * Order matters: the filter fields must be updated before loadLocalData builds the job that
     * reads them. The item argument is ignored, and every checked menu item is re-read.
     */
    private void onFilterChanged(PopupMenuItem items) {

        applyFilters();
        showLoadingState();
        loadLocalData();
        view2.hideLoading();

    }

    private void applyFilters() {
        String subtitle = "";
        String group = "";

        // Only the first checked sticky item sets the status, since the subtitle is no longer
        // empty afterwards. Each non-sticky item overwrites the group, so the last one wins. A
        // filter with no checked item of its kind keeps its previous value.
        for (PopupMenuItem item : filters.getCheckedItems()) {
            if (item.isSticky()) {
                if (subtitle.isEmpty()) {

                    if (R.string.activity_filter_default == item.getLabelId()) {
                        //All
                        statusFilter = null;
                        subtitle = view2.getString(R.string.client_filter_all);
                    } else {
                        if (item.getLabel() == null) {
                            subtitle = view2.getString(item.getLabelId());
                        } else {
                            subtitle = item.getLabel();
                        }
                        setStatusFilter(item.getValue().toString());
                    }
                }
            }  else {
                if (item.getLabel() == null) {
                    group = ", " + view2.getString(R.string.client_filter_all);
                    groupFilter = null;
                } else {
                    group = ", " + item.getLabel();
                    setGroupFilter(item.getValue().toString());
                }
            }
        }
        // Avoids showing "All, All": when both parts are "All", the single all label is shown
        // instead.
        if (subtitle.equals("All") && group.equals(", All")) {
            view2.setSubtitle(view2.getString(R.string.client_filter_all));
        } else {
            view2.setSubtitle(subtitle + group);
        }
    }

    /**
     * Determina si las funciones del cuadro 2.0 están activas y si el residente es visible.
     */
    private boolean canAdmitPerson(Person person) {
        // All three checks must pass. residentService must already be injected, or the third check
        // throws.
        return permissions.isEnabled(FeatureFlags.residentDashboardAppFirstTime)
                && permissions.isEnabled(FeatureFlags.residentDashboard)
                && residentService.isVisibleFor(person.getId());
    }

    private boolean shouldShowConfirmDialog() {
        // Builds the menu first if needed, so isSelectedId reads the current selections.
        filters.ensureInitialized();

        // Shown only when rotas are enabled, the dialog is not already up, the device is online
        // and the "my clients" or an "All" filter (activity_filter_default) is active.
        return permissions.isEnabled(FeatureFlags.rotas) && !confirmDialog.isShowing()
                && (filters.isSelectedId(R.string.client_filter_my_clients)
                || filters.isSelectedId(R.string.activity_filter_default)) && !session.isOffline();
    }

    private void showConfirmDialogIfNeeded() {
        if (shouldShowConfirmDialog()) {
            confirmDialog.show();
        }
    }

    @Override
    public void onPersonSelected(Person person) {

        // Verifica si puede entrar al cuadro 2.0
        if (canAdmitPerson(person)) {
            // Clears the visibility flag for this id before the admitted view is shown.
            residentService.setVisibleFor(person.getId(), false);

            view2.showPersonAdmitted(person);
        } else {
            view2.showPersonBlocked(person);
        }
    }

    /**
     * Muestra el diálogo de confirmación si corresponde
     */
    @Override
    protected void onRefreshed() {
        showConfirmDialogIfNeeded();
    }

    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        // Reads statusFilter and groupFilter when the job is built, so applyFilters must run first
        // for a change to take effect. Returns null when there is no organisation unit.
        return hasOrgUnit() ? new GetLocalClientsJob(getRequestId(),
                session.getOrganisationUnit().getId(), statusFilter, groupFilter) : null;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Dismisses a dialog that is showing so it does not stay attached to a stopped screen.
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }

    }

    @Override
    public void onResume() {
        view2.cancelLoading();

        super.onResume();
    }

    @Override
    protected GetRemoteClientsJob createRemoteJob() {
        // The remote job is built only from the organisation unit id, without the filters.
        return hasOrgUnit() ? new GetRemoteClientsJob(session.getOrganisationUnit().getId()) : null;
    }

    protected void setStatusFilter(String filter) { statusFilter = filter; }

    protected void setGroupFilter(String groupId) { groupFilter = groupId; }

    @Override
    public void onViewClicked(View view) {
        filters.showAt(view, true);
    }

    @Override
    public boolean isPasswordStrong() {
        // A strength equal to the minimum passes, so 3 against a minimum of 3 returns true. Unlike
        // the job factories, this assumes an organisation unit is set.
        int currentPasswordStrength = session.getPasswordStrength();
        int passwordStrengthRequired = session.getOrganisationUnit().getMinimumPasswordStrength();

        return currentPasswordStrength >= passwordStrengthRequired;
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for each posted
     * StateEvent.
     */
    public void onEventMainThread(StateEvent stateEvent) { onStateEvent(stateEvent); }

    @Override
    public void attachView(MvpView view, ClientListFragment config) {
        // The refresh tracker starts only when the screen was opened from login.
        if (config.isFromLogin()) {
            refreshTracker.start();
        }

        this.view2 = (ResidentsView) view;
        // The initial subtitle matches the default filters: the label for "admitted" with ", All"
        // for the group.
        view2.setSubtitle(resources.getLabel("admitted") + ", All");
        super.bindView(this.view2);
    }

}

/*
 * Drives the interaction list screen for one client on top of a date-stepping timeline presenter.
 * It supplies the base class with a local GetLocalInteractionsJob and a remote
 * GetRemoteClientInteractionsJob built from the session's organisation unit, clientId,
 * selectedDate and showAll. The call order matters: setupSearch stores the search view and filter
 * and sets clientId and readOnly, and openDatePicker stores the view. Methods that touch view or
 * searchView throw NullPointerException before those calls. Picking a popup menu item sets showAll
 * and reloads, while search text goes to an InteractionsLiveData filter together with the shown
 * date.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import app.util.DateFormats;
import app.util.Session;

import watchers.ActionListener;

import app.analytics.InteractionListener;
import de.greenrobot.event.EventBus;
import app.config2.FeatureFlags;
import app.forms.PermissionUtils;
import app.forms.Scheduler;
import app.interactions.InteractionsLiveData;
import app.popupmenu.BooleanPopupMenu;
import app.popupmenu.PopupMenuItem;
import ui.views.MvpView;
import app.ui.callback.Callbacks;

import android.view.View;

import com.birbit.android.jobqueue.JobManager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDataPointsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalInteractionsJob;
import uk.co.elladex.carerapp.data.model.ClientType;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.timeline.BaseTimelinePresenter;
import uk.co.elladex.carerapp.ui.timeline.TimelineDateListener;

public class InteractionListPresenter extends BaseTimelinePresenter implements MaterialSearchView.SearchViewListener, Callbacks {
  private final InteractionListener errorReporter;
  private final PersonQuery personRepository;
  private final ClientTypeQuery clientTypeRepository;
  private final FeatureFlags featureFlags;
  private final Session currentClientProvider;
  private final BooleanPopupMenu eventBus;
  /**
   * Passed into every local job; false until a popup menu item supplies its Boolean value.
   */
  private boolean showAll;
  private InteractionsLiveData filterListener;
  private MaterialSearchView searchView;
  private final PermissionUtils settings;
  /**
   * Captured once from the session at construction and used only by findClientUnit; the job
   * factories read the session again on each call.
   */
  private final OrganisationUnit organisationUnit;
  /**
   * Stays 0 until setupSearch receives a non-null person; it is sent with both the local and the
   * remote job.
   */
  private int clientId;
  /**
   * Set only in openDatePicker; it is the TimelineDateListener every view call goes through.
   */
  private TimelineDateListener view;
  private PersonOrganisationUnit selectedUnit;
  /**
   * True when settings.canEdit() returned false during setupSearch; it decides whether
   * updateViewState shows or hides actions.
   */
  private boolean readOnly;

  public InteractionListPresenter(
          JobManager jobManager,
          EventBus bus,
          Scheduler scheduler,
          InteractionListener errorReporter,
          PersonQuery personRepository,
          ClientTypeQuery clientTypeRepository,
          FeatureFlags featureFlags,
          Session currentClientProvider,
          BooleanPopupMenu eventBus,
          PermissionUtils settings
  ) {
    super(jobManager, bus, scheduler);
    this.errorReporter = errorReporter;
    this.personRepository = personRepository;
    this.clientTypeRepository = clientTypeRepository;
    this.featureFlags = featureFlags;
    this.currentClientProvider = currentClientProvider;
    this.eventBus = eventBus;
    // Registers the menu listener so each chosen PopupMenuItem reaches onEventReceived.
    this.eventBus.setListener(createEventListener());
    this.showAll = false;
    this.settings = settings;
    organisationUnit = currentClientProvider.getOrganisationUnit();
  }

  private void updateViewState() {
    if (readOnly) {
      view.hideActions();
    } else {
      view.showActions();
    }
  }

  private void refreshSearchVisibility() {
    // Does nothing while the search view is open. searchView must have been set by
    // setupSearch first.
    if (searchView.isSearchOpen()) {
      return;
    }
    updateViewState();
  }

  private void requestClientDataPoints() {
    GetRemoteClientDataPointsJob job = new GetRemoteClientDataPointsJob(clientId);
    // Queued through JobManager.addJobInBackground, so this returns without waiting for the fetch.
    jobManager.addJobInBackground(job);
  }

  private ActionListener createEventListener() {
    // Casts every event to PopupMenuItem; an event of any other type throws ClassCastException
    // here.
    return (Object event) -> onEventReceived((PopupMenuItem) event);
  }

  /**
   * Returns the first of the person's units whose organisation unit id equals that of the unit
   * captured at construction. It returns null for a null person or when no unit matches.
   */
  private PersonOrganisationUnit findClientUnit(Person person) {
    if (person == null) {
      return null;
    }

    for (PersonOrganisationUnit personOrganisationUnit : person.getPersonOrganisationUnits()) {
      if (personOrganisationUnit.getOrganisationUnit().getId() == organisationUnit.getId()) {
        return personOrganisationUnit;
      }
    }

    return null;
  }

  private void hideSearchIfOpen() {
    if (searchView.isSearchOpen()) {
      view.hideActions();
    }
  }

  private void onEventReceived(PopupMenuItem eventListener) {
    view.setInfoText(eventListener.getLabelId());
    // The selected menu value decides whether all interactions are listed.
    showAll = (Boolean) eventListener.getValue();

    // Both calls are inherited. The reload runs after showAll is updated, so the next
    // createLocalJob uses the new value.
    resetData();
    loadData();
  }

  /**
   * Restricted options stay visible only while ACCESS_FEATURE is enabled.
   */
  private void checkAccessFeature() {
    if (!featureFlags.isEnabled(FeatureFlags.ACCESS_FEATURE)) {
      view.hideRestrictedOptions();
    }
  }

  /**
   * Refreshes action visibility before the base class moves the date; this is skipped while the
   * search view is open.
   */
  @Override
  protected void onPreviousDate() {
    refreshSearchVisibility();
    super.onPreviousDate();
  }

  @Override
  protected void onNextDate() {
    refreshSearchVisibility();
    super.onNextDate();
  }

  /**
   * getRequestId and selectedDate come from the base class, and the organisation unit is read from
   * the session at call time.
   */
  @Override
  protected GetLocalDataAbstractJob createLocalJob() {
    return new GetLocalInteractionsJob(
        getRequestId(), currentClientProvider.getOrganisationUnit().getId(), clientId, selectedDate, showAll);
  }

  /**
   * Each remote job created here also queues a data-points job for the same client.
   */
  @Override
  protected GetRemoteDataAbstractJob createRemoteJob() {
    requestClientDataPoints();
    return new GetRemoteClientInteractionsJob(currentClientProvider.getOrganisationUnit().getId(), clientId, selectedDate);
  }

  /**
   * Hides the actions only when the search view is open; otherwise it does nothing.
   */
  public void e() {
    hideSearchIfOpen();
  }

  /**
   * Stores the view, which must be a TimelineDateListener or the cast throws. It then sets the
   * default filter text and applies the access and banner flags before the base class handles the
   * date.
   */
  @Override
  public void openDatePicker(MvpView view, Date date) {
    this.view = (TimelineDateListener) view;
    this.view.setInfoText(R.string.activity_filter_default);
    checkAccessFeature();
    showOptionalBanner();

    super.openDatePicker(view, date);
  }

  public void onSearchIconClicked(View view) {
    eventBus.showAt(view, true);
  }

  /**
   * Exact, case-sensitive match; a null type returns false.
   */
  public boolean isEmergencyAdmission(String type) {
    return "emergency_admission".equals(type);
  }

  /**
   * Clears the filter by sending empty query and date strings, then restores the actions according
   * to readOnly.
   */
  @Override
  public void onSearchViewClosed() {
      filterListener.fetchInteractions("", "");
      updateViewState();
  }

  /**
   * Needs view set by openDatePicker, because the keyboard is hidden even when the search view is
   * closed.
   */
  public void r() {
    hideSearchIfOpen();
    this.view.hideKeyboard();
  }
  
  /**
   * Checks only the first unit's client type and shows service management when its codename is
   * service_management. A null person, a missing client type or a null codename ends in the
   * NullPointerException branch, which reports the error instead of rethrowing it.
   */
  public void checkServiceManagement(Person person) {
    try {
      // Copied into an ArrayList so the first element can be read by index.
      List<PersonOrganisationUnit> units = new ArrayList<>(person.getPersonOrganisationUnits());
      if (!units.isEmpty()) {
        int clientTypeId = units.get(0).getClientTypeId();
        ClientType clientType = (ClientType) clientTypeRepository.filterById(clientTypeId).first();
        if (clientType.getCodename().equals("service_management")) {
          view.showServiceManagement();
        }
      }
    } catch (SQLException e) {
      errorReporter.report(e);
    } catch (NullPointerException e) {
      // Catch error where object is missing.
      String message = e.getMessage() + " no client type found for " + (person != null ? person.getId() : null);
      errorReporter.report(new Exception(message));
    }
  }
  
  /**
   * On SQLException the error is reported and a new empty Person is returned, so that path never
   * yields null.
   */
  public Person loadPerson(InteractionListIntent intent) {
    try {
      return (Person) personRepository.whereId(intent.getClientId()).first();
    } catch (SQLException e) {
      errorReporter.report(e);
      return new Person();
    }
  }

  /**
   * Autoboxes the flag; it is false until setupSearch has run with a non-null person.
   */
  public Boolean getReadOnly() {
    return readOnly;
  }

  /**
   * Also caches the matched unit in selectedUnit and returns an empty string when person is null
   * or no unit matches.
   */
  public String getUnitState(Person person) {
    selectedUnit = findClientUnit(person);
    return selectedUnit != null ? selectedUnit.getState() : "";
  }

  /**
   * The banner shows only when BANNER_FEATURE is on and BANNER_DISABLED_FEATURE is off. With both
   * on, it stays hidden.
   */
  public void showOptionalBanner() {
    if(featureFlags.isEnabled(FeatureFlags.BANNER_FEATURE) && ! featureFlags.isEnabled(FeatureFlags.BANNER_DISABLED_FEATURE)) {
      view.showBanner();
    }
  }

  public void showLoadedInteractions() {
    view.showForDate(selectedDate);
  }

    /**
     * The filter, the search view and this listener are stored even for a null person. clientId
     * and readOnly change only for a non-null person, so a null person keeps their earlier values,
     * initially 0 and false.
     */
    public void setupSearch(Person person, InteractionsLiveData filterListener, MaterialSearchView searchView) {
        this.filterListener = filterListener;
        this.searchView = searchView;
        searchView.setOnSearchViewListener(this);

        if (person == null)
            return;
        clientId = person.getId();

        readOnly = !settings.canEdit();
    }

    @Override public void onSearchViewShown() {
        hideSearchIfOpen();
    }

    /**
     * Ignores null text and does nothing when no filter is set, but an empty string is still sent.
     * The date sent is selectedDate, or the current time if none is set, formatted with
     * DateFormats.slashDate.
     */
    public void applySearchFilter(String newText) {
        if (filterListener != null && newText != null) {
            Date displayDate = selectedDate == null ? new Date() : selectedDate;
            String date = TimeAdapter.formatDate(displayDate, DateFormats.slashDate);

            filterListener.fetchInteractions(newText, date);
            hideSearchIfOpen();
        }
    }
}

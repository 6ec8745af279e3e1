/*
 * Shows the residents list with search, a filter subtitle, a section selector, a slide menu and a
 * password banner, and routes a chosen resident to the interaction list or the client dashboard
 * depending on the presenter's callback. onCreate injects dependencies through the navigator,
 * schedules a startup job and calls initialize. initialize attaches the presenter, sets up the
 * banner, toolbar and adapter, and queues periodic sync. The presenter drives the screen through
 * the ResidentsView callbacks. onResume and onPause pair up to register and unregister the
 * adapter's event bus and to start and stop the toolbar counter.
 */
package uk.co.elladex.carerapp.ui.residentslist;

import app.util.Session;

import residents.ClientListFragment;
import residents.ResidentsPresenter;
import residents.ResidentsView;

import app.session.UserSession;
import app.analytics.InteractionListener;
import app.presenter.ActivityPresenter;
import app.config2.Preconditions;
import events.MessagesFetchedEvent;
import watchers.ToolbarActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.Collection;

import javax.inject.Inject;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.RemoteInteractionActionsFetcher;
import uk.co.elladex.carerapp.business.sync.SyncScheduler;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListIntent;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView;
import uk.co.elladex.carerapp.ui.widgets.SlideMenu;

import clientdashboard.careplan.ClientDashboardIntent;

import app.forms.AppSession;
import app.forms.SyncService;

public class ResidentsListActivity extends ToolbarActivity
    implements MaterialSearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener,
               ResidentsView {

  @BindView(R.id.search) ImageView search;
  @BindView(R.id.search_view) MaterialSearchView searchView;
  @BindView(R.id.filters) TextView filters;
  @BindView(R.id.selector) ResidentSectionSelectorView selector;

  /**
   * All injected fields stay null until injectResidentsList runs in onCreate.
   */
  @Inject protected ResidentsListAdapter adapter;
  @Inject SlideMenu slideMenu;
  @Inject SyncScheduler syncService;
  @Inject SyncService startupChecker;
  @Inject RemoteInteractionActionsFetcher businessService;
  @Inject UserSession userPreferences;
  @Inject ResidentsPresenter presenter;
  @Inject InteractionListener analytics;
  @Inject Session session;

  @BindView(R.id.password_strength_close) ImageView passwordStrengthClose;
  @BindView(R.id.password_strength_view) ConstraintLayout passwordStrengthView;
  @BindView(R.id.password_banner_view) CoordinatorLayout passwordBannerView;

  @Override
  protected int getLayoutResId() {
    return R.layout.carer_activity_person_list;
  }

  @Override
  public String getScreenName() {
    return "client_screen";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must come before scheduleJob and initialize, because both use injected fields.
    getNavigator().injectResidentsList(this);
    startupChecker.scheduleJob();

    initialize();
  }

  @Override
  protected void onDestroy() {
    // The menu is told its drawer closed before the activity is torn down.
    slideMenu.onDrawerClosed();
    super.onDestroy();
  }

  @Override
  protected void onStop() {
    super.onStop();
    presenter.onStop();
  }

  protected void setupToolbar() {
    // Throws if the toolbar has not been set up by the time this runs.
    Preconditions.checkNotNull(toolbar, "Toolbar not set!");
    toolbar.setMenuNavigation(slideMenu);
    toolbar.setTitle(AppSession.getAppConfig().formatClientPluralTitle());
    toolbar.enableAlarms();
  }

  @Override
  protected ActivityPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void showItems(Collection items) {
    // The recycler view is made visible only once items arrive.
    adapter.setItems(items);
    recyclerView.setVisibility(View.VISIBLE);
  }

  @Override public void cancelLoading() {
    // Only reloads the unread message count in the slide menu; onResume and MessagesFetchedEvent
    // both route here.
    slideMenu.loadUnreadMessagesCount();
  }

  @Override
  public void hideLoading() {
    // Posting defers the scroll until the recycler view's queued work, such as laying out new
    // items, has run.
    recyclerView.post(() -> scrollListToTop());
  }

  @Override
  public void showPersonBlocked(Person person) {
    // A blocked person opens the interaction list and an admitted one opens the client dashboard,
    // both keyed by person id.
    startActivity(new InteractionListIntent(this, person.getId()));
  }

  @Override
  public void showPersonAdmitted(Person person) {
    startActivity(new ClientDashboardIntent(this, person.getId()));
  }

  @Override
  public void onPause() {
    // Runs in the reverse order of onResume: pause the presenter, unregister the adapter bus and
    // stop the counter, then call super.
    presenter.pause();
    adapter.unregisterEventBus();
    toolbar.stopCounter();

    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    // The query listener is set again on every resume, after super.onResume.
    searchView.setOnQueryTextListener(this);

    adapter.registerEventBus();
    cancelLoading();
    toolbar.startCounter();
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Submitting only hides the keyboard, because filtering already happens as the text changes.
    searchView.hideKeyboard(findViewById(android.R.id.content));
    return true;
  }

  @Override
  public boolean onQueryTextChange(String keyword) {
    // TextUtils.isEmpty accepts null, so a null keyword becomes an empty string before it reaches
    // the adapter filter.
    keyword = TextUtils.isEmpty(keyword) ? "" : keyword;
    adapter.getFilter()
        .filter(keyword);
    return true;
  }

  /**
   * While the search is open, back closes it instead of leaving the screen.
   */
  @Override
  public void onBackPressed() {
    // Back closes an open search first; only a second press leaves the screen.
    if (searchView.isSearchOpen()) {
      searchView.closeSearch();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void setSubtitle(String subtitle) {
    filters.setText(subtitle);
  }

  @OnClick(R.id.filters) public void onFiltersClicked() {
    // The filters label is passed to the presenter, which decides what the tap does.
    presenter.onViewClicked(filters);
  }

  private void setupAdapter() {
    // The presenter receives the adapter's actions before the adapter is attached to the list.
    adapter.setActionListener(presenter);
    recyclerView.setAdapter(adapter);
  }

  /**
   * Called when a MessagesFetchedEvent is delivered; it refreshes the unread count.
   */
  public void onEventMainThread(MessagesFetchedEvent event) {
    cancelLoading();
  }

  protected void initialize() {
    // The presenter is attached first, with a ClientListFragment built from the launch intent, so
    // later steps such as the password check can query it.
    presenter.attachView(this, new ClientListFragment(getIntent()));

    // Hides the banner early if it was already dismissed; updatePasswordBanner below decides the
    // final state and the drawer lock.
    hidePasswordBannerIfDismissed();

    emptyView.setText(AppSession.getAppConfig().getResidentsListEmptyText());

    search.setOnClickListener(view -> onSearchClicked(view));
    passwordStrengthClose.setOnClickListener(view -> onPasswordBannerCloseClicked(view));
    // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
    intentFlags.add(603979776);
    toolbarNotificationView.enableNotifications();

    updatePasswordBanner();
    setupToolbar();
    setupAdapter();
    // Periodic sync is queued last, after the view is fully set up.
    syncService.enqueuePeriodicSync();
  }

  private void updatePasswordBanner() {
    // The banner is skipped when the password is strong or the user has dismissed it; in either
    // case the drawer is unlocked.
    if (presenter.isPasswordStrong() || userPreferences.hasSeenIntro()) {
      passwordBannerView.setVisibility(View.GONE);
      slideMenu.unlockDrawer();
    } else {
      // Otherwise an analytics event is logged. Its pair key joins the org unit name and id text
      // and ends in "User id = ", and its value is the user id. The banner is then shown and the
      // drawer locked until the banner is dismissed.
      analytics.logEvent(
          "password_management_banner_on",
          new Pair<>(
              "Org Unit name = " + session.getOrgUnit()
                  .getName() + "Org Unit id = " + session.getOrgUnit()
                  .getId() + "User id = ",
              String.valueOf(session.getUser()
                  .getId())
          )
      );
      passwordBannerView.setVisibility(View.VISIBLE);
      slideMenu.lockDrawer();
    }
  }

  private void onSearchClicked(View view) {
    searchView.showSearch();
  }

  private void onPasswordBannerCloseClicked(View view) {
    dismissPasswordBanner();
  }

  private void dismissPasswordBanner() {
    // Stores the dismissal so later launches hide the banner through hidePasswordBannerIfDismissed
    // and updatePasswordBanner.
    userPreferences.setHasSeenIntro(true);
    passwordBannerView.setVisibility(View.GONE);
    slideMenu.unlockDrawer();
  }

  private void scrollListToTop() {
    recyclerView.scrollToPosition(0);
  }

  private void hidePasswordBannerIfDismissed() {
    if (userPreferences.hasSeenIntro()) {
      passwordBannerView.setVisibility(View.GONE);
    }
  }
}

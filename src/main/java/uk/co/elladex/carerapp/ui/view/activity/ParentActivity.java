/*
 * Base activity for the app's screens that wires dependency injection, NFC reading, locale,
 * toolbar and session handling into the Android lifecycle, and gives subclasses snackbar, toast
 * and navigation helpers. In onCreate the navigator component is built and injects the fields
 * before any of them is read. Then the layout from getLayoutResId is inflated and bound, and the
 * session manager is loaded and asked to sync. Each onResume restarts the session timer, attaches
 * NFC, records a screen view and calls refreshSessionState, which may show the progress overlay or
 * leave for the session screen. The activity is registered on the event bus only between onStart
 * and onStop, so the two onEventMainThread handlers fire only while it is started.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import app.di.ActivityModule;
import app.di.CurrentUserProvider;
import app.di.MessageJobModule;

import app.analytics.InteractionListener;

import app.injection.ActivityInjector;
import app.injection.JobHandler;

import app.meltavan.MeltaVanIntent;

import app.util.Session;

import app.forms.EmptyPlaceholder;
import app.forms.SessionManager;
import app.forms.Scheduler;
import app.forms.SyncService;
import app.forms.UserInteractionEvent;
import app.forms.ViewUtils;

import base.ActivityHost;

import navigation.ActivityTransition;

import androidx.core.content.ContextCompat;

import app.config2.FeatureFlags;

import jaldatia.ServiceFactory;

import de.greenrobot.event.EventBus;

import widget.SnackbarMaker;

import app.dialog.LoadingDialog;
import app.dialog.ProgressOverlay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.NfcTagHandler;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.ui.parameters.signature.CreateSignatureActivity;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.CreateSignatureFlagOnActivity;
import uk.co.elladex.carerapp.ui.meltavan.MeltaVanActivity;
import uk.co.elladex.carerapp.ui.signin.SignInActivity;
import uk.co.elladex.carerapp.ui.splash.SplashActivity;
import uk.co.elladex.carerapp.ui.view.custom.Toolbar;
import uk.co.elladex.carerapp.ui.view.custom.ToolbarNotificationView;
import uk.co.elladex.carerapp.ui.welcome.WelcomeActivity;
import uk.co.elladex.nfc.NfcManager2;

public abstract class ParentActivity extends AppCompatActivity implements ActivityHost {

  static {
    // Runs once when the class loads and turns on AppCompat's loading of vector drawables from
    // resources for the whole process.
    AppCompatDelegate
        .setCompatVectorFromResourcesEnabled(true);
  }

  /**
   * Flags that startActivityWithFlags adds to each intent it launches; subclasses append to this
   * list, for example one combined CLEAR_TOP | SINGLE_TOP entry.
   */
  protected List<Integer> intentFlags = new ArrayList<>();

  @BindView(2131363285)
  protected Toolbar toolbar;
  @BindView(2131363288)
  protected ToolbarNotificationView toolbarNotificationView;
  @Inject
  protected Session userSession;
  @Inject
  protected PersonQuery collectionStore;
  @Inject
  protected SnackbarMaker snackbarMaker;
  @Inject
  protected FeatureFlags preferencesStore;
  protected NfcManager2 nfcManager;

  @Inject
  InteractionListener analytics;
  @Inject
  EventBus activityTracker;
  @Inject
  ViewUtils viewUtils;
  @Inject
  NfcTagHandler appService;

  /**
   * Set by initNavigator during onCreate; subclasses call getNavigator after super.onCreate to
   * inject their own fields.
   */
  private ActivityInjector navigator;
  @Inject
  ProgressOverlay progressOverlay;
  @Inject
  OrganisationUnitCollection collectionRecord;
  @Inject
  LoadingDialog loadingDialog;
  @Inject
  Scheduler mainThreadExecutor;
  @Inject
  SessionManager sessionManager;
  @Inject
  SyncService syncService;
  @Inject
  ServiceFactory serviceFactory;

  /**
   * Builds the activity-scoped component from the application component, using the module from
   * createNavigatorFactory, and injects this activity through it. It must run before anything
   * reads userSession, sessionManager or the other injected fields.
   */
  private void initNavigator() {
    navigator = getAppComponent()
        .createJobBinding(createNavigatorFactory(), new CurrentUserProvider(),
            new MessageJobModule());
    navigator.injectParent(this);
  }

  private void initNfcManager() {
    // Created in onCreate and driven by onPause and onResume; read mode starts at once.
    nfcManager = new NfcManager2(this);
    nfcManager.startReadMode();
  }

  private void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  private void openSessionScreen() {
    // The splash screen never navigates away from itself here.
    if (this instanceof SplashActivity) {
      return;
    }

    startActivityWithFlags(new ActivityTransition(this),
        2130772030, 2130772031);
  }

  private void showSplashDialog() {
    if (this instanceof SplashActivity) {
      loadingDialog.show();
    }
  }

  private void overrideTransitionAnimation() {
    overridePendingTransition(2130772028, 2130772029);
  }

  /**
   * Only the language of the session's locale is kept, so a locale with a country becomes
   * language-only. That locale becomes the JVM default and is pushed into the base context's
   * resources. onCreate calls this before setContentView, so the layout is inflated with the
   * updated configuration.
   */
  private void applyLocale() {
    if (userSession.getLocale() != null) {
      Locale locale = new Locale(userSession.getLocale().getLanguage());
      Locale.setDefault(locale);
      Configuration config = new Configuration();
      config.locale = locale;
      getBaseContext().getResources().updateConfiguration(config,
          getBaseContext().getResources().getDisplayMetrics());
    }
  }

  private void configureToolbar() {
    // The toolbar binding is optional, so a layout without a toolbar leaves this null and the step
    // is skipped.
    if (toolbar != null) {
      setSupportActionBar(toolbar);

      // When the session has a person, the toolbar is also given the client found by that person's
      // id.
      if (userSession.hasPerson()) {
        toolbar.setSupportActionBar(this)
            .withClient(collectionStore.findPersonForInstance(userSession.getPerson().getId()));
      } else {
        toolbar.setSupportActionBar(this);
      }
    }
  }

  /**
   * Welcome and Logout never react to session state. If loading is in progress the overlay wins;
   * otherwise an expired session opens the session screen, except on MeltaVan, which is itself
   * that screen.
   */
  private void refreshSessionState() {
    if (this instanceof WelcomeActivity || this instanceof LogoutActivity) {
      return;
    }

    if (userSession.isLoading()) {
      progressOverlay.show();
    } else if (userSession.isSessionExpired() && !(this instanceof MeltaVanActivity)) {
      // On the splash screen openSessionScreen returns at once, so an expired session there only
      // shows the loading dialog. On other screens it navigates, and showSplashDialog does
      // nothing.
      openSessionScreen();
      showSplashDialog();
    }
  }

  /**
   * Protected so a subclass can supply a different module to initNavigator.
   */
  protected ActivityModule createNavigatorFactory() {
    return new ActivityModule(this);
  }

  public ActivityInjector getNavigator() {
    return navigator;
  }

  public String getScreenName() {
    return getClass().getSimpleName();
  }

  protected JobHandler getAppComponent() {
    return CarerApplication.from(this).getServiceComponent();
  }

  @Override
  public void showErrorSnackbar(int message) {
    // Long snackbar on the content view with a coloured background; the text may run to three
    // lines and gets a leading icon with padding.
    Snackbar snackbar = snackbarMaker.makeSnackbar(findViewById(android.R.id.content),
        getResources().getString(message), Snackbar.LENGTH_LONG);
    snackbar.getView()
        .setBackgroundColor(ContextCompat
            .getColor(this, 2131099807));
    TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
    tv.setMaxLines(3);
    tv.setCompoundDrawablesWithIntrinsicBounds(2131231226, 0, 0, 0);
    tv.setCompoundDrawablePadding(
        getResources().getDimensionPixelOffset(2131166190));
    snackbar.show();
  }

  protected void setViewsVisible(View... views) {
    viewUtils.setVisible(views);
  }

  protected void setRefreshColors(SwipeRefreshLayout refreshLayout) {
    refreshLayout.setColorSchemeResources(2131100550, 2131100552,
        2131100550, 2131100552);
  }

  @Override
  public void showToastOnMainThread(final String message) {
    mainThreadExecutor.runOnMainThread(() -> showToast(message));
  }

  protected void startActivityWithFlags(Intent intent, int animateIn, int animateOut) {
    // Each stored flag is OR-ed into the intent; with an empty list the intent is started
    // unchanged.
    if (!intentFlags.isEmpty()) {
      for (int flag : intentFlags) {
        intent.addFlags(flag);
      }
    }

    startActivity(intent);
    // The overridden startActivity has already applied the class's default transition; this then
    // requests the caller's animations.
    overridePendingTransition(animateIn, animateOut);
  }

  public void openMainScreen() {
    // The main screen is not reopened from itself or from the sign-in, welcome and splash screens.
    if (!(this instanceof MeltaVanActivity)
        && !(this instanceof SignInActivity)
        && !(this instanceof WelcomeActivity)
        && !(this instanceof SplashActivity)) {
      startActivityWithFlags(new MeltaVanIntent(this, true, false),
          2130772030, 2130772031);
    }
  }

  protected abstract int getLayoutResId();

  public boolean isSessionActive() {
    return sessionManager.isActive();
  }

  @Override
  public void showSnackbar(int message) {
    snackbarMaker.makeSnackbar(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
        .show();
  }

  @Override
  public void finish() {
    super.finish();
  }

  @Override
  public void showError(String message, Throwable error) {
    snackbarMaker.makeSnackbar(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
  }

  @Override
  public void showWarningSnackbar(String message) {
    Snackbar snackbar = snackbarMaker.makeSnackbar(findViewById(android.R.id.content), message,
        Snackbar.LENGTH_LONG);
    int color = ContextCompat.getColor(this, 2131100565);
    snackbar.getView().setBackgroundColor(color);
    int textColor = ContextCompat.getColor(this, 2131100565);
    snackbar.getView().setBackgroundColor(textColor);
    snackbar.show();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection comes first, because applyLocale, configureToolbar and the session calls below all
    // read injected fields.
    initNavigator();
    initNfcManager();

    // Every screen is locked to portrait except the two signature screens, which this code leaves
    // unlocked.
    if (!(this instanceof CreateSignatureActivity
        || this instanceof CreateSignatureFlagOnActivity)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    applyLocale();

    // Views must be inflated before ButterKnife binds them, and the toolbar must be bound before
    // configureToolbar reads it.
    setContentView(getLayoutResId());
    ButterKnife.bind(this);
    configureToolbar();

    // Settings are reloaded and this activity is registered with the session manager before the
    // sync attempt.
    sessionManager.loadSettings();
    sessionManager.setActivity(this);
    sessionManager.trySync();
  }

  @Override
  protected void onDestroy() {
    // Clears appService's progress indicator before the activity is destroyed.
    appService.hideProgress();
    super.onDestroy();
  }

  /**
   * Event bus callback, delivered on the main thread while registered; any EmptyPlaceholder event
   * makes the screen check the session state again.
   */
  public void onEventMainThread(EmptyPlaceholder currentUserEvent) {
    refreshSessionState();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Storing the new intent lets the following onResume pass it to nfcManager.handleIntent
    // instead of the launch intent.
    setIntent(intent);
  }

  @Override
  protected void onPause() {
    super.onPause();
    nfcManager.onActivityPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();

    sessionManager.loadSettings();
    // Resuming counts as activity, so the timeout restarts before trySync runs.
    sessionManager.start();
    sessionManager.setActivity(this);
    sessionManager.trySync();

    nfcManager.onActivityResume(this);

    // When the current intent is handled as an NFC intent, the tag handler's listener is attached
    // to receive its message.
    if (nfcManager.handleIntent(this, getIntent())) {
      nfcManager.addListener(appService.nfcMessageListener);
    }

    analytics.trackScreenView(this, getScreenName());
    refreshSessionState();
  }

  @Override
  protected void onStart() {
    super.onStart();
    activityTracker.register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    activityTracker.unregister(this);
    // Closes the overlay and loading dialog that refreshSessionState or showSplashDialog may have
    // shown.
    progressOverlay.dismiss();
    loadingDialog.dismiss();
  }

  @Override
  public void onUserInteraction() {
    // Touches on the splash screen never update the last-activity time, but every screen still
    // registers itself and tries a sync.
    if (!(this instanceof SplashActivity)) {
      sessionManager.setLastSyncTime(System.currentTimeMillis());
    }

    sessionManager.setActivity(this);
    sessionManager.trySync();
  }

  @Override
  public void closeScreen() {
    finish();
  }

  @Override
  public void startActivity(Intent intent) {
    super.startActivity(intent);
    // Every launch through this activity gets the same default transition, and
    // startActivityForResult does the same.
    overrideTransitionAnimation();
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    super.startActivityForResult(intent, requestCode);
    overrideTransitionAnimation();
  }


  @Override
  public void showToastFromResource(int message) {
    showToastOnMainThread(getString(message));
  }

  /**
   * An interaction reported through the event bus is treated like a touch on this screen.
   */
  public void onEventMainThread(UserInteractionEvent event) {
    onUserInteraction();
  }

  @Override
  public Context getContext() {
    return this;
  }
}

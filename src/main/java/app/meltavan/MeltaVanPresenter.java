/*
 * Drives a lock screen and its password unlock. attachView stores the view and at once shows the
 * locked state for the session's person, stamping the time the lock began. startAuthentication
 * then either queues a MeltaVanAuthRequestJob directly or, when the view says an unlock is
 * required, hands off to the inherited sign-in flow. The callback from getAuthCallback reads the
 * two flags at the moment it fires to choose between a retry, the parent's handling, an error, or
 * finishing the unlock and reporting how long the app stayed locked. attachView must run first,
 * because the later steps read the view field.
 */
package app.meltavan;

import androidx.core.util.Pair;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import network.callback.PostDataJobCallback;
import app.logout.LogoutDialogView;
import app.permission.PermissionChecker;
import app.progress.ProgressIndicator;
import jaldatia.ServiceFactory;
import app.session.UserSession;
import app.session.di.ErrorMessageMapper;
import auth.SignInPresenter;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import retrofit2.Response;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.MeltaVanAuthRequestJob;
import uk.co.elladex.carerapp.data.model.Person;

public class MeltaVanPresenter extends SignInPresenter {
   private final LogoutDialogView lockManager;
   private final UserSession userSession;
   private MeltaVanView view;
   private final ErrorMessageMapper errorMessageMapper;
   private final PermissionChecker permissionChecker;
   /**
    * Both flags start false and this class only ever sets them to true, so once set they stay set
    * for the presenter's lifetime. awaitingUnlock marks that the inherited flow was started;
    * authRetried marks that a retryable error caused a resubmission.
    */
   private boolean awaitingUnlock = false;
   private boolean authRetried = false;

   MeltaVanPresenter(InteractionListener interactionListener, Session session, ServiceFactory serviceFactory, JobManager jobManager, ProgressIndicator progressIndicator, LogoutDialogView lockManager, UserSession userSession, ErrorMessageMapper errorMessageMapper, PermissionChecker permissionChecker, FeatureFlags featureFlags) {
      super(interactionListener, session, serviceFactory, jobManager, progressIndicator, true, errorMessageMapper, featureFlags);
      this.lockManager = lockManager;
      this.userSession = userSession;
      this.errorMessageMapper = errorMessageMapper;
      this.permissionChecker = permissionChecker;
   }

   /**
    * Uses the username and falls back to the email only when the username is null.
    */
   private String getUserIdentifier() {
      String userId;
      if (this.session.getPerson().getUsername() == null) {
         userId = this.session.getPerson().getEmail();
      } else {
         userId = this.session.getPerson().getUsername();
      }

      return userId;
   }

   private void showLockState() {
      Person person = this.session.getPerson();
      if (person == null) {
         this.handleMissingUser();
      } else {
         // The lock screen needs either of the two permissions plus the session's lock setting.
         // The steps after this block run either way, so the photo, message and snackbar always
         // appear for a known person.
         if ((this.permissionChecker.hasPermission(PermissionChecker.LOCK_SCREEN_PERMISSION) || this.permissionChecker.hasPermission(PermissionChecker.LOCK_SCREEN_SECONDARY_PERMISSION)) && this.session.isLockEnabled()) {
            this.view.showLockScreen();
         }

         this.userSession.setOnboardingDone(true);
         // The timestamp recorded here is what getTimeInLockout later subtracts from the current
         // time.
         this.userSession.setLastSyncTimeIfUnset(System.currentTimeMillis());
         this.view.showUserPhoto(R.drawable.ic_start_screen_thumb, person.getDefaultPhoto().getUrl());
         MeltaVanView currentView = this.view;
         this.view.showLockMessage(String.format("%s\n%s", new Object[]{currentView.getString(R.string.string_locked_by_toolbar_title), person.getName()}));
         this.view.showSnackbar(R.string.meltavan_locked);
         this.analyticsTracker.trackEvent("Screen_Lockout_Lock");
      }
   }

   private void handleMissingUser() {
      this.analyticsTracker.recordException(new Exception("No user found"));
      // With no person, getUserLogin's try block throws and returns an empty string, so the crash
      // reporter receives an empty user id.
      this.crashReporter.setUserId(this.getUserLogin());
      this.view.showLoginScreen();
   }

   /**
    * Returns the milliseconds elapsed since the stored stamp. For example, a stamp of 1,000,000
    * read at 1,090,000 gives 90,000.
    */
   public long getTimeInLockout() {
      long lastSyncAt = this.userSession.getLastSyncAt();
      return System.currentTimeMillis() - lastSyncAt;
   }

   public void lockApp() {
      this.lockManager.showDialog();
   }

   public void attachView(MeltaVanView view) {
      super.attachView(view);
      this.view = view;
      this.showLockState();
   }

   @Override
   public PostDataJobCallback getAuthCallback() {
      return new PostDataJobCallback() {
         @Override
         public void onError(String message, Throwable error) {
            // A retryable error resubmits the job with retry set and marks authRetried. That flag
            // makes any later success take the local unlock branch instead of the parent's.
            if (MeltaVanPresenter.this.errorMessageMapper.logAndCheckRetryable(error)) {
               MeltaVanPresenter.this.authRetried = true;
               MeltaVanPresenter.this.submitAuthRequest(true);
            } else if (MeltaVanPresenter.this.awaitingUnlock && error != null) {
               // fall back to the regular sign-in flow, not this class's override
               MeltaVanPresenter.super.startAuthentication();
            } else {
               MeltaVanPresenter.this.view.showError(message, (Exception)null);
               MeltaVanPresenter.this.progressIndicator.dismiss();
            }

         }

         @Override
         public void onSuccess(Response response) {
            // Success goes to the parent's callback only when the inherited flow was started and
            // no retry has happened. Every other success, including one after a retry, finishes
            // the unlock here.
            if (MeltaVanPresenter.this.awaitingUnlock && !MeltaVanPresenter.this.authRetried) {
               MeltaVanPresenter.super.getAuthCallback().onSuccess(response);
            } else {
               MeltaVanPresenter.this.progressIndicator.dismiss();
               MeltaVanPresenter.this.userSession.setOnboardingDone(false);
               // The duration is read before clearLastSync runs, so it measures from the stamp
               // taken when the lock state was shown.
               MeltaVanPresenter.this.analyticsTracker.trackEvent("Screen_Lockout_Unlock", new Pair<>("time_in_lockout_screen", String.valueOf(MeltaVanPresenter.this.getTimeInLockout())));
               MeltaVanPresenter.this.userSession.clearLastSync();
               MeltaVanPresenter.this.view.onUnlocked();
            }

         }
      };
   }

   @Override
   protected String getUserLogin() {
      String login;
      try {
         // Any exception while reading the login, including one from a null person, yields an
         // empty string instead of propagating.
         login = this.session.getPerson().getLogin();
      } catch (Exception e) {
         login = "";
      }

      return login;
   }

   @Override
   public void startAuthentication() {
      // When no unlock is required, the custom job runs with retry false and awaitingUnlock keeps
      // its current value.
      if (!this.view.isUnlockRequired()) {
         this.submitAuthRequest(false);
      } else {
         this.awaitingUnlock = true;
         super.startAuthentication();
      }

   }

   public void submitAuthRequest(Boolean retry) {
      // Each job gets a fresh callback from getAuthCallback, and the password is read from the
      // view at the moment of submission.
      MeltaVanAuthRequestJob job = new MeltaVanAuthRequestJob(this.getUserLogin(), this.getUserIdentifier(), this.view.getPassword(), this.getAuthCallback(), retry, this.session.isLockEnabled());
      this.jobManager.addJobInBackground(job);
   }
}

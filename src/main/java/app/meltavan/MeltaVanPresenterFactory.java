/*
 * Supplies MeltaVanPresenter instances to the dependency graph. get() asks each of the ten
 * providers for a value, casts it to the matching constructor parameter type and passes it to
 * newInstance. newInstance calls the package-private presenter constructor, which compiles only
 * because this class sits in app.meltavan.
 */
package app.meltavan;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import app.logout.LogoutDialogView;
import app.permission.PermissionChecker;
import app.progress.ProgressIndicator;
import jaldatia.ServiceFactory;
import app.session.UserSession;
import app.session.di.ErrorMessageMapper;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dependency-injection factory for MeltaVanPresenter. Every get() call builds a new presenter with
 * fresh unlock and retry flags.
 */
public final class MeltaVanPresenterFactory implements Factory<MeltaVanPresenter> {
   /**
    * These are raw Provider fields, so the compiler cannot tell which provider feeds which slot.
    * The casts in get() are the only type check, and they run at call time.
    */
   private final Provider interactionListenerProvider;
   private final Provider sessionProvider;
   private final Provider serviceFactoryProvider;
   private final Provider jobManagerProvider;
   private final Provider progressIndicatorProvider;
   private final Provider lockManagerProvider;
   private final Provider userSessionProvider;
   private final Provider errorMessageMapperProvider;
   private final Provider permissionCheckerProvider;
   private final Provider featureFlagsProvider;

   /**
    * Only stores the providers and calls none of them, so building the factory creates no
    * dependencies. A null provider surfaces later as a NullPointerException in get().
    */
   public MeltaVanPresenterFactory(Provider interactionListenerProvider, Provider sessionProvider, Provider serviceFactoryProvider, Provider jobManagerProvider, Provider progressIndicatorProvider, Provider lockManagerProvider, Provider userSessionProvider, Provider errorMessageMapperProvider, Provider permissionCheckerProvider, Provider featureFlagsProvider) {
      this.interactionListenerProvider = interactionListenerProvider;
      this.sessionProvider = sessionProvider;
      this.serviceFactoryProvider = serviceFactoryProvider;
      this.jobManagerProvider = jobManagerProvider;
      this.progressIndicatorProvider = progressIndicatorProvider;
      this.lockManagerProvider = lockManagerProvider;
      this.userSessionProvider = userSessionProvider;
      this.errorMessageMapperProvider = errorMessageMapperProvider;
      this.permissionCheckerProvider = permissionCheckerProvider;
      this.featureFlagsProvider = featureFlagsProvider;
   }

   /**
    * Static equivalent of the constructor. Its argument order must match the constructor
    * one-for-one, which the compiler cannot check for raw providers.
    */
   public static MeltaVanPresenterFactory create(Provider interactionListenerProvider, Provider sessionProvider, Provider serviceFactoryProvider, Provider jobManagerProvider, Provider progressIndicatorProvider, Provider lockManagerProvider, Provider userSessionProvider, Provider errorMessageMapperProvider, Provider permissionCheckerProvider, Provider featureFlagsProvider) {
      return new MeltaVanPresenterFactory(interactionListenerProvider, sessionProvider, serviceFactoryProvider, jobManagerProvider, progressIndicatorProvider, lockManagerProvider, userSessionProvider, errorMessageMapperProvider, permissionCheckerProvider, featureFlagsProvider);
   }

   /**
    * Typed entry point that bypasses the providers, so each argument is checked at compile time.
    * Its order mirrors the MeltaVanPresenter constructor.
    */
   public static MeltaVanPresenter newInstance(InteractionListener interactionListener, Session session, ServiceFactory serviceFactory, JobManager jobManager, ProgressIndicator progressIndicator, LogoutDialogView lockManager, UserSession userSession, ErrorMessageMapper errorMessageMapper, PermissionChecker permissionChecker, FeatureFlags featureFlags) {
      return new MeltaVanPresenter(interactionListener, session, serviceFactory, jobManager, progressIndicator, lockManager, userSession, errorMessageMapper, permissionChecker, featureFlags);
   }

   @Override
   public MeltaVanPresenter get() {
      // Java evaluates the arguments left to right, so the providers are called in the listed
      // order. A provider that throws, or returns the wrong type, stops construction before any
      // presenter exists.
      return newInstance((InteractionListener)this.interactionListenerProvider.get(), (Session)this.sessionProvider.get(), (ServiceFactory)this.serviceFactoryProvider.get(), (JobManager)this.jobManagerProvider.get(), (ProgressIndicator)this.progressIndicatorProvider.get(), (LogoutDialogView)this.lockManagerProvider.get(), (UserSession)this.userSessionProvider.get(), (ErrorMessageMapper)this.errorMessageMapperProvider.get(), (PermissionChecker)this.permissionCheckerProvider.get(), (FeatureFlags)this.featureFlagsProvider.get());
   }
}

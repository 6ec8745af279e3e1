/*
 * Dagger Factory for LogoutSyncPresenter, holding one Provider for each of the eight constructor
 * dependencies. get() reads every provider on each call and builds a new presenter through
 * newInstance. Whether collaborators are shared between presenters therefore depends only on how
 * each provider is scoped. create and newInstance let wiring code build the factory or a presenter
 * without calling the constructors directly.
 */
package app.logout;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import javax.inject.Provider;
import app.session.UserSession;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.business.sync.SyncScheduler;
import uk.co.elladex.carerapp.business.sync.WriteAheadLog;

import jaldatia.LogoutTrackerReporter;

import app.forms.NetworkUtils;

public final class LogoutSyncPresenterFactory implements Factory<LogoutSyncPresenter> {
    private final Provider<InteractionListener> analyticsProvider;

    private final Provider<FeatureFlags> featureFlagsProvider;

    private final Provider<LogoutTrackerReporter> sessionCleanerProvider;

    private final Provider<UserSession> localDatabaseProvider;

    private final Provider<SyncScheduler> syncQueueProvider;

    /**
     * Supplies the presenter's writeAheadLog, which decides at attach time whether a sync and
     * progress poll start.
     */
    private final Provider<WriteAheadLog> logProvider;

    private final Provider<JobManager> jobManagerProvider;

    /**
     * Supplies the connectivity checker that picks the online or offline count text.
     */
    private final Provider<NetworkUtils> dispatcherProvider;

    public LogoutSyncPresenterFactory(Provider<InteractionListener> analyticsProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<LogoutTrackerReporter> sessionCleanerProvider, Provider<UserSession> localDatabaseProvider, Provider<SyncScheduler> syncQueueProvider, Provider<WriteAheadLog> logProvider, Provider<JobManager> jobManagerProvider, Provider<NetworkUtils> dispatcherProvider) {
        this.analyticsProvider = analyticsProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.sessionCleanerProvider = sessionCleanerProvider;
        this.localDatabaseProvider = localDatabaseProvider;
        this.syncQueueProvider = syncQueueProvider;
        this.logProvider = logProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static LogoutSyncPresenterFactory create(Provider<InteractionListener> analyticsProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<LogoutTrackerReporter> sessionCleanerProvider, Provider<UserSession> localDatabaseProvider, Provider<SyncScheduler> syncQueueProvider, Provider<WriteAheadLog> logProvider, Provider<JobManager> jobManagerProvider, Provider<NetworkUtils> dispatcherProvider) {
        return new LogoutSyncPresenterFactory(analyticsProvider, featureFlagsProvider, sessionCleanerProvider, localDatabaseProvider, syncQueueProvider, logProvider, jobManagerProvider, dispatcherProvider);
    }

    /**
     * Arguments pass through in constructor order; all eight parameter types differ, so a
     * misordered call fails to compile.
     */
    public static LogoutSyncPresenter newInstance(InteractionListener analytics, FeatureFlags featureFlags, LogoutTrackerReporter sessionCleaner, UserSession localDatabase, SyncScheduler syncQueue, WriteAheadLog log, JobManager jobManager, NetworkUtils dispatcher) {
        return new LogoutSyncPresenter(analytics, featureFlags, sessionCleaner, localDatabase, syncQueue, log, jobManager, dispatcher);
    }

    @Override
    public LogoutSyncPresenter get() {
        return newInstance(analyticsProvider.get(), featureFlagsProvider.get(), sessionCleanerProvider.get(), localDatabaseProvider.get(), syncQueueProvider.get(), logProvider.get(), jobManagerProvider.get(), dispatcherProvider.get());
    }
}

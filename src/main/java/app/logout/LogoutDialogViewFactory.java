/*
 * Dagger Factory that builds a LogoutDialogView from four providers, one for each constructor
 * argument. get() calls each provider once and passes the results to newInstance, so every call
 * returns a new view. create and newInstance let wiring code build the factory or the view without
 * calling the constructors directly.
 */
package app.logout;

import android.app.Activity;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.business.sync.WriteAheadLog;

import app.analytics.InteractionListener;
import javax.inject.Provider;

public final class LogoutDialogViewFactory implements Factory<LogoutDialogView> {
    private final Provider<Activity> activityProvider;

    private final Provider<LogoutPresenter> presenterProvider;

    private final Provider<WriteAheadLog> logProvider;

    private final Provider<InteractionListener> analyticsProvider;

    public LogoutDialogViewFactory(Provider<Activity> activityProvider, Provider<LogoutPresenter> presenterProvider, Provider<WriteAheadLog> logProvider, Provider<InteractionListener> analyticsProvider) {
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
        this.logProvider = logProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static LogoutDialogViewFactory create(Provider<Activity> activityProvider, Provider<LogoutPresenter> presenterProvider, Provider<WriteAheadLog> logProvider, Provider<InteractionListener> analyticsProvider) {
        return new LogoutDialogViewFactory(activityProvider, presenterProvider, logProvider, analyticsProvider);
    }

    public static LogoutDialogView newInstance(Activity activity, LogoutPresenter presenter, WriteAheadLog pendingLog, InteractionListener analytics) {
        return new LogoutDialogView(activity, presenter, pendingLog, analytics);
    }

    /**
     * Provider order matches the LogoutDialogView constructor: activity, presenter, write-ahead
     * log, analytics.
     */
    @Override
    public LogoutDialogView get() {
        return newInstance(activityProvider.get(), presenterProvider.get(), logProvider.get(), analyticsProvider.get());
    }
}

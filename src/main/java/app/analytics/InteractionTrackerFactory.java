/*
 * Dagger factory that builds an InteractionTracker from a FirebaseAnalyticsTracker provider and a
 * NetworkUtils provider. Each get call asks both providers again and constructs a new tracker, and
 * since the constructor stores itself as the static instance, the newest one built becomes what
 * InteractionTracker.getInstance returns. A provider giving the wrong type fails at the cast.
 */
package app.analytics;

import app.forms.NetworkUtils;

import dagger.internal.Factory;

public final class InteractionTrackerFactory implements Factory<InteractionTracker> {

    private final javax.inject.Provider trackerDependencyProvider;

    private final javax.inject.Provider repositoryProvider;

    public InteractionTrackerFactory(javax.inject.Provider trackerDependencyProvider, javax.inject.Provider repositoryProvider) {
        this.trackerDependencyProvider = trackerDependencyProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static InteractionTrackerFactory create(javax.inject.Provider trackerDependencyProvider, javax.inject.Provider repositoryProvider) {
        return new InteractionTrackerFactory(trackerDependencyProvider, repositoryProvider);
    }

    public static InteractionTracker provideInstance(FirebaseAnalyticsTracker trackerDependency, NetworkUtils repository) {
        return new InteractionTracker(trackerDependency, repository);
    }

    @Override public InteractionTracker get() {
        return provideInstance((FirebaseAnalyticsTracker) trackerDependencyProvider.get(), (NetworkUtils) repositoryProvider
                .get());
    }
}

/*
 * Dagger factory for InteractionComparator: get asks the stored provider for a Session, and
 * newInstance wraps it in a new comparator. That comparator reads the care-home setting from this
 * session on every comparison to choose address or name as the last tie-break.
 */
package sorting;

import app.util.Session;

import dagger.internal.Factory;

public final class InteractionComparatorFactory implements Factory<InteractionComparator> {
    private final javax.inject.Provider<Session> sessionProvider;

    public InteractionComparatorFactory(javax.inject.Provider<Session> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static InteractionComparatorFactory create(javax.inject.Provider<Session> sessionProvider) {
        return new InteractionComparatorFactory(sessionProvider);
    }

    public static InteractionComparator newInstance(Session session) {
        return new InteractionComparator(session);
    }

    @Override
    public InteractionComparator get() {
        return newInstance(sessionProvider.get());
    }
}

/*
 * Dagger factory that builds ResultSorter objects: each call to get takes a Session from the
 * stored provider and passes it to newInstance, which wraps it in a new sorter. create makes a new
 * factory on every call instead of sharing one.
 */
package sorting;

import app.util.Session;

import dagger.internal.Factory;

public final class ClientListSorterFactory implements Factory {
    private final javax.inject.Provider<Session> sessionProvider;

    public ClientListSorterFactory(javax.inject.Provider<Session> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static ClientListSorterFactory create(javax.inject.Provider<Session> sessionProvider) {
        return new ClientListSorterFactory(sessionProvider);
    }

    public static ResultSorter newInstance(Session session) {
        return new ResultSorter(session);
    }

    @Override
    public ResultSorter get() {
        return newInstance(sessionProvider.get());
    }
}

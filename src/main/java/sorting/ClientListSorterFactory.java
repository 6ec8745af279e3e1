package sorting;

import app.util.Session;

import dagger.internal.Factory;

/**
 * Each get() builds a new ResultSorter with the Session the provider returns at that moment.
 */
public final class ClientListSorterFactory implements Factory {
    private final v5.Provider<Session> sessionProvider;

    public ClientListSorterFactory(v5.Provider<Session> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static ClientListSorterFactory create(v5.Provider<Session> sessionProvider) {
        return new ClientListSorterFactory(sessionProvider);
    }

    public static ResultSorter newInstance(Session session) {
        return new ResultSorter(session);
    }

    @Override
    public ResultSorter get() {
        // The Session is fetched per call, not held by the factory.
        return newInstance(sessionProvider.get());
    }
}

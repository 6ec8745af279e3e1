/*
 * Dagger-style factory for NetworkUtils. get pulls a Context and a Scheduler from the two
 * providers on each call and builds a new NetworkUtils through newInstance, while create only
 * stores the providers.
 */
package app.forms;

import android.content.Context;
import dagger.internal.Factory;

public final class ConnectivityCheckerFactory implements Factory {

    private final javax.inject.Provider contextProvider;

    private final javax.inject.Provider executorProvider;

    public ConnectivityCheckerFactory(javax.inject.Provider provider,
                                      javax.inject.Provider provider2) {
        this.contextProvider = provider;
        this.executorProvider = provider2;
    }

    public static ConnectivityCheckerFactory create(
            javax.inject.Provider provider, javax.inject.Provider provider2) {
        return new ConnectivityCheckerFactory(provider, provider2);
    }

    public static NetworkUtils newInstance(Context context, Scheduler executor) {
        return new NetworkUtils(context, executor);
    }

    @Override  // javax.inject.Provider
    public NetworkUtils get() {
        // Provider order matters: the first must supply a Context and the second a Scheduler, or
        // the casts fail.
        return newInstance((Context) this.contextProvider.get(), (Scheduler) this.executorProvider.get());
    }

}

/*
 * Provides an ApiClient for dependency injection by taking the current Session from its provider
 * and passing it to the ApiClient constructor; every get call builds a new client, and the static
 * methods build one without injection.
 */
package app.mapper;

import javax.inject.Provider;
import app.util.Session;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory<ApiClient> {
    private final Provider<Session> configProvider;

    public ServiceFactory(Provider<Session> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public ApiClient get() {
        return newService((Session) this.configProvider.get());
    }

    public static ServiceFactory create(Provider<Session> configProvider) {
        return new ServiceFactory(configProvider);
    }

    public static ApiClient newService(Session config) {
        return new ApiClient(config);
    }
}

/*
 * Creates ClientDashboardQuery objects on demand for Dagger. The providers are stored as given and
 * read only inside get, the first for the ModelContext and the second for the InteractionListener,
 * so swapping them causes a ClassCastException. newInstance lets code that already has both values
 * build the query without providers.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientDashboardQueryFactory implements Factory<ClientDashboardQuery> {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ClientDashboardQueryFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public ClientDashboardQuery get() {
        return newInstance((ModelContext) this.firstProvider.get(), (InteractionListener) this.secondProvider.get());
    }

    public static ClientDashboardQueryFactory create(Provider firstProvider, Provider secondProvider) {
        return new ClientDashboardQueryFactory(firstProvider, secondProvider);
    }

    public static ClientDashboardQuery newInstance(ModelContext context, InteractionListener listener) {
        return new ClientDashboardQuery(context, listener);
    }
}

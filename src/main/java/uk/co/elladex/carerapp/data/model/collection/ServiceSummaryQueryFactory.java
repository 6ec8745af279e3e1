/*
 * Creates ServiceSummaryQuery instances for Dagger. get reads the first provider as a ModelContext
 * and the second as an InteractionListener each time it runs, so it returns a new query per call
 * rather than a shared one. create builds the factory from the providers, and newInstance builds a
 * query from the two values directly.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceSummaryQueryFactory implements Factory<ServiceSummaryQuery> {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ServiceSummaryQueryFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public ServiceSummaryQuery get() {
        return newInstance((ModelContext) this.firstProvider.get(), (InteractionListener) this.secondProvider.get());
    }

    public static ServiceSummaryQueryFactory create(Provider firstProvider, Provider secondProvider) {
        return new ServiceSummaryQueryFactory(firstProvider, secondProvider);
    }

    public static ServiceSummaryQuery newInstance(ModelContext context, InteractionListener listener) {
        return new ServiceSummaryQuery(context, listener);
    }
}

/*
 * Hands Dagger a fresh RiskAssessmentQuery on each get, built from the ModelContext given by the
 * first provider and the InteractionListener given by the second. The static create builds the
 * factory itself, and newInstance builds a query without providers. Both casts in get throw
 * ClassCastException if a provider yields something else.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RiskAssessmentQueryFactory implements Factory<RiskAssessmentQuery> {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public RiskAssessmentQueryFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public RiskAssessmentQuery get() {
        return newInstance((ModelContext) this.firstProvider.get(), (InteractionListener) this.secondProvider.get());
    }

    public static RiskAssessmentQueryFactory create(Provider firstProvider, Provider secondProvider) {
        return new RiskAssessmentQueryFactory(firstProvider, secondProvider);
    }

    public static RiskAssessmentQuery newInstance(ModelContext context, InteractionListener listener) {
        return new RiskAssessmentQuery(context, listener);
    }
}

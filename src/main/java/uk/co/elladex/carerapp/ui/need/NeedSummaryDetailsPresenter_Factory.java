/*
 * Builds need details presenters from four providers. Each get call asks every provider for a
 * value and passes them to newInstance, so this factory keeps no presenter of its own. create
 * wraps ready providers, and newInstance builds a presenter from dependencies that are already
 * resolved.
 */
package uk.co.elladex.carerapp.ui.need;

import app.analytics.InteractionListener;
import dagger.internal.Factory;
import app.config2.FeatureFlags;
import uk.co.elladex.carerapp.data.model.collection.NeedQuery;
import javax.inject.Provider;
import watchers.Database;

public final class NeedSummaryDetailsPresenter_Factory implements Factory<NeedSummaryDetailsPresenter> {

    private final Provider<InteractionListener> analyticsProvider;

    private final Provider<Database> formatterProvider;

    private final Provider<FeatureFlags> featureFlagsProvider;

    private final Provider<NeedQuery> needCollectionProvider;

    public NeedSummaryDetailsPresenter_Factory(Provider<InteractionListener> analyticsProvider, Provider<Database> formatterProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<NeedQuery> needCollectionProvider) {
        this.analyticsProvider = analyticsProvider;
        this.formatterProvider = formatterProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.needCollectionProvider = needCollectionProvider;
    }

    @Override
    public NeedSummaryDetailsPresenter get() {
        // The provider order must match the presenter constructor: analytics, formatter, flags,
        // then query.
        return newInstance(analyticsProvider.get(), formatterProvider.get(), featureFlagsProvider.get(), needCollectionProvider.get());
    }

    public static NeedSummaryDetailsPresenter_Factory create(Provider<InteractionListener> analyticsProvider, Provider<Database> formatterProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<NeedQuery> needCollectionProvider) {
        return new NeedSummaryDetailsPresenter_Factory(analyticsProvider, formatterProvider, featureFlagsProvider, needCollectionProvider);
    }

    public static NeedSummaryDetailsPresenter newInstance(InteractionListener analytics, Database formatter, FeatureFlags featureFlags, NeedQuery needCollection) {
        return new NeedSummaryDetailsPresenter(analytics, formatter, featureFlags, needCollection);
    }
}

/*
 * Builds ParameterMapper instances for dependency injection from two providers, one for the error
 * reporter and one for the choice transformer. Each get call asks both providers again and
 * constructs a new mapper, while the static create and newParameterMapper build the factory or the
 * mapper directly without injection.
 */
package app.mapper;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ParameterMapperFactory implements Factory<ParameterMapper> {
    private final Provider<InteractionListener> errorReporterProvider;
    private final Provider<CoercedChoiceTransformer> helperProvider;

    public ParameterMapperFactory(Provider<InteractionListener> errorReporterProvider, Provider<CoercedChoiceTransformer> helperProvider) {
        this.errorReporterProvider = errorReporterProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Providers are queried on every call, not at construction, so each mapper gets whatever
     * instances they hand out at that moment.
     */
    @Override
    public ParameterMapper get() {
        return newParameterMapper((InteractionListener) this.errorReporterProvider.get(), (CoercedChoiceTransformer) this.helperProvider.get());
    }

    public static ParameterMapperFactory create(Provider<InteractionListener> errorReporterProvider, Provider<CoercedChoiceTransformer> helperProvider) {
        return new ParameterMapperFactory(errorReporterProvider, helperProvider);
    }

    public static ParameterMapper newParameterMapper(InteractionListener errorReporter, CoercedChoiceTransformer helper) {
        return new ParameterMapper(errorReporter, helper);
    }
}

/*
 * Dagger factory that makes a new ChartDataBuilder on every get call, giving it the
 * ParameterFilter from the provider. newInstance builds one directly from a given filter.
 */
package app.history;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChartDataBuilderFactory implements Factory {
    private final Provider provider;

    public ChartDataBuilderFactory(Provider provider) {
        this.provider = provider;
    }

    public static ChartDataBuilderFactory create(Provider provider) {
        return new ChartDataBuilderFactory(provider);
    }

    public static ChartDataBuilder newInstance(ParameterFilter parameterFilter) {
        return new ChartDataBuilder(parameterFilter);
    }

    @Override
    public ChartDataBuilder get() {
        return newInstance((ParameterFilter) provider.get());
    }
}

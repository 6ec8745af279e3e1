/*
 * Dagger factory for ParameterFilter. The factory itself is a single shared instance, created
 * lazily the first time getInstance loads the holder class. Every get call returns a new
 * ParameterFilter.
 */
package app.history;

import dagger.internal.Factory;

public final class ParameterFilterFactory implements Factory {
    public static ParameterFilterFactory getInstance() {
        return ParameterFilterFactory.InstanceHolder.INSTANCE;
    }

    public static ParameterFilter newInstance() {
        return new ParameterFilter();
    }

    @Override
    public ParameterFilter get() {
        return newInstance();
    }

    private abstract static class InstanceHolder {
        private static final ParameterFilterFactory INSTANCE = new ParameterFilterFactory();
    }
}

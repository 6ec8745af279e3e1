/*
 * Dagger factory exposed as one shared instance; get builds a new ComputedParameterTransformer
 * each time, each with its own id counter.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ComputedParameterTransformerFactory implements Factory<ComputedParameterTransformer> {

    public static ComputedParameterTransformerFactory getInstance() {
        return ComputedParameterTransformerFactory.InstanceHolder.instance;
    }

    @Override
    public ComputedParameterTransformer get() {
        return newInstance();
    }

    public static ComputedParameterTransformer newInstance() {
        return new ComputedParameterTransformer();
    }

    /**
     * Class initialisation on first use creates the shared factory exactly once.
     */
    private static abstract class InstanceHolder {
        private static final ComputedParameterTransformerFactory instance = new ComputedParameterTransformerFactory();

    }

}

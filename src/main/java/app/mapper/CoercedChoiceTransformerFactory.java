/*
 * Dagger factory for CoercedChoiceTransformer, which takes no dependencies: getInstance returns
 * one lazily created factory, and create and get each return a new transformer.
 */
package app.mapper;

import dagger.internal.Factory;

public final class CoercedChoiceTransformerFactory implements Factory<CoercedChoiceTransformer> {
    public static CoercedChoiceTransformerFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static CoercedChoiceTransformer create() {
        return new CoercedChoiceTransformer();
    }

    @Override
    public CoercedChoiceTransformer get() {
        return create();
    }

    /**
     * Holds the shared factory so that it is built on the first getInstance call.
     */
    private abstract static class SingletonHolder {
        private static final CoercedChoiceTransformerFactory INSTANCE =
            new CoercedChoiceTransformerFactory();
    }
}

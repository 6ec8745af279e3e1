/*
 * Supplies DataSetsTranslationMapper objects for injection. The mapper needs no arguments, so the
 * factory has no fields and get only forwards to newInstance.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * Returns one shared factory instance; get() builds a new DataSetsTranslationMapper each time.
 */
public final class DataSetsTranslationMapperFactory implements Factory<DataSetsTranslationMapper> {

    public static DataSetsTranslationMapperFactory getInstance() {
        return DataSetsTranslationMapperFactory.InstanceHolder.instance;
    }

    @Override
    public DataSetsTranslationMapper get() {
        return newInstance();
    }

    public static DataSetsTranslationMapper newInstance() {
        return new DataSetsTranslationMapper();
    }

    /**
     * Initialised only when getInstance first reads it, which gives one lazily made factory
     * without locking.
     */
    private static abstract class InstanceHolder {
        private static final DataSetsTranslationMapperFactory instance = new DataSetsTranslationMapperFactory();

    }

}

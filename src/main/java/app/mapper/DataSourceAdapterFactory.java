/*
 * Supplies DataSourceAdapter objects for injection. The adapter is built without arguments, so the
 * factory holds nothing and get defers to newInstance.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * Returns one shared factory instance; get() builds a new DataSourceAdapter each time.
 */
public final class DataSourceAdapterFactory implements Factory<DataSourceAdapter> {

    public static DataSourceAdapterFactory getInstance() {
        return DataSourceAdapterFactory.InstanceHolder.instance;
    }

    @Override
    public DataSourceAdapter get() {
        return newInstance();
    }

    public static DataSourceAdapter newInstance() {
        return new DataSourceAdapter();
    }

    /**
     * The JVM loads this holder on the first getInstance call, so the single factory is made
     * lazily.
     */
    private static abstract class InstanceHolder {
        private static final DataSourceAdapterFactory instance = new DataSourceAdapterFactory();

    }

}

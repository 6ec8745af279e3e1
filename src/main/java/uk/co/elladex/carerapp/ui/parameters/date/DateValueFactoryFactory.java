/*
 * Dagger factory for DateValueFactory. One factory instance is held in SingletonHolder and created
 * on first access, while get and newFactory each build a fresh DateValueFactory on every call.
 */
package uk.co.elladex.carerapp.ui.parameters.date;

import dagger.internal.Factory;

public final class DateValueFactoryFactory implements Factory<DateValueFactory> {
    private static final class SingletonHolder {
        private static final DateValueFactoryFactory INSTANCE = new DateValueFactoryFactory();
    }

    @Override
    public DateValueFactory get() {
        return DateValueFactoryFactory.newFactory();
    }

    public static DateValueFactoryFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static DateValueFactory newFactory() {
        return new DateValueFactory();
    }
}

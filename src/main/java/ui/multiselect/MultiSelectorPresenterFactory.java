/*
 * Dagger factory for MultiSelectorPresenter. get() and newInstance() build a new presenter on
 * every call, while create() returns the one factory held in InstanceHolder.
 */
package ui.multiselect;

import dagger.internal.Factory;

public final class MultiSelectorPresenterFactory implements Factory {

    private static abstract class InstanceHolder {
        /**
         * Created when create() first touches the holder class, through class initialisation.
         */
        private static final MultiSelectorPresenterFactory INSTANCE = new MultiSelectorPresenterFactory();
    }

    public static MultiSelectorPresenterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MultiSelectorPresenter newInstance() {
        return new MultiSelectorPresenter();
    }

    @Override
    public MultiSelectorPresenter get() {
        return newInstance();
    }
}

/*
 * Dagger factory that builds a new TabPagerAdapter on each get(), using a context and three
 * MessagesPresenter providers. newInstance lets callers pass the instances directly.
 */
package app.ui;

import android.content.Context;

import dagger.internal.Factory;

import ui.views.MessagesPresenter;

import javax.inject.Provider;

public final class TabPagerAdapterFactory implements Factory
{
    private final Provider contextProvider;
    private final Provider firstPageProvider;
    private final Provider secondPageProvider;
    private final Provider thirdPageProvider;

    public TabPagerAdapterFactory(Provider context, Provider first, Provider second, Provider third) {
        this.contextProvider = context;
        this.firstPageProvider = first;
        this.secondPageProvider = second;
        this.thirdPageProvider = third;
    }

    public static TabPagerAdapterFactory create(Provider contextProvider, Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new TabPagerAdapterFactory(contextProvider, firstProvider, secondProvider, thirdProvider);
    }

    public static TabPagerAdapter newInstance(Context context, MessagesPresenter first, MessagesPresenter second, MessagesPresenter third) {
        return new TabPagerAdapter(context, first, second, third);
    }

    @Override
    public TabPagerAdapter get() {
        // Providers are read in constructor order, first, second, third, and each result is cast,
        // so a wrongly typed value throws ClassCastException.
        return newInstance((Context)this.contextProvider.get(), (MessagesPresenter)this.firstPageProvider.get(), (MessagesPresenter)this.secondPageProvider.get(), (MessagesPresenter)this.thirdPageProvider.get());
    }
}

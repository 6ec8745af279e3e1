package app.ui;

import android.content.Context;

import dagger.internal.Factory;

import ui.views.MessagesPresenter;

import v5.a_2;

/**
 * Argument order fixes tab order: first, second and third become tabs 0, 1 and 2. Each get()
 * builds a new adapter, and init() still has to be called on it.
 */
public final class TabPagerAdapterFactory implements Factory
{
    private final a_2 contextProvider;
    private final a_2 firstPageProvider;
    private final a_2 secondPageProvider;
    private final a_2 thirdPageProvider;

    public TabPagerAdapterFactory(a_2 context, a_2 first, a_2 second, a_2 third) {
        this.contextProvider = context;
        this.firstPageProvider = first;
        this.secondPageProvider = second;
        this.thirdPageProvider = third;
    }

    public static TabPagerAdapterFactory create(a_2 contextProvider, a_2 firstProvider, a_2 secondProvider, a_2 thirdProvider) {
        return new TabPagerAdapterFactory(contextProvider, firstProvider, secondProvider, thirdProvider);
    }

    public static TabPagerAdapter newInstance(Context context, MessagesPresenter first, MessagesPresenter second, MessagesPresenter third) {
        return new TabPagerAdapter(context, first, second, third);
    }

    @Override
    public TabPagerAdapter get() {
        return newInstance((Context)this.contextProvider.get(), (MessagesPresenter)this.firstPageProvider.get(), (MessagesPresenter)this.secondPageProvider.get(), (MessagesPresenter)this.thirdPageProvider.get());
    }
}

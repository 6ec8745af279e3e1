/*
 * Dagger factory that builds a NeedsSummaryListAdapter from a Context and a Database. get() takes
 * one value from each provider, casts it and hands both to newInstance, which calls the adapter
 * constructor; create() only wraps the constructor.
 */
package app.needs;

import android.content.Context;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.ui.needs.NeedsSummaryListAdapter;

import javax.inject.Provider;

import watchers.Database;

public final class NeedsSummaryListAdapterFactory implements Factory<NeedsSummaryListAdapter> {
    /**
     * Raw Provider fields: get() casts their results. contextProvider must yield a Context and
     * dataProvider a Database.
     */
    private final Provider contextProvider;
    /**
     * Holds the Database provider passed as the second constructor argument.
     */
    private final Provider dataProvider;

    public NeedsSummaryListAdapterFactory(Provider<Context> contextProvider,
                                          Provider<Database> formatterProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = formatterProvider;
    }

    public static NeedsSummaryListAdapterFactory create(Provider<Context> contextProvider,
                                                        Provider<Database> formatterProvider) {
        return new NeedsSummaryListAdapterFactory(contextProvider, formatterProvider);
    }

    /**
     * Lets callers build the adapter directly from ready values without any providers.
     */
    public static NeedsSummaryListAdapter newInstance(Context context, Database formatter) {
        return new NeedsSummaryListAdapter(context, formatter);
    }

    @Override
    public NeedsSummaryListAdapter get() {
        // Each call asks both providers again and builds a new adapter; whether the Context and
        // Database are shared depends on how those providers are scoped.
        return newInstance((Context) contextProvider.get(), (Database) dataProvider.get());
    }
}

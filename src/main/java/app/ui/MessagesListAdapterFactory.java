/*
 * Dagger factory that stores five providers and fetches nothing until get() is called. create and
 * the constructor only keep references, while newInstance builds the adapter from instances the
 * caller already holds.
 */
package app.ui;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import imaging.ImageLoader2;

import app.session.PrefsStore;
import app.session.UserSession;

import uk.co.elladex.carerapp.ui.adapters.MessagesListAdapter;

import javax.inject.Provider;

/**
 * Each get() builds a new adapter. Field names differ from what they hold: repositoryProvider
 * supplies an ImageLoader2, sessionProvider a PrefsStore and helperProvider a UserSession, passed
 * in that order.
 */
public final class MessagesListAdapterFactory implements Factory
{
    private final Provider contextProvider;
    private final Provider repositoryProvider;
    private final Provider gsonProvider;
    private final Provider sessionProvider;
    private final Provider helperProvider;

    /**
     * Parameters come in the same order as the fields and newInstance arguments, and swapping two
     * of them would only fail when get() casts their values.
     */
    public MessagesListAdapterFactory(Provider contextProvider, Provider repositoryProvider, Provider gsonProvider, Provider sessionProvider, Provider helperProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.sessionProvider = sessionProvider;
        this.helperProvider = helperProvider;
    }

    public static MessagesListAdapterFactory create(Provider contextProvider, Provider repositoryProvider, Provider gsonProvider, Provider sessionProvider, Provider helperProvider) {
        return new MessagesListAdapterFactory(contextProvider, repositoryProvider, gsonProvider, sessionProvider, helperProvider);
    }

    /**
     * Skips the providers completely, for callers that already have every dependency.
     */
    public static MessagesListAdapter newInstance(Context context, ImageLoader2 repository, Gson gson, PrefsStore session, UserSession userSession) {
        return new MessagesListAdapter(context, repository, gson, session, userSession);
    }

    @Override
    public MessagesListAdapter get() {
        // Each call asks every provider again, so whether instances are shared depends on how each
        // provider is scoped; a wrongly typed value throws ClassCastException.
        return newInstance((Context)this.contextProvider.get(), (ImageLoader2)this.repositoryProvider.get(), (Gson)this.gsonProvider.get(), (PrefsStore)this.sessionProvider.get(), (UserSession)this.helperProvider.get());
    }
}

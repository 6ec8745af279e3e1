/*
 * A dependency-injection factory that builds SupportingDocumentOpener from five providers,
 * matching the constructor's context, analytics, MIME resolver, missing-file dialog and Gson
 * arguments.
 */
package app.forms;

import android.content.Context;

import app.analytics.InteractionListener;
import app.util.FileUploadCache;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dialogs.MissingFileDialog;
import javax.inject.Provider;

public final class SupportingDocumentOpenerFactory implements Factory {
    private final Provider contextProvider;
    private final Provider analyticsProvider;
    private final Provider mimeTypeResolverProvider;
    private final Provider missingFileDialogProvider;


    private final Provider gsonProvider;

    /**
     * The providers are kept as given; none is read until get is called.
     */
    public SupportingDocumentOpenerFactory(Provider contextProvider,
                                           Provider analyticsProvider,
                                           Provider mimeTypeResolverProvider,
                                           Provider missingFileDialogProvider, Provider gsonProvider) {
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.mimeTypeResolverProvider = mimeTypeResolverProvider;
        this.missingFileDialogProvider = missingFileDialogProvider;


        this.gsonProvider = gsonProvider;
    }

    /**
     * A static entry point that wraps the five providers; it behaves the same as calling the
     * constructor.
     */
    public static SupportingDocumentOpenerFactory create(Provider contextProvider,
                                                         Provider analyticsProvider,
                                                         Provider mimeTypeResolverProvider,
                                                         Provider missingFileDialogProvider, Provider gsonProvider) {
        return new SupportingDocumentOpenerFactory(contextProvider, analyticsProvider,
                mimeTypeResolverProvider, missingFileDialogProvider, gsonProvider);
    }

    /**
     * Builds an opener from dependencies already in hand, with the arguments in constructor order;
     * get also ends up here.
     */
    public static SupportingDocumentOpener newInstance(Context ctx,
                                                       InteractionListener analytics,
                                                       FileUploadCache mimeTypeResolver,
                                                       MissingFileDialog missingFileDialog,
                                                       Gson gson) {
        return new SupportingDocumentOpener(ctx, analytics, mimeTypeResolver, missingFileDialog, gson);
    }

    /**
     * Each call reads all five providers afresh and casts their results, so a new opener is built
     * every time and does not share gallery state with an earlier one; a provider that supplies
     * the wrong type raises ClassCastException here.
     */
    @Override
    public SupportingDocumentOpener get() {
        return newInstance((Context) contextProvider.get(),
                (InteractionListener) analyticsProvider.get(), (FileUploadCache) mimeTypeResolverProvider.get(),
                (MissingFileDialog) missingFileDialogProvider.get(), (Gson) gsonProvider.get());
    }
}

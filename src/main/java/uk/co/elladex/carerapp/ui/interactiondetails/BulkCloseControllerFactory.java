/*
 * Dagger factory that builds BulkCloseController instances from six providers. get asks each
 * provider for a value and passes them to newInstance in constructor order, so every call yields a
 * new controller. create only wraps the providers, while newInstance builds a controller from
 * values already at hand.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import app.analytics.InteractionListener;

import app.interaction.InteractionJobFactory;

import app.progress.ProgressIndicator;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;

public final class BulkCloseControllerFactory implements Factory {
    /**
     * Providers are matched to constructor parameters purely by position. Swapping two would feed
     * a dependency into the wrong slot, and the unchecked casts in get would then fail at run
     * time.
     */
    private final javax.inject.Provider interactionListenerProvider;
    private final javax.inject.Provider interactionQueryProvider;
    private final javax.inject.Provider progressIndicatorProvider;
    private final javax.inject.Provider jobManagerProvider;
    private final javax.inject.Provider sessionProvider;
    private final javax.inject.Provider interactionJobFactoryProvider;

    public BulkCloseControllerFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
        this.interactionListenerProvider = provider;
        this.interactionQueryProvider = provider2;
        this.progressIndicatorProvider = provider3;
        this.jobManagerProvider = provider4;
        this.sessionProvider = provider5;
        this.interactionJobFactoryProvider = provider6;
    }

    public static BulkCloseControllerFactory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
        return new BulkCloseControllerFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static BulkCloseController newInstance(InteractionListener interactionListener, InteractionQuery interactionQuery, ProgressIndicator progressIndicator, JobManager jobManager, Session session, InteractionJobFactory interactionJobFactory) {
        return new BulkCloseController(interactionListener, interactionQuery, progressIndicator, jobManager, session, interactionJobFactory);
    }

    @Override
    public BulkCloseController get() {
        // Every provider is queried on each call, so whether dependencies are shared between
        // controllers depends on how the providers themselves are scoped.
        return newInstance((InteractionListener) this.interactionListenerProvider.get(), (InteractionQuery) this.interactionQueryProvider.get(), (ProgressIndicator) this.progressIndicatorProvider.get(), (JobManager) this.jobManagerProvider.get(), (Session) this.sessionProvider.get(), (InteractionJobFactory) this.interactionJobFactoryProvider.get());
    }
}

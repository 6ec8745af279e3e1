/*
 * A dependency-injection factory that builds GenericFileLoader instances from three providers, one
 * for each constructor argument.
 */
package app.forms;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.progress.ProgressIndicator;

public final class GenericFileLoaderFactory implements Factory {
    private final Provider documentOpenerProvider;

    private final Provider jobManagerProvider;

    private final Provider progressIndicatorProvider;

    /**
     * The providers are stored unresolved; nothing is read from them until get runs.
     */
    public GenericFileLoaderFactory(Provider documentOpenerProvider,
                                    Provider jobManagerProvider,
                                    Provider progressIndicatorProvider) {
        this.documentOpenerProvider = documentOpenerProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.progressIndicatorProvider = progressIndicatorProvider;
    }

    public static GenericFileLoaderFactory create(Provider documentOpenerProvider,
                                                  Provider jobManagerProvider,
                                                  Provider progressIndicatorProvider) {
        return new GenericFileLoaderFactory(documentOpenerProvider, jobManagerProvider, progressIndicatorProvider);
    }

    /**
     * Builds a loader directly from dependencies that are already in hand, without going through
     * the providers.
     */
    public static GenericFileLoader newInstance(SupportingDocumentOpener documentOpener, JobManager jobManager,
                                                ProgressIndicator progressIndicator) {
        return new GenericFileLoader(documentOpener, jobManager, progressIndicator);
    }

    /**
     * Each call asks every provider for its current value and casts it to the constructor's type,
     * so a provider of the wrong type fails here with a ClassCastException; a new loader is
     * returned every time.
     */
    @Override
    public GenericFileLoader get() {
        return newInstance((SupportingDocumentOpener) documentOpenerProvider.get(),
                (JobManager) jobManagerProvider.get(), (ProgressIndicator) progressIndicatorProvider.get());
    }
}

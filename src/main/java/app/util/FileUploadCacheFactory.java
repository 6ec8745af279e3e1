/*
 * Dagger factory that builds a FileUploadCache from three providers. get() asks each provider for
 * its current value and passes the results to newInstance, so every call constructs a fresh
 * instance and nothing is cached here. create is the static way to build the factory, and
 * newInstance builds a cache directly from plain values.
 */
package app.util;

import android.content.Context;

import app.analytics.InteractionListener;
import app.forms.ImageProcessor;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileUploadCacheFactory implements Factory<FileUploadCache> {
    private final Provider<Context> contextProvider;

    private final Provider<InteractionListener> loggerProvider;

    private final Provider<ImageProcessor> processorProvider;

    public FileUploadCacheFactory(Provider<Context> contextProvider, Provider<InteractionListener> loggerProvider, Provider<ImageProcessor> processorProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.processorProvider = processorProvider;
    }

    public static FileUploadCacheFactory create(Provider<Context> contextProvider, Provider<InteractionListener> loggerProvider, Provider<ImageProcessor> processorProvider) {
        return new FileUploadCacheFactory(contextProvider, loggerProvider, processorProvider);
    }

    public static FileUploadCache newInstance(Context context, InteractionListener logger, ImageProcessor imageProcessor) {
        return new FileUploadCache(context, logger, imageProcessor);
    }

    @Override
    public FileUploadCache get() {
        // Providers are read in constructor argument order: context, logger, image processor.
        return newInstance(this.contextProvider.get(), this.loggerProvider.get(), this.processorProvider.get());
    }
}

/*
 * Builds ErrorMessageMapper for dagger. create only stores the Context and InteractionListener
 * providers, get reads them in that order, and newInstance passes both straight to the
 * constructor. Nothing is cached, so every get call returns a new mapper.
 */
package app.session.di;

import android.content.Context;

import app.analytics.InteractionListener;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ErrorMessageMapperFactory implements Factory<ErrorMessageMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<InteractionListener> errorReporterProvider;

  public ErrorMessageMapperFactory(Provider<Context> contextProvider,
      Provider<InteractionListener> errorReporterProvider) {
    this.contextProvider = contextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public ErrorMessageMapper get() {
    // The argument order matches the constructor: context first, then the error reporter.
    return newInstance(contextProvider.get(), errorReporterProvider.get());
  }

  public static ErrorMessageMapperFactory create(Provider<Context> contextProvider,
      Provider<InteractionListener> errorReporterProvider) {
    return new ErrorMessageMapperFactory(contextProvider, errorReporterProvider);
  }

  public static ErrorMessageMapper newInstance(Context context, InteractionListener errorReporter) {
    return new ErrorMessageMapper(context, errorReporter);
  }
}

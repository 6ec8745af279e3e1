/*
 * Dagger factory that creates a new ServiceSummaryTransformer on each get. It hands the
 * transformer the InteractionListener the provider returns at that call, and that listener
 * receives any number-parsing errors.
 */
package app.mapper;

import app.analytics.InteractionListener;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceSummaryTransformerFactory implements Factory<ServiceSummaryTransformer> {
  private final Provider<InteractionListener> errorLoggerProvider;

  public ServiceSummaryTransformerFactory(Provider<InteractionListener> errorLoggerProvider) {
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public ServiceSummaryTransformer get() {
    return newInstance(errorLoggerProvider.get());
  }

  public static ServiceSummaryTransformerFactory create(
      Provider<InteractionListener> errorLoggerProvider) {
    return new ServiceSummaryTransformerFactory(errorLoggerProvider);
  }

  public static ServiceSummaryTransformer newInstance(InteractionListener errorLogger) {
    return new ServiceSummaryTransformer(errorLogger);
  }
}

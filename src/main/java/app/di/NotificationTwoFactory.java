/*
 * Supplies a RemoteJobScheduler by taking a RemoteServiceJobScheduler from its provider and
 * handing it to AppModule2's bindXNotificationSink. get() asks the provider again on every call,
 * while create and the constructor only store the module and the provider. The static
 * provideNotificationSink does the same step for callers that already hold a scheduler.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elladex.carerapp.business.notifications.RemoteJobScheduler;
import uk.co.elladex.carerapp.business.notifications.RemoteServiceJobScheduler;
import javax.inject.Provider;

/**
 * Exposes RemoteServiceJobScheduler as a RemoteJobScheduler through bindXNotificationSink.
 */
public final class NotificationTwoFactory implements Factory<RemoteJobScheduler> {
  private final AppModule2 module;
  private final Provider<RemoteServiceJobScheduler> remoteServiceJobSchedulerProvider;
  public NotificationTwoFactory(AppModule2 module,
      Provider<RemoteServiceJobScheduler> remoteServiceJobSchedulerProvider) {
    this.module = module;
    this.remoteServiceJobSchedulerProvider = remoteServiceJobSchedulerProvider;
  }

  @Override
  public RemoteJobScheduler get() {
    return provideNotificationSink(module, remoteServiceJobSchedulerProvider.get());
  }

  public static NotificationTwoFactory create(AppModule2 module,
      Provider<RemoteServiceJobScheduler> remoteServiceJobSchedulerProvider) {
    return new NotificationTwoFactory(module, remoteServiceJobSchedulerProvider);
  }

  public static RemoteJobScheduler provideNotificationSink(AppModule2 instance,
      RemoteServiceJobScheduler remoteServiceNotificationHandler) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.bindXNotificationSink(remoteServiceNotificationHandler));
  }
}

/*
 * Exposes AlarmByIdJobScheduler as a RemoteJobScheduler, resolving it from its provider on every
 * get() and passing it through AppModule2.bindANotificationSink, which returns it unchanged.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elladex.carerapp.business.notifications.AlarmByIdJobScheduler;
import uk.co.elladex.carerapp.business.notifications.RemoteJobScheduler;
import javax.inject.Provider;

public final class NotificationFactory implements Factory<RemoteJobScheduler> {
  private final AppModule2 module;
  private final Provider<AlarmByIdJobScheduler> alarmByIdJobSchedulerProvider;
  public NotificationFactory(AppModule2 module,
      Provider<AlarmByIdJobScheduler> alarmByIdJobSchedulerProvider) {
    this.module = module;
    this.alarmByIdJobSchedulerProvider = alarmByIdJobSchedulerProvider;
  }

  @Override
  public RemoteJobScheduler get() {
    // Nothing here caches, so whether get() returns the same scheduler each time depends entirely
    // on the AlarmByIdJobScheduler provider.
    return provideNotificationSink(module, alarmByIdJobSchedulerProvider.get());
  }

  public static NotificationFactory create(AppModule2 module,
      Provider<AlarmByIdJobScheduler> alarmByIdJobSchedulerProvider) {
    return new NotificationFactory(module, alarmByIdJobSchedulerProvider);
  }

  public static RemoteJobScheduler provideNotificationSink(AppModule2 instance,
      AlarmByIdJobScheduler alarmByIdNotificationHandler) {
    // A null scheduler from the provider is the only way this check can throw.
    return Preconditions.checkNotNullFromProvides(instance.bindANotificationSink(alarmByIdNotificationHandler));
  }
}

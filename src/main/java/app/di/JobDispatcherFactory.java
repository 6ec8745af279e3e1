package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.AlarmNotification;
import app.notifications.NotificationHandler;
import javax.inject.Provider;

/**
 * Exposes AlarmNotification as the NotificationHandler binding through bindADispatcher.
 */
public final class JobDispatcherFactory implements Factory<NotificationHandler> {
  private final AppModule2 module;
  private final Provider<AlarmNotification> aDispatcherProvider;
  public JobDispatcherFactory(AppModule2 module, Provider<AlarmNotification> aDispatcherProvider) {
    this.module = module;
    this.aDispatcherProvider = aDispatcherProvider;
  }

  @Override
  public NotificationHandler get() {
    return provideJobDispatcher(module, aDispatcherProvider.get());
  }

  public static JobDispatcherFactory create(AppModule2 module,
      Provider<AlarmNotification> aDispatcherProvider) {
    return new JobDispatcherFactory(module, aDispatcherProvider);
  }

  /**
   * bindADispatcher returns its argument unchanged, so the null check only trips if the
   * AlarmNotification provider yields null.
   */
  public static NotificationHandler provideJobDispatcher(AppModule2 instance,
      AlarmNotification aDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.bindADispatcher(aDispatcher));
  }
}

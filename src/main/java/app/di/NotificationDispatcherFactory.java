/*
 * Exposes OutdatedTokenJobScheduler as a RemoteJobScheduler. Each get() resolves the scheduler and
 * passes it through AppModule2.bindDNotificationSink, which hands it back unchanged, so the object
 * returned is the token scheduler itself.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elladex.carerapp.business.notifications.OutdatedTokenJobScheduler;
import uk.co.elladex.carerapp.business.notifications.RemoteJobScheduler;
import javax.inject.Provider;

public final class NotificationDispatcherFactory implements Factory<RemoteJobScheduler> {
  private final AppModule2 module;
  private final Provider<OutdatedTokenJobScheduler> outdatedTokenJobSchedulerProvider;
  public NotificationDispatcherFactory(AppModule2 module,
      Provider<OutdatedTokenJobScheduler> outdatedTokenJobSchedulerProvider) {
    this.module = module;
    this.outdatedTokenJobSchedulerProvider = outdatedTokenJobSchedulerProvider;
  }

  @Override
  public RemoteJobScheduler get() {
    // Nothing is cached here, so whether repeated get() calls return the same scheduler depends
    // only on the provider.
    return provideNotificationDispatcher(module, outdatedTokenJobSchedulerProvider.get());
  }

  public static NotificationDispatcherFactory create(AppModule2 module,
      Provider<OutdatedTokenJobScheduler> outdatedTokenJobSchedulerProvider) {
    return new NotificationDispatcherFactory(module, outdatedTokenJobSchedulerProvider);
  }

  public static RemoteJobScheduler provideNotificationDispatcher(AppModule2 instance,
      OutdatedTokenJobScheduler outdatedTokenNotificationHandler) {
    // Since bindDNotificationSink returns its argument, the check only throws when the
    // OutdatedTokenJobScheduler provider gives null.
    return Preconditions.checkNotNullFromProvides(instance.bindDNotificationSink(outdatedTokenNotificationHandler));
  }
}

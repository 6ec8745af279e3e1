/*
 * Supplies a RemoteJobScheduler by passing a MessagesJobScheduler to
 * AppModule2.bindGNotificationSink. Injectors asking for RemoteJobScheduler get exactly what that
 * module method returns.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.elladex.carerapp.business.notifications.MessagesJobScheduler;
import uk.co.elladex.carerapp.business.notifications.RemoteJobScheduler;

public final class NotificationsFactory implements Factory<RemoteJobScheduler> {
  private final AppModule2 module;

  private final Provider<MessagesJobScheduler> businessProvider;

  public NotificationsFactory(AppModule2 module,
      Provider<MessagesJobScheduler> businessProvider) {
    this.module = module;
    this.businessProvider = businessProvider;
  }

  public static NotificationsFactory create(AppModule2 module,
      Provider<MessagesJobScheduler> businessProvider) {
    return new NotificationsFactory(module, businessProvider);
  }

  /**
   * The module's result is checked here; if it is null, checkNotNullFromProvides throws
   * NullPointerException rather than letting a null scheduler reach callers.
   */
  public static RemoteJobScheduler provideNotifications(AppModule2 instance,
      MessagesJobScheduler business) {
    return checkNotNullFromProvides(instance.bindGNotificationSink(business));
  }

  @Override
  public RemoteJobScheduler get() {
    // Both the scheduler lookup and the module call repeat on every get(); this class holds no
    // built instance.
    return provideNotifications(module, businessProvider.get());
  }
}

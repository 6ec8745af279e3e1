/*
 * The MessageNotification is fetched from its provider inside get(), so it is resolved only when a
 * handler is asked for. The module's result is null-checked before it is returned, and nothing is
 * kept between calls.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.notifications.MessageNotification;
import app.notifications.NotificationHandler;

import javax.inject.Provider;

/**
 * Supplies the NotificationHandler that AppModule2.bindGDispatcher returns for a MessageNotification.
 */
public final class RepositoryFactory3 implements Factory<NotificationHandler> {
  private final AppModule2 module;

  /**
   * Supplies the MessageNotification passed to the module; it is read only when get() runs.
   */
  private final Provider<MessageNotification> gatewayProvider;

  public RepositoryFactory3(AppModule2 module, Provider<MessageNotification> gatewayProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
  }

  public static RepositoryFactory3 create(AppModule2 module,
      Provider<MessageNotification> gatewayProvider) {
    return new RepositoryFactory3(module, gatewayProvider);
  }

  public static NotificationHandler provideRepository(AppModule2 instance,
      MessageNotification gateway) {
    // A null handler from bindGDispatcher throws NullPointerException here instead of reaching
    // injectors.
    return checkNotNullFromProvides(instance.bindGDispatcher(gateway));
  }

  @Override
  public NotificationHandler get() {
    return provideRepository(module, gatewayProvider.get());
  }
}

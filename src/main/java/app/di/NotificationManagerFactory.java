/*
 * Supplies a NotificationManagerCompat by taking a Context from its provider and passing it to
 * AppModule2.provideCompatNotificationManager each time get() is called. No instance is cached
 * here.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final AppModule2 module;

  /**
   * The Context is fetched lazily, only inside get(), never when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NotificationManagerFactory create(AppModule2 module,
      Provider<Context> contextProvider) {
    return new NotificationManagerFactory(module, contextProvider);
  }

  /**
   * Static entry point for callers that already hold a Context. A null result from the module
   * throws NullPointerException instead of being returned.
   */
  public static NotificationManagerCompat provideNotificationManager(AppModule2 instance,
      Context context) {
    return checkNotNullFromProvides(instance.provideCompatNotificationManager(context));
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManager(module, contextProvider.get());
  }
}

/*
 * Dagger factory that builds an AppNotificationManager around the NotificationManagerCompat from
 * its provider. Each get call asks the provider again and returns a new wrapper. create only
 * stores the provider, and newInstance is the direct constructor path that get uses.
 */
package uk.co.elladex.carerapp.business.notifications;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNotificationManagerFactory implements Factory<AppNotificationManager> {
  private final Provider<NotificationManagerCompat> compatManagerProvider;

  public AppNotificationManagerFactory(Provider<NotificationManagerCompat> compatManagerProvider) {
    this.compatManagerProvider = compatManagerProvider;
  }

  @Override
  public AppNotificationManager get() {
    return newInstance(compatManagerProvider.get());
  }

  public static AppNotificationManagerFactory create(Provider<NotificationManagerCompat> compatManagerProvider) {
    return new AppNotificationManagerFactory(compatManagerProvider);
  }

  public static AppNotificationManager newInstance(NotificationManagerCompat compatManager) {
    return new AppNotificationManager(compatManager);
  }
}

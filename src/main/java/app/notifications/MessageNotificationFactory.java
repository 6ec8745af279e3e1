/*
 * Dagger Factory for MessageNotification. It keeps raw Providers for the context and the sender
 * and resolves both on each get call. Every call passes the cast results to newInstance, which
 * builds a new handler.
 */
package app.notifications;

import android.content.Context;

import uk.co.elladex.carerapp.business.notifications.AppNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageNotificationFactory implements Factory<MessageNotification> {
  private final Provider contextProvider;

  private final Provider senderProvider;

  public MessageNotificationFactory(Provider contextProvider,
      Provider senderProvider) {
    this.contextProvider = contextProvider;
    this.senderProvider = senderProvider;
  }

  @Override
  public MessageNotification get() {
    // A provider that returns the wrong type fails here with a ClassCastException.
    return newInstance((Context) contextProvider.get(), (AppNotificationManager) senderProvider.get());
  }

  public static MessageNotificationFactory create(Provider contextProvider,
      Provider senderProvider) {
    return new MessageNotificationFactory(contextProvider, senderProvider);
  }

  // Builds the handler from ready values without any providers.
  public static MessageNotification newInstance(Context context, AppNotificationManager sender) {
    return new MessageNotification(context, sender);
  }
}

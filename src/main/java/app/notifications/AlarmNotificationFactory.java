/*
 * Implements Dagger's Factory for AlarmNotification using five raw Providers, one for each
 * constructor argument. The get method resolves every provider at call time, casts the results to
 * the expected types and passes them to newInstance. Each call therefore builds a fresh
 * AlarmNotification with no instance reused. If a provider supplies the wrong type, a
 * ClassCastException is thrown at get time.
 */
package app.notifications;

import android.content.Context;

import app.analytics.InteractionListener;
import app.util.Session;

import uk.co.elladex.carerapp.business.notifications.AppNotificationManager;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmNotificationFactory implements Factory<AlarmNotification> {
  // Providers are raw types, which is why unchecked and rawtypes warnings are suppressed on the
  // class; nothing is resolved until get runs.
  private final Provider contextProvider;

  private final Provider notificationSenderProvider;

  private final Provider alarmRepositoryProvider;

  private final Provider exceptionReporterProvider;

  private final Provider sessionProvider;

  public AlarmNotificationFactory(Provider contextProvider,
      Provider notificationSenderProvider,
      Provider alarmRepositoryProvider,
      Provider exceptionReporterProvider,
      Provider sessionProvider) {
    this.contextProvider = contextProvider;
    this.notificationSenderProvider = notificationSenderProvider;
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    this.exceptionReporterProvider = exceptionReporterProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AlarmNotification get() {
    // The providers are called in constructor argument order, once per get call.
    return newInstance((Context) contextProvider.get(), (AppNotificationManager) notificationSenderProvider.get(), (AlarmCollection) alarmRepositoryProvider.get(), (InteractionListener) exceptionReporterProvider.get(), (Session) sessionProvider.get());
  }

  public static AlarmNotificationFactory create(Provider contextProvider,
      Provider notificationSenderProvider,
      Provider alarmRepositoryProvider,
      Provider exceptionReporterProvider,
      Provider sessionProvider) {
    // Static entry point that only wraps the five providers.
    return new AlarmNotificationFactory(contextProvider, notificationSenderProvider, alarmRepositoryProvider, exceptionReporterProvider, sessionProvider);
  }

  public static AlarmNotification newInstance(Context context, AppNotificationManager sender,
      AlarmCollection alarmRepository, InteractionListener exceptionReporter, Session session) {
    // Builds the notification from ready values directly, with no providers involved.
    return new AlarmNotification(context, sender, alarmRepository, exceptionReporter, session);
  }
}

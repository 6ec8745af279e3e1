/*
 * Dagger factory for OpenedAlarmsSubscriber, taking an EventBus and a JobManager from its
 * providers. get() casts each provided value and delegates to newInstance(), which builds a new
 * subscriber on every call, so subscribers never share request id or callback state; the bus and
 * job manager are whatever the providers return.
 */
package uk.co.elladex.carerapp.business;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

public final class OpenedAlarmsSubscriberFactory implements Factory<OpenedAlarmsSubscriber> {
  private final Provider eventBusProvider;

  private final Provider jobManagerProvider;

  public OpenedAlarmsSubscriberFactory(Provider eventBusProvider,
      Provider jobManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public OpenedAlarmsSubscriber get() {
    return newInstance((EventBus) eventBusProvider.get(), (JobManager) jobManagerProvider.get());
  }

  public static OpenedAlarmsSubscriberFactory create(Provider eventBusProvider,
      Provider jobManagerProvider) {
    return new OpenedAlarmsSubscriberFactory(eventBusProvider, jobManagerProvider);
  }

  public static OpenedAlarmsSubscriber newInstance(EventBus eventBus, JobManager jobManager) {
    return new OpenedAlarmsSubscriber(eventBus, jobManager);
  }
}

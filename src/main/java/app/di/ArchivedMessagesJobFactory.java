/*
 * Supplies a DataModel for archived messages. Each get() resolves the job manager, event bus,
 * scheduler and session providers, in that order, and passes them to
 * MessageJobModule.createArchivedMessagesSource. That method wraps them in a
 * FilteredMessagesPresenter tied to GetLocalArchivedMessagesJob. Nothing is cached, so every get()
 * builds a fresh presenter.
 */
package app.di;

import com.birbit.android.jobqueue.JobManager;

import app.forms.Scheduler;
import app.util.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.DataModel;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class ArchivedMessagesJobFactory implements Factory<DataModel> {
  private final MessageJobModule messageJobModule;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<Session> sessionProvider;
  /**
   * Only stores the providers; none of them is called until get().
   */
  public ArchivedMessagesJobFactory(MessageJobModule messageJobModule,
      Provider<JobManager> jobManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<Scheduler> schedulerProvider, Provider<Session> sessionProvider) {
    this.messageJobModule = messageJobModule;
    this.jobManagerProvider = jobManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DataModel get() {
    // Arguments are evaluated left to right, so the job manager provider runs first and the
    // session provider last; if any provider throws, the ones after it are not called.
    return provideArchivedMessagesSource(messageJobModule, jobManagerProvider.get(), eventBusProvider.get(), schedulerProvider.get(), sessionProvider.get());
  }

  public static ArchivedMessagesJobFactory create(MessageJobModule messageJobModule,
      Provider<JobManager> jobManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<Scheduler> schedulerProvider, Provider<Session> sessionProvider) {
    return new ArchivedMessagesJobFactory(messageJobModule, jobManagerProvider, eventBusProvider, schedulerProvider, sessionProvider);
  }

  public static DataModel provideArchivedMessagesSource(MessageJobModule instance,
      JobManager jobManager, EventBus eventBus, Scheduler scheduler, Session session) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, but
    // createArchivedMessagesSource always returns a newly constructed presenter.
    return Preconditions.checkNotNullFromProvides(instance.createArchivedMessagesSource(jobManager, eventBus, scheduler, session));
  }
}

package app.di;

import com.birbit.android.jobqueue.JobManager;

import app.forms.Scheduler;
import app.util.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import models.DataModel;
import r5.c_2;
import v5.a_2;

/**
 * Supplies the archived-messages DataModel, which loads through GetLocalArchivedMessagesJob.
 */
public final class ArchivedMessagesJobFactory implements Factory<DataModel> {
  private final MessageJobModule messageJobModule;
  private final a_2<JobManager> jobManagerProvider;
  private final a_2<c_2> eventBusProvider;
  private final a_2<Scheduler> schedulerProvider;
  private final a_2<Session> sessionProvider;
  public ArchivedMessagesJobFactory(MessageJobModule messageJobModule,
      a_2<JobManager> jobManagerProvider, a_2<c_2> eventBusProvider,
      a_2<Scheduler> schedulerProvider, a_2<Session> sessionProvider) {
    this.messageJobModule = messageJobModule;
    this.jobManagerProvider = jobManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DataModel get() {
    // Each get() resolves all four providers and builds a new JobDataModel; nothing is cached
    // here.
    return provideArchivedMessagesSource(messageJobModule, jobManagerProvider.get(), eventBusProvider.get(), schedulerProvider.get(), sessionProvider.get());
  }

  public static ArchivedMessagesJobFactory create(MessageJobModule messageJobModule,
      a_2<JobManager> jobManagerProvider, a_2<c_2> eventBusProvider,
      a_2<Scheduler> schedulerProvider, a_2<Session> sessionProvider) {
    return new ArchivedMessagesJobFactory(messageJobModule, jobManagerProvider, eventBusProvider, schedulerProvider, sessionProvider);
  }

  /**
   * Shares the DataModel type with the inbox factory; only the module method called differs, so
   * mixing them shows the wrong message box.
   */
  public static DataModel provideArchivedMessagesSource(MessageJobModule instance,
      JobManager jobManager, c_2 eventBus, Scheduler scheduler, Session session) {
    return Preconditions.checkNotNullFromProvides(instance.createArchivedMessagesSource(jobManager, eventBus, scheduler, session));
  }
}

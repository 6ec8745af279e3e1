/*
 * Builds the DataModel for sent messages. get() resolves the JobManager, EventBus, Scheduler and
 * Session from their providers in that order. It passes them, with the stored MessageJobModule, to
 * the static provide method, which calls createSentMessagesSource and rejects a null result.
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

/**
 * Supplies the sent-messages DataModel, which loads through GetLocalSentMessagesJob.
 */
public final class SentMessagesJobFactory implements Factory<DataModel> {
  private final MessageJobModule messageJobModule;
  /**
   * These providers are typed, unlike the raw ones in the preference factories, so get() needs no
   * casts.
   */
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<Session> sessionProvider;
  /**
   * The providers are stored unresolved, so building the factory never touches the job queue, the
   * event bus or the session.
   */
  public SentMessagesJobFactory(MessageJobModule messageJobModule,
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
    // Each get() builds a new JobDataModel from freshly resolved providers; scoping, if any, is
    // applied elsewhere.
    return provideSentMessagesSource(messageJobModule, jobManagerProvider.get(), eventBusProvider.get(), schedulerProvider.get(), sessionProvider.get());
  }

  /**
   * This matches the constructor and leaves every provider unresolved.
   */
  public static SentMessagesJobFactory create(MessageJobModule messageJobModule,
      Provider<JobManager> jobManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<Scheduler> schedulerProvider, Provider<Session> sessionProvider) {
    return new SentMessagesJobFactory(messageJobModule, jobManagerProvider, eventBusProvider, schedulerProvider, sessionProvider);
  }

  /**
   * Only the module method separates this from the inbox and archived sources of the same DataModel
   * type.
   */
  public static DataModel provideSentMessagesSource(MessageJobModule instance,
      JobManager jobManager, EventBus eventBus, Scheduler scheduler, Session session) {
    // The arguments must stay in the order createSentMessagesSource declares: job manager, event
    // bus, scheduler, session.
    return Preconditions.checkNotNullFromProvides(instance.createSentMessagesSource(jobManager, eventBus, scheduler, session));
  }
}

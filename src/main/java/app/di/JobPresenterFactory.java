/*
 * Dagger factory that assembles a DataModel from four dependencies by calling
 * MessageJobModule.createSentMessagesSource. get() resolves the JobManager, EventBus, Scheduler
 * and Session providers in that order, left to right, and passes them to the static
 * provideJobPresenter, which rejects a null result.
 */
package app.di;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.DataModel;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;
import app.forms.Scheduler;
import app.util.Session;

public final class JobPresenterFactory implements Factory<DataModel> {
  private final MessageJobModule component;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<EventBus> apiClientProvider;

  /**
   * Provides the Scheduler passed as apiService to the module.
   */
  private final Provider<Scheduler> apiServiceProvider;

  private final Provider<Session> sessionProvider;

  public JobPresenterFactory(MessageJobModule component, Provider<JobManager> jobManagerProvider,
      Provider<EventBus> apiClientProvider, Provider<Scheduler> apiServiceProvider,
      Provider<Session> sessionProvider) {
    this.component = component;
    this.jobManagerProvider = jobManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DataModel get() {
    // Every provider is resolved on each call, so whatever the Session provider returns at that
    // moment goes into the new DataModel; the factory itself keeps nothing.
    return provideJobPresenter(component, jobManagerProvider.get(), apiClientProvider.get(), apiServiceProvider.get(), sessionProvider.get());
  }

  public static JobPresenterFactory create(MessageJobModule component,
      Provider<JobManager> jobManagerProvider, Provider<EventBus> apiClientProvider,
      Provider<Scheduler> apiServiceProvider, Provider<Session> sessionProvider) {
    return new JobPresenterFactory(component, jobManagerProvider, apiClientProvider, apiServiceProvider, sessionProvider);
  }

  public static DataModel provideJobPresenter(MessageJobModule component, JobManager jobManager,
      EventBus eventBus, Scheduler apiService, Session session) {
    // A null from createSentMessagesSource throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.createSentMessagesSource(jobManager, eventBus, apiService, session));
  }
}

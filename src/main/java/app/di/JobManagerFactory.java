/*
 * Dagger factory that supplies the JobManager from AppModule2.provideJobManager, with no inputs
 * beyond the module.
 */
package app.di;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobManagerFactory implements Factory<JobManager> {
  private final AppModule2 component;

  public JobManagerFactory(AppModule2 component) {
    this.component = component;
  }

  @Override
  public JobManager get() {
    return provideJobManager(component);
  }

  public static JobManagerFactory create(AppModule2 component) {
    return new JobManagerFactory(component);
  }

  public static JobManager provideJobManager(AppModule2 component) {
    // Each call reaches the module; a null JobManager throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.provideJobManager());
  }
}

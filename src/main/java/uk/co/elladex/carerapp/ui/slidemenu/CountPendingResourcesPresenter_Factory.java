/*
 * Builds CountPendingResourcesPresenter instances for Dagger from two providers. get() asks each
 * provider for a value on every call and passes both through newInstance, so nothing is cached
 * here. create is the static entry point that wraps the providers.
 */
package uk.co.elladex.carerapp.ui.slidemenu;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import app.forms.NetworkUtils;

public final class CountPendingResourcesPresenter_Factory implements Factory<CountPendingResourcesPresenter> {
  private final javax.inject.Provider<JobManager> jobManagerProvider;

  /**
   * Supplies the NetworkUtils that becomes the presenter's networkUtils.
   */
  private final javax.inject.Provider<NetworkUtils> connectivityProvider;

  public CountPendingResourcesPresenter_Factory(javax.inject.Provider<JobManager> jobManagerProvider,
      javax.inject.Provider<NetworkUtils> connectivityProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public CountPendingResourcesPresenter get() {
    // The JobManager comes first and NetworkUtils second, matching the constructor's parameter
    // order.
    return newInstance(jobManagerProvider.get(), connectivityProvider.get());
  }

  public static CountPendingResourcesPresenter_Factory create(
      javax.inject.Provider<JobManager> jobManagerProvider, javax.inject.Provider<NetworkUtils> connectivityProvider) {
    return new CountPendingResourcesPresenter_Factory(jobManagerProvider, connectivityProvider);
  }

  public static CountPendingResourcesPresenter newInstance(JobManager jobManager, NetworkUtils networkUtils) {
    return new CountPendingResourcesPresenter(jobManager, networkUtils);
  }
}

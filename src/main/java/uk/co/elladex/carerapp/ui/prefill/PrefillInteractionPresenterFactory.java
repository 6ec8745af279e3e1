/*
 * Dagger factory that builds a PrefillInteractionPresenter from three providers. get pulls a job
 * manager, event bus and network checker from the providers on every call and casts each raw
 * value, so each call yields a new presenter. create only wraps the providers, and newInstance
 * constructs directly from ready values.
 */
package uk.co.elladex.carerapp.ui.prefill;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import app.forms.NetworkUtils;

import javax.inject.Provider;

public final class PrefillInteractionPresenterFactory implements Factory<PrefillInteractionPresenter> {
  private final Provider jobManagerProvider;

  private final Provider eventBusProvider;

  private final Provider checkerProvider;

  public PrefillInteractionPresenterFactory(Provider jobManagerProvider,
      Provider eventBusProvider, Provider checkerProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public PrefillInteractionPresenter get() {
    // A provider that returns the wrong type fails here with a ClassCastException.
    return newInstance((JobManager) jobManagerProvider.get(), (EventBus) eventBusProvider.get(),
        (NetworkUtils) checkerProvider.get());
  }

  public static PrefillInteractionPresenterFactory create(
      Provider jobManagerProvider,
      Provider eventBusProvider,
      Provider checkerProvider) {
    return new PrefillInteractionPresenterFactory(
        jobManagerProvider, eventBusProvider, checkerProvider);
  }

  public static PrefillInteractionPresenter newInstance(
      JobManager jobManager, EventBus eventBus, NetworkUtils checker) {
    return new PrefillInteractionPresenter(jobManager, eventBus, checker);
  }
}

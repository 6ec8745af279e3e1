package uk.co.elladex.carerapp.ui.prefill;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import r5.c_2;

import app.forms.NetworkUtils;

import v5.a_2;

/**
 * Each get() builds a new presenter from the three providers.
 */
public final class PrefillInteractionPresenterFactory implements Factory<PrefillInteractionPresenter> {
  private final a_2 jobManagerProvider;

  private final a_2 eventBusProvider;

  private final a_2 checkerProvider;

  public PrefillInteractionPresenterFactory(a_2 jobManagerProvider,
      a_2 eventBusProvider, a_2 checkerProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public PrefillInteractionPresenter get() {
    // The providers are untyped, so each value is cast; a provider of the wrong type throws
    // ClassCastException here.
    return newInstance((JobManager) jobManagerProvider.get(), (c_2) eventBusProvider.get(),
        (NetworkUtils) checkerProvider.get());
  }

  public static PrefillInteractionPresenterFactory create(
      a_2 jobManagerProvider,
      a_2 eventBusProvider,
      a_2 checkerProvider) {
    return new PrefillInteractionPresenterFactory(
        jobManagerProvider, eventBusProvider, checkerProvider);
  }

  public static PrefillInteractionPresenter newInstance(
      JobManager jobManager, c_2 eventBus, NetworkUtils checker) {
    return new PrefillInteractionPresenter(jobManager, eventBus, checker);
  }
}

/*
 * Static setters that put an InteractionListener into the analytics2 field and a CarersPresenter
 * into the presenter field of an AssignCarerActivity, with no checks on either.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import app.analytics.InteractionListener;

import app.presenter.CarersPresenter;

public abstract class AssignCarerActivityInjector {
  public static void injectSessionStore(AssignCarerActivity target,
      InteractionListener analytics2) {
    target.analytics2 = analytics2;
  }

  public static void injectCarerRepository(AssignCarerActivity target, CarersPresenter presenter) {
    target.presenter = presenter;
  }
}

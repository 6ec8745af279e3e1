/*
 * Fills SolbeVanActivity's adapter and presenter fields by plain assignment from the same package.
 * onCreate reads both, the presenter first.
 */
package uk.co.elladex.carerapp.ui.solbevan;

import app.solbevan.SolbeVanAdapter;
import app.solbevan.SolbeVanPresenter;

/**
 * Sets the activity's package-private fields; both must run before onCreate uses them.
 */
public abstract class SolbeVanActivityInjector {

  public static void injectAdapter(SolbeVanActivity activity, SolbeVanAdapter adapter) {
    activity.adapter = adapter;
  }

  public static void injectPresenter(SolbeVanActivity activity, SolbeVanPresenter presenter) {
    activity.presenter = presenter;
  }
}

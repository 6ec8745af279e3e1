/*
 * Static setters that assign a ResidentAlarmsListAdapter to alarmsAdapter and an AlarmsPresenter
 * to alarmsPresenter on a ResidentsAlarmsListActivity; each is a plain field write with no checks.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import app.presenter.AlarmsPresenter;

import uk.co.elladex.carerapp.ui.adapters.ResidentAlarmsListAdapter;

public abstract class ResidentsAlarmsListActivityInjector {
  public static void injectAdapter(ResidentsAlarmsListActivity target,
      ResidentAlarmsListAdapter alarmsAdapter) {
    target.alarmsAdapter = alarmsAdapter;
  }

  public static void injectRepository(ResidentsAlarmsListActivity target,
      AlarmsPresenter alarmsPresenter) {
    target.alarmsPresenter = alarmsPresenter;
  }
}

/*
 * Static setters that store a ServiceCategoryResolver in the dataHelper field and an
 * AlarmsPresenter2 in the presenter field of an AlarmListActivity; each call replaces any earlier
 * value.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import app.presenter.AlarmsPresenter2;

import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;

public abstract class AlarmListActivityInjector {
  public static void injectHelper(AlarmListActivity target, ServiceCategoryResolver dataHelper
      ) {
    target.dataHelper = dataHelper;
  }

  public static void injectSettings(AlarmListActivity target, AlarmsPresenter2 presenter
      ) {
    target.presenter = presenter;
  }
}

/*
 * Static helpers that inject a rota adapter and presenter into a RotaActivity by writing its
 * fields directly.
 */
package uk.co.elladex.carerapp.ui.rota;

import app.rota.ShiftRotaPresenter;

public abstract class RotaActivityAccessor {
  public static void setAdapter(RotaActivity activity,
      RotaAdapter adapter) {
    activity.rotaAdapter = adapter;
  }

  public static void setListener(RotaActivity activity,
      ShiftRotaPresenter presenter) {
    activity.rotaPresenter = presenter;
  }
}

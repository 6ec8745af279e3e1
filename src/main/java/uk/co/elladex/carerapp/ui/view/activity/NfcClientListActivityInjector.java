/*
 * Single static setter that writes an NfcTagPresenter into an NfcClientListActivity's presenter
 * field.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import app.presenter.NfcTagPresenter;

public abstract class NfcClientListActivityInjector {
  public static void injectRepository(NfcClientListActivity target, NfcTagPresenter presenter) {
    target.presenter = presenter;
  }
}

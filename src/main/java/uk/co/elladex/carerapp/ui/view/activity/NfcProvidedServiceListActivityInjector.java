package uk.co.elladex.carerapp.ui.view.activity;

import nfc.NfcProvidedServiceListPresenter;

/**
 * Field-injection setter; the presenter goes into the field presenter.
 */
public abstract class NfcProvidedServiceListActivityInjector {
  public static void injectRepository(NfcProvidedServiceListActivity target,
      NfcProvidedServiceListPresenter presenter) {
    target.presenter = presenter;
  }
}

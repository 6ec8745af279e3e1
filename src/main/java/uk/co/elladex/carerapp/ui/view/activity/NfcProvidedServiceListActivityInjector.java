package uk.co.elladex.carerapp.ui.view.activity;

import presenter.NfcProvidedServicePresenter;

/**
 * Field-injection setter; the presenter goes into the field presenter4.
 */
public abstract class NfcProvidedServiceListActivityInjector {
  public static void injectRepository(NfcProvidedServiceListActivity target,
      NfcProvidedServicePresenter presenter) {
    target.presenter4 = presenter;
  }
}

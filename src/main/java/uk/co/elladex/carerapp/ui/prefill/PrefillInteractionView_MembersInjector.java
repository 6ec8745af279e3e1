/*
 * Static setters that write a PrefillInteractionPresenter and a SnackbarMaker into a
 * PrefillInteractionView's injected fields, one dependency per method.
 */
package uk.co.elladex.carerapp.ui.prefill;

import widget.SnackbarMaker;

public abstract class PrefillInteractionView_MembersInjector {
  public static void injectPresenter(
      PrefillInteractionView instance, PrefillInteractionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSnackbarFactory(
      PrefillInteractionView instance, SnackbarMaker snackbarFactory) {
    instance.snackbarFactory = snackbarFactory;
  }
}

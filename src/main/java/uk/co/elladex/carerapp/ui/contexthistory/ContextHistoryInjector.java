/*
 * Sets a view's package-private presenter field, so dependency injection can supply it.
 */
package uk.co.elladex.carerapp.ui.contexthistory;

public abstract class ContextHistoryInjector {
  public static void injectPresenter(final ContextHistoryView view,
      final ContextHistoryPresenter presenter) {
    view.presenter = presenter;
  }
}

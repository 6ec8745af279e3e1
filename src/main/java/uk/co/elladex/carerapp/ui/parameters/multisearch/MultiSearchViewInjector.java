/*
 * Sets a MultiSearchView's callbacks field directly, outside its constructor.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch;

public abstract class MultiSearchViewInjector {

  public static void injectPresenter(MultiSearchView target, MultiSearchCallbacks presenter) {
    target.callbacks = presenter;
  }
}

/*
 * Sets a ParameterMultiView's presenter field directly, outside any constructor.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch;

public abstract class MultiSearchPresenterInjector {

  public static void injectPresenter(ParameterMultiView target, MultiSearchPresenterContract presenter) {
    target.presenter = presenter;
  }
}

/*
 * Multi-search parameter view that hands its work to the injected MultiSearchCallbacks: the
 * constructor registers it as presenter, and setupView has the callbacks load data and initialise
 * before the option state is refreshed.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch;

import android.content.Context;

import javax.inject.Inject;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public class MultiSearchView extends ParameterMultiView {

  @Inject
  MultiSearchCallbacks callbacks;

  public MultiSearchView(Context context, boolean editing, boolean isAlwaysAskCommand) {
    super(context, editing, isAlwaysAskCommand);

    getViewComponent().handleMultiSearchHandler(this);
    super.setPresenter(callbacks);
  }

  @Override protected void setupView(ParameterValue2 model) {
    callbacks.applySearchResult(this, model, getParameter());
    updateOptionState();
  }
}

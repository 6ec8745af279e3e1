/*
 * Operations a multi-search view calls on its presenter: initialise once with view, model, config
 * and data set, then push selections or an answer and read back items, favourites and the current
 * selection.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.elladex.carerapp.data.model.CoercedChoiceDataSet;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public interface MultiSearchPresenterContract {

  ArrayList getFavourites();

  boolean hasRemovedValues();

  void initialise(MultiSearchViewContract selectMultiView, ParameterValue2 model,
      HashMap config, CoercedChoiceDataSet choiceDataSet);

  ArrayList getSelectedValues();

  ArrayList getItems();

  void applyAnswer(String answer);

  void setSelectedValues(ArrayList selectedItems);
}

/*
 * Drives a multi-select question screen through MultiSearchViewContract and keeps the chosen
 * values on a ParameterValue2 model as a CoercedMultiValue. initialise must run first: it stores
 * the view and model, merges the available items and favourites, reads the question and option
 * labels from config, and replays any stored value onto the view. After that, setSelectedValues
 * and applyAnswer write new state back to the model. Once a restored value turns on change
 * tracking, later selections are compared with the values first restored, and the additions and
 * removals are shown and stored.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedChoiceDataSet;
import uk.co.elladex.carerapp.data.model.CoercedMultiValue;
import uk.co.elladex.carerapp.data.model.CoercedValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

import app.forms.StringUtils;
import org.apache.commons.collections4.CollectionUtils;

public class BaseMultiSearchPresenter implements MultiSearchPresenterContract {

  private String[] options;
  private String question;

  /**
   * Insertion-ordered sets, so duplicates from several data sets collapse and the lists handed out
   * keep their first-seen order.
   */
  private Set items = new LinkedHashSet();
  private Set favourites = new LinkedHashSet();
  /**
   * selectedValues is the current selection; userSelectedValues is the baseline restored from the
   * model, against which added and removed values are computed.
   */
  private Set selectedValues = new LinkedHashSet();
  private Set userSelectedValues = new LinkedHashSet();

  /**
   * valuesChanged turns on the added/removed comparison in setSelectedValues; optionsReady stops
   * refreshOptionsView from setting up the option buttons more than once.
   */
  private boolean valuesChanged = false;
  private boolean optionsReady = false;

  protected HashMap config;
  private CoercedMultiValue multiValue;
  private ParameterValue2 model;
  private MultiSearchViewContract view;

  private void storeCoercedValue(ArrayList selectedItems, ArrayList addedValues,
      ArrayList removedValues, String answer) {

    // The model gets null instead of a value with nothing in it, so an empty selection with no
    // answer reads back as unanswered.
    multiValue = new CoercedMultiValue(selectedItems, addedValues, removedValues, answer);

    if (CollectionUtils.isNotEmpty(multiValue.getValues())
        || CollectionUtils.isNotEmpty(multiValue.getAddedValues())
        || CollectionUtils.isNotEmpty(multiValue.getRemovedValues()) || answer != null) {
      model.setCoercedValue(multiValue);
    } else {
      model.setCoercedValue(null);
    }
  }

  /**
   * Add favourites and items to existing sets.
   */
  private void addChoiceDataSet(CoercedChoiceDataSet choiceDataSet) {
    if (choiceDataSet == null) {
      return;
    }
    favourites.addAll(choiceDataSet.getFavourites());
    items.addAll(choiceDataSet.getItems());
  }

  private void showAddedValues(ArrayList addedValues) {
    if (CollectionUtils.isNotEmpty(addedValues)) {
      for (String value : (ArrayList<String>) addedValues) {
        view.addAddedValue(value);
      }
      view.setAddedValuesVisibility(View.VISIBLE);
    }
  }

  private void addSelectedValues(ArrayList values) {
    for (String value : (ArrayList<String>) values) {
      // Values already selected are skipped so the view gets no duplicate rows.
      if (!selectedValues.contains(value)) {
        view.addSelectedOption(value);
        selectedValues.add(value);
        userSelectedValues.add(value);
      }
    }
    view.setAllOptionsVisibility(View.GONE);
    view.setValuesVisibility(View.VISIBLE);
  }

  private void parseConfig(HashMap config) {
    question = view.getString(R.string.choice_question);
    if (config != null) {
      if (config.get("question") instanceof String) {
        question = config.get("question").toString();
      }
      if (config.get("options") instanceof String) {
        // For example, "Yes / No / Unsure" gives three labels; without a string here the two
        // resource strings below are used.
        options = config.get("options").toString().split(" / ");
        return;
      }
    }
    options = new String[] {
        view.getString(R.string.choice_question),
        view.getString(R.string.all_items)
    };
  }

  /**
   * Labels up to three option buttons and hides the second or third when there are too few labels;
   * any further labels are ignored.
   */
  private void setupOptions() {
    if (0 < options.length) {
      view.setYesOptionText(options[0]);
    }
    if (1 < options.length) {
      view.setOption2Text(options[1]);
    } else {
      view.hideOption2();
    }
    if (2 < options.length) {
      view.setOption3Text(options[2]);
    } else {
      view.hideOption3();
    }
    optionsReady = true;
  }

  private void showRemovedValues(ArrayList removedValues) {
    if (CollectionUtils.isNotEmpty(removedValues)) {
      for (String value : (ArrayList<String>) removedValues) {
        view.addRemovedValue(value);
      }
      view.setRemovedValuesVisibility(View.VISIBLE);
    }
  }

  private void updateLayoutForAnswer() {
    // When the question matches the first option label the option buttons are offered; otherwise
    // the screen goes straight to the selection layout.
    if (question.equals(options[0])) {
      setupOptions();
    } else {
      view.setSelectLayoutVisibility(View.VISIBLE);
      view.setAllOptionsVisibility(View.GONE);
    }
  }

  private void applyCoercedValue(CoercedValue coercedValue) {
    // A missing value, a null payload or an empty list counts as no stored answer, so only the
    // starting layout is shown.
    if (coercedValue == null || coercedValue.getValue() == null
        || (coercedValue.getValue() instanceof ArrayList
        && ((ArrayList) coercedValue.getValue()).isEmpty())) {
      updateLayoutForAnswer();
      return;
    }

    multiValue = (CoercedMultiValue) coercedValue.getValue(CoercedMultiValue.class);

    // No stored values means the saved state is an option-button answer, perhaps with removed
    // values; stored values are reloaded as the selection and become the baseline.
    if (CollectionUtils.isEmpty(multiValue.getValues())) {
      applyMultiSelection();
    } else {
      applySingleAnswer();
    }
  }

  private void markValuesChanged() {
    valuesChanged = true;

    view.showChangedValues();
    showAddedValues(multiValue.getAddedValues());
    showRemovedValues(multiValue.getRemovedValues());
  }

  private void applyMultiSelection() {
    updateLayoutForAnswer();
    updateAnswerButtons();
    if (CollectionUtils.isNotEmpty(multiValue.getRemovedValues())) {
      // Removed values from an earlier edit stay visible even though nothing is selected.
      markValuesChanged();
    }
  }

  private void updateAnswerButtons() {
    String answer = multiValue.getAnswer();
    // The first option gets no highlight here, and an answer matching neither the second nor the
    // third label highlights nothing.
    if (1 < options.length && options[1].equals(answer)) {
      view.highlightOption2();
    } else if (2 < options.length && options[2].equals(answer)) {
      view.highlightOption3();
    }
  }

  private void applySingleAnswer() {
    if (StringUtils.isBlank(multiValue.getAnswer())) {
      // A stored selection with a blank answer gets the first option label, the same answer
      // setSelectedValues stores for a non-empty selection.
      multiValue.setAnswer(options[0]);
    }
    addSelectedValues(multiValue.getValues());
    // Only these two model types turn on change tracking.
    if (model.getType().equals("multi")
        || model.getType().equals("combined_multi_search")) {
      markValuesChanged();
    }
  }

  private void updateAddedValuesView(ArrayList addedValues) {
    if (CollectionUtils.isEmpty(addedValues)) {
      view.setAddedValuesVisibility(View.GONE);
    } else {
      view.setAddedValuesVisibility(View.VISIBLE);
      for (String value : (ArrayList<String>) addedValues) {
        view.addAddedValue(value);
      }
    }
  }

  private void refreshOptionsView() {
    if (CollectionUtils.isEmpty(selectedValues)) {
      // setupOptions runs here at most once, the first time the selection is empty.
      if (!optionsReady) {
        setupOptions();
      }
      if (question.equals(options[0])) {
        view.setAllOptionsVisibility(View.VISIBLE);
        if (1 < options.length) {
          view.highlightOption2();
        }
      } else {
        view.setSelectLayoutVisibility(View.VISIBLE);
      }
      view.setValuesVisibility(View.GONE);
    } else {
      view.setAllOptionsVisibility(View.GONE);
      view.setSelectLayoutVisibility(View.GONE);
      view.setValuesVisibility(View.VISIBLE);
      for (String value : (Set<String>) selectedValues) {
        view.addSelectedOption(value);
      }
    }
  }

  private void updateRemovedValuesView(ArrayList removedValues) {
    if (CollectionUtils.isEmpty(removedValues)) {
      view.setRemovedValuesVisibility(View.GONE);
    } else {
      view.setRemovedValuesVisibility(View.VISIBLE);
      for (String value : (ArrayList<String>) removedValues) {
        view.addRemovedValue(value);
      }
    }
  }

  /**
   * Updates the current selection and, once values have changed, tracks the values added to and
   * removed from the user's original selection.
   */
  @Override public void setSelectedValues(ArrayList selectedItems) {

    ArrayList addedValues = new ArrayList();
    ArrayList removedValues = new ArrayList();
    // With no baseline addedValues stays empty; with a baseline but no change tracking it holds
    // every selected item.
    if (0 < userSelectedValues.size()) {
      addedValues.addAll(selectedItems);
    }
    // Example with baseline {A, B} and selectedItems [B, C]: added becomes [C] and removed becomes
    // [A], and both are shown and stored.
    if (valuesChanged) {
      addedValues.removeAll(userSelectedValues);
      updateAddedValuesView(addedValues);

      removedValues.addAll(userSelectedValues);
      removedValues.removeAll(selectedItems);
      updateRemovedValuesView(removedValues);
    }
    // The selection is replaced, not merged, so deselected items drop out.
    selectedValues.clear();
    selectedValues.addAll(selectedItems);
    refreshOptionsView();

    if (CollectionUtils.isEmpty(selectedItems) && CollectionUtils.isEmpty(removedValues)) {
      model.setCoercedValue(null);
    } else {
      // An empty selection that still has removed values is stored with the second option as its
      // answer, or with no answer when there is no second option.
      String answer = CollectionUtils.isEmpty(selectedItems)
          ? (1 < options.length ? options[1] : null) : options[0];
      storeCoercedValue(selectedItems, addedValues, removedValues, answer);
    }
  }

  @Override public void applyAnswer(String answer) {
    // An option-button answer clears values and added values but keeps removed values already
    // recorded.
    ArrayList removed = multiValue == null
        ? new ArrayList() : multiValue.getRemovedValues();
    storeCoercedValue(new ArrayList(), new ArrayList(), removed, answer);
  }

  @Override public ArrayList getFavourites() {
    // Each getter returns a new list, so callers can change it without touching the presenter's
    // sets.
    return new ArrayList(favourites);
  }

  @Override public boolean hasRemovedValues() {
    return multiValue != null && CollectionUtils.isNotEmpty(multiValue.getRemovedValues());
  }

  @Override public ArrayList getItems() {
    return new ArrayList(items);
  }

  @Override public void initialise(
      MultiSearchViewContract selectMultiView,
      ParameterValue2 model,
      HashMap config, CoercedChoiceDataSet choiceDataSet) {

    this.view = selectMultiView;
    this.model = model;
    this.config = config;

    CoercedValue coercedValue = model.getCoercedValue();

    addChoiceDataSet(choiceDataSet);
    parseConfig(config);
    applyCoercedValue(coercedValue);
  }

  @Override public ArrayList getSelectedValues() {
    return new ArrayList(selectedValues);
  }


}

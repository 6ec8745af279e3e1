/*
 * Callbacks the presenter makes on the view: adding rows to the selected, added and removed lists,
 * setting and highlighting or hiding option buttons, switching section visibility with
 * android.view.View constants, and resolving string resource ids.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch;

public interface MultiSearchViewContract {

  void addRemovedValue(String removedValue);

  void addSelectedOption(String selectedOption);

  void addAddedValue(String addedValue);

  void highlightOption2();

  void hideOption3();

  void showChangedValues();

  void hideOption2();

  void highlightOption3();

  String getString(int choice_question);

  void setAddedValuesVisibility(int visible);

  void setAllOptionsVisibility(int gone);

  void setOption2Text(String option);

  void setOption3Text(String option);

  void setRemovedValuesVisibility(int visible);

  void setSelectLayoutVisibility(int visible);

  void setValuesVisibility(int visible);

  void setYesOptionText(String s);
}

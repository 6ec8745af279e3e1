/*
 * Calls the presenter makes to drive the view: adding chips to the value, added and removed
 * groups, setting option texts, selecting or hiding options, and switching sections with View
 * visibility constants.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

public interface PersonPickerViewContract {

    /**
     * In the view, disable arrives as isReadOnly, and true applies the alt chip style.
     */
    void addAddedValueChip(final String text, final boolean disable);

    void addValueChip(
            final String text,
            final boolean disable);

    void setOption2Selected();

    void hideOption3();

    void hideOption2();

    void setOption3Selected();

    String getString(final int stringResId);

    /**
     * layoutVisibility is a View visibility constant; warning fills the text shown in that layout.
     */
    void setNoAvailableValues(int layoutVisibility, String warning);

    void clearValueChips();

    void setAddedValuesVisibility(int visibility);

    void setAllOptionsVisibility(int visibility);

    void setOption2Text(String optionText);

    void setOption3Text(String optionText);

    void setRemovedValuesVisibility(int visibility);

    void setSelectLayoutVisibility(int visibility);

    void setValuesVisibility(int visibility);

    /**
     * Sets the first option button's label.
     */
    void setYesOptionText(String optionText);

    void addRemovedValueChip(final String text, final boolean disable);
}

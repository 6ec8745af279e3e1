/*
 * Callback through which selector rows report a picked person's label and id.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

public interface ParameterPersonPickerSelectionListener {
    void onPersonSelected(final String personLabel, final int id);
}

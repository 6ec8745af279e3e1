/*
 * Operations a presenter drives on a parameter field: showing or hiding the value, computed,
 * editable or read-only styling, colours and bold text, plus reading its config map and read-only
 * flag.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import java.util.HashMap;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public interface ParameterViewContract {
    void showValue(ParameterValue2 value);
    void setComputedStyle();
    void makeReadOnly();
    void setEditableStyle();
    void hideValue();
    void setParameterViewBackgroundColor(int color);
    void setParameterNameTextColor(int color);
    void setValueTextColor(int color);
    void setParameterDescriptionTextColor(int color);
    void makeBold();
    HashMap getConfig();
    boolean readOnly();
}

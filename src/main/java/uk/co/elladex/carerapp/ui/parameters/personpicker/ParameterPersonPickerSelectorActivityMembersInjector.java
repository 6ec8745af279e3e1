/*
 * Static setters that write the injected label formatter and selection manager into the selector
 * activity's formatter and presenter fields.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

public abstract class ParameterPersonPickerSelectorActivityMembersInjector {
    public static void setHelper(ParameterPersonPickerSelectorActivity activity, PersonLabelFormatter helper) {
        activity.formatter = helper;
    }

    public static void setSelectionManager(ParameterPersonPickerSelectorActivity activity, ParameterPersonPickerSelectionManager selectionManager) {
        activity.presenter = selectionManager;
    }
}

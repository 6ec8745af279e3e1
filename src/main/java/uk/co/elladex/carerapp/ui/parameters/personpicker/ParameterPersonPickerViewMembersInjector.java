/*
 * Writes the injected presenter into the picker view's presenter field.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

public abstract class ParameterPersonPickerViewMembersInjector {
    public static void injectPresenter(ParameterPersonPickerView view, PersonPickerPresenter presenter) {
        view.presenter = presenter;
    }
}

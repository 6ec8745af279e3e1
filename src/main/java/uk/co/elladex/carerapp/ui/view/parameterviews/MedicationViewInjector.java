/*
 * Sets a medication view's package-visible presenter field directly, without a constructor or
 * setter.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

public abstract class MedicationViewInjector {
    public static void injectPresenter(ParameterMedicationView target, ParameterMedicationPresenter presenter) {
        target.presenter = presenter;
    }
}

/*
 * Display operations the medication presenter calls to show the name, quantity, refusal reason and
 * refused colouring.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

public interface ParameterMedicationContract {
    void setMedicationName(String name);

    void setMedicationQuantity(String quantity);

    void setMedicationReason(String reason);

    void hideReason();

    void clearReason();

    void setQuantityTextColour(boolean refused);

}

/*
 * Told of a round change, with the name view and the affected value.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public interface RoundSelectionListener {
    void onRoundChanged(RoundNameView roundNameView, ParameterValue2 parameterValue);
}

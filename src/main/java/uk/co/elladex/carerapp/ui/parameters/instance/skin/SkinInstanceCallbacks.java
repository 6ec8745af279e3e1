/*
 * Presenter contract for skin condition entry: saving an interaction, showing errors, cancelling,
 * handling a chosen condition or value, loading data sets and converting between codenames and
 * translations. It also takes SkinPixelListener events.
 */
package uk.co.elladex.carerapp.ui.parameters.instance.skin;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.data.model.SkinCondition;

public interface SkinInstanceCallbacks extends SkinPixelListener {

    void saveInteraction(SkinInstanceView dataView, ParameterValue2 parameter, Interaction interaction, boolean closeAfterSave);

    void showError(String error);

    void cancelEditing();

    void onConditionSelected(SkinCondition condition);

    void onValueSelected(String value);

    boolean isUnlistedWoundType(String woundType);

    void loadDataSets();

    String toCodename(String value);

    String toTranslation(String codename);
}

/*
 * Calls a presenter makes back into the skin condition screen: progress and empty states, the
 * condition list and locations to show, value display and selection, and save completion.
 * SkinInstanceCallbacks.saveInteraction receives an implementation of it as its dataView argument.
 */
package uk.co.elladex.carerapp.ui.parameters.instance.skin;

import java.util.ArrayList;
import java.util.List;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.SkinCondition;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.data.model.instance.skin.CoercedSkinInstanceValue;

public interface SkinInstanceView {

    void addPersonValue(String deleted, Person enteredBy);

    void resetSelection();

    void setSelectedValue(String value, boolean selected);

    void onSaveComplete();

    void hideConditions();

    /**
     * Opens the choice list under the request code; conditionLocations are the choices already
     * selected.
     */
    void showConditionList(List<String> conditions,
                           int selectedSide,
                           ArrayList<String> conditionLocations);

    /**
     * Takes a List, whereas SkinInstanceSelectorView.setConditions needs an ArrayList of the same
     * element type, so an implementation passing these on must copy or cast.
     */
    void setConditionsToShow(List<SkinConditionLocation> conditionsToShow);

    void showEmptyState();

    void hideProgress();

    void showProgress();

    void displayInstanceValue(CoercedSkinInstanceValue instanceValue);

    void clearValues();

    void showValue(String value, boolean addEnabled, boolean previousNent);

    void onLocationSelected(String woundLocation);

    void onSpecificTypeSelected(String woundType);

    void showSelectedLocation(SkinConditionLocation selectedCondition);
}

package uk.co.elladex.carerapp.ui.parameters.instance.skin;

import java.util.ArrayList;
import java.util.List;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.SkinCondition;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.data.model.instance.skin.CoercedSkinInstanceValue;

public interface SkinInstanceView {

    /**
     * Records who entered a value; the first argument is passed as a string.
     */
    void addPersonValue(String deleted, Person enteredBy);

    void resetSelection();

    void setSelectedValue(String value, boolean selected);

    void onSaveComplete();

    void hideConditions();

    /**
     * conditionLocations are the ones drawn on the body map for the chosen side.
     */
    void showConditionList(List<SkinCondition> conditions,
                           int selectedSide,
                           ArrayList<SkinConditionLocation> conditionLocations);

    void setConditionsToShow(List<SkinCondition> conditionsToShow);

    void showEmptyState();

    void hideProgress();

    void showProgress();

    void displayInstanceValue(CoercedSkinInstanceValue instanceValue);

    void clearValues();

    /**
     * addEnabled controls whether further values can be added from this state.
     */
    void showValue(String value, boolean addEnabled, boolean previousNent);
}

/*
 * Display operations the edit presenter drives on the body map edit screen, plus setResult so the
 * presenter can report the outcome to the caller. The presenter passes frequency indexes 1 to 9 to
 * showTreatmentFrequency.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import base.ActivityHost;

public interface BodyMapEditView extends ActivityHost {

    void setResult(int resultCode);

    void setTitleRes(int resId);

    void showDescription(String description);

    void showEmptyLocation();

    void showLoaded();

    void showLocationCode(int code);

    void showLocationName(int resId);

    void showStartDate(String date);

    void showTreatment(String treatment);

    void showTreatmentFrequency(int frequencyIndex);

    void showWoundType(String woundType);
}

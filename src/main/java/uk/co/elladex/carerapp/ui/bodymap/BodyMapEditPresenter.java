/*
 * Actions the body map edit screen forwards to its presenter. attach must come first, because it
 * supplies the view and the condition data that the other calls work on.
 */
package uk.co.elladex.carerapp.ui.bodymap;

public interface BodyMapEditPresenter {

    void attach(BodyMapEditView screen, BodyMapEditIntent data);

    void cancel();

    void pickStartDate();

    void save();

    void setDescription(String description);

    void setTreatment(String treatment);

    void setTreatmentFrequency(int index, String description);

    void setWoundType(String woundType);
}

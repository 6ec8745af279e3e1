/*
 * Operations a need details screen offers its presenter: setting the title, dates and update time,
 * showing labelled text sections and a text editor with a listener, showing error messages by
 * resource id, and resolving strings.
 */
package uk.co.elladex.carerapp.ui.need;

import uk.co.elladex.carerapp.data.model.Need;

import app.text.DocumentStep;

public interface NeedSummaryDetailsView {

    void showTextEditor(String title, int maxLines, DocumentStep listener);

    void showHowToAchieveOutcomes(String label, String outcomes);

    void setTitle(String title);

    void showIdentifiedNeed(String label, String identifiedNeed);

    void setDates(String occurrence);

    void setUpdateTime(String updateTime);

    void showNeed(Need need);

    String getString(int resId);

    void showPlannedOutcomes(String label, String outcomes);

    void showErrorMessage(int resId);
}

/*
 * Screen operations for showing one skin condition's details. Stage, duration, severity and status
 * arrive as string resource ids for the view to resolve. Title, date, notes, location and
 * description arrive as ready strings.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import base.ActivityHost;

public interface BodyMapDetailsView extends ActivityHost {

    void setResult(int resultCode);

    void showTitle(String title);

    void showDate(String updatedAt);

    void showStage(int stageResId);

    void showPhotoCount(int count);

    void showNotes(String notes);

    void showDuration(int durationResId);

    void showSeverity(int severityResId);

    void showStatus(int statusResId);

    void showLocation(String areaName);

    void showDescription(String description);

    void showLoading();
}

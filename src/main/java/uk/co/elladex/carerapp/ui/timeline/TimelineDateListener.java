package uk.co.elladex.carerapp.ui.timeline;

import java.util.Date;

/**
 * Adds the callbacks of one resident's timeline to TimelineView: starting an interaction on a date,
 * the filters label and the actions the resident's state allows.
 */
public interface TimelineDateListener extends TimelineView {
    /**
     * Opens the list of services to start an interaction on the given date.
     */
    void showForDate(Date date);

    void setInfoText(int textRes);

    void hideActions();

    void showActions();

    void hideRestrictedOptions();

    void showServiceManagement();

    void showBanner();
}

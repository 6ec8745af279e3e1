package uk.co.elladex.carerapp.ui.timeline;

import java.util.Date;

/**
 * Adds date, search, filter and list-state callbacks to TimelineView.
 */
public interface TimelineDateListener extends TimelineView {
    void setDate(Date date);

    void showEmptyState();

    void hideSearch();

    void clearFilters();

    void refreshList();

    void showProgress();

    void removeInteraction(int id);
}

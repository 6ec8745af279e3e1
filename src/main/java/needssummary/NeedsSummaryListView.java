/*
 * Receives every screen change the needs presenter makes, each call setting one part of the
 * screen, so the presenter pairs them, such as hideRecyclerView with showEmptyState.
 */
package needssummary;

import java.util.Collection;

import uk.co.elladex.carerapp.data.model.Need;

/**
 * The needs summary screen as its presenter drives it: the loader, the pull-to-refresh spinner,
 * the list, the empty state and the time the needs were last synchronised.
 */
public interface NeedsSummaryListView {

    /**
     * updateTime is null when the needs have never been synchronised.
     */
    void openNeed(Need need, String updateTime);

    void showLoading();

    void hideLoader();

    void showRefreshing();

    void hideRefreshing();

    void showEmptyState();

    void hideEmptyState();

    void showEmptyMessage(String message);

    void showRecyclerView();

    void hideRecyclerView();

    void showLastTimeUpdated(String time);

    void hideLastTimeUpdated();

    /**
     * The presenter passes only a non-empty collection here.
     */
    void showNeeds(Collection needs);
}

/*
 * Callbacks from a timeline header: list scroll state, scroll distance, and loading a client by
 * id.
 */
package uk.co.elladex.carerapp.ui.timeline;

public interface TimelineItemListener {

    void onScrollStateChanged(int newState);

    void onScroll(int dy);

    void loadPerson(TimelineHeaderView timelineHeaderView, int clientId);

}

/*
 * Assigns a TimelineItemListener to a TimelineHeader's presenter field from outside that class.
 */
package uk.co.elladex.carerapp.ui.timeline;

public abstract class TimelineHeaderBinder {
    public static void setPresenter(TimelineHeader base, TimelineItemListener presenter) {
        base.presenter = presenter;
    }
}

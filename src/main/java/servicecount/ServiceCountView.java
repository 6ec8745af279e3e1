/*
 * Callbacks the service-count presenter sends its screen on top of the MvpView list states: show
 * or pick the listed date, and hide the filters label.
 */
package servicecount;

import java.util.Date;

import ui.views.MvpView;

/**
 * Screen of today's service counts: the counts come through showItems, the date through the calls
 * below.
 */
public interface ServiceCountView extends MvpView {

    /**
     * Opens a date picker set to the given date.
     */
    void showDatePicker(Date date);

    /**
     * Shows the date whose counts are listed.
     */
    void updateDate(Date date);

    void hideFilters();
}

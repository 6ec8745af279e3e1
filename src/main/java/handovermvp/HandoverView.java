package handovermvp;

import ui.views.MvpView;

/**
 * The handover screen: the residents with their handover interactions come through showItems, the
 * filter through the calls below.
 */
public interface HandoverView extends MvpView {

    /**
     * Opens the picker of a date or a range of dates.
     */
    void showDatePicker();

    /**
     * Shows the filter as text, for a picked date or range.
     */
    void setFiltersText(String text);

    /**
     * Shows the filter from a string resource, for one of the menu's choices.
     */
    void showFiltersText(int textRes);
}

/*
 * Declares what a timeline screen calls on its presenter. These calls attach the view with a start
 * date, change the date, ask for another date, scroll to an interaction and hand over the
 * RecyclerView.
 */
package app.presenter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import ui.views.MvpView;

/**
 * Presenter of a date-based timeline list, as the timeline screens drive it.
 */
public interface TimelinePresenter extends ActivityPresenter {

    /**
     * The next bind scrolls to this interaction id.
     */
    void showCount(int interactionId);

    /**
     * Asks the view to pick another date, starting from the selected one.
     */
    void showNoData();

    /**
     * Selects a new date and reloads the list for it.
     */
    void showDate(Date date);

    /**
     * Attaches the view with the date to start on; a null date means today.
     */
    void openDatePicker(MvpView view, Date date);

    void showList(RecyclerView list);
}

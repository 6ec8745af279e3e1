/*
 * Extends ActivityPresenter rather than MvpView, adding display calls for counts, empty data,
 * dates, a date picker and a list.
 */
package app.presenter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import ui.views.MvpView;

public interface TimelineView extends ActivityPresenter {

    void showCount(int interactionCount);

    void showNoData();

    void showDate(Date date);

    void openDatePicker(MvpView view, Date date);

    void showList(RecyclerView list);
}

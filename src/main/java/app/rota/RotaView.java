/*
 * View contract driven by ShiftRotaPresenter. For each weekday column it holds a header, a date
 * label, a colour, a marker visibility and a detail action. It also covers the week label,
 * progress and selection. findDayIndex returns -1 when no list position matches the formatted
 * date, and the presenter then skips highlightDay.
 */
package app.rota;

import java.util.Date;

import ui.views.MvpView;

public interface RotaView extends MvpView {
    int findDayIndex(String str);

    void highlightDay(int i);

    void setFridayColor(int i);

    void setFridayDate(String str);

    void setFridayHeader(String str);

    void setFridayVisibility(int i);

    void setMondayColor(int i);

    void setMondayDate(String str);

    void setMondayHeader(String str);

    void setMondayVisibility(int i);

    void setSaturdayColor(int i);

    void setSaturdayDate(String str);

    void setSaturdayHeader(String str);

    void setSaturdayVisibility(int i);

    void setSundayColor(int i);

    void setSundayDate(String str);

    void setSundayHeader(String str);

    void setSundayVisibility(int i);

    void setThursdayColor(int i);

    void setThursdayDate(String str);

    void setThursdayHeader(String str);

    void setThursdayVisibility(int i);

    void setTitle(int i);

    void setTuesdayColor(int i);

    void setTuesdayDate(String str);

    void setTuesdayHeader(String str);

    void setTuesdayVisibility(int i);

    void setWednesdayColor(int i);

    void setWednesdayDate(String str);

    void setWednesdayHeader(String str);

    void setWednesdayVisibility(int i);

    void setWeekRange(String str);

    void showFridayDetail();

    void showMondayDetail();

    void showSaturdayDetail();

    void showSelectedDate(Date date);

    void showSundayDetail();

    void showThursdayDetail();

    void showTuesdayDetail();

    void showWednesdayDetail();

    void showProgress();

    void hideProgress();

    void clearSelection();
}

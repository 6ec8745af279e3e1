package uk.co.elladex.carerapp.ui.timeline;

import ui.views.MvpView;

import java.util.Date;

/**
 * View for the timeline screen that receives the selected date.
 */
public interface TimelineView extends MvpView {

    void showDate(Date date);

    void refreshDate(Date date);

    void hideKeyboard();

}

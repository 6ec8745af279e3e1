/*
 * View contract for the alarm list: setting the filter status text and resolving string resources.
 */
package app.presenter;

import ui.views.MvpView;

public interface AlarmsView extends MvpView {

    void setStatus(String status);

    String getString(int resId);
}

/*
 * The calls the needs presenter makes on its screen: show a need's detail or the last sync time,
 * set the title, and show an empty state.
 */
package app.needs;

import ui.views.BaseView;
import ui.views.MvpView;

import uk.co.elladex.carerapp.data.model.Need;

public interface NeedsSummaryView extends MvpView, BaseView {


    void showNeedDetail(Need need, String lastSyncTime);

    void showMessage(String lastSyncTime);

    void setTitle(String title);

    void showEmptyState();

    @Override
    String getString(int resId);
}

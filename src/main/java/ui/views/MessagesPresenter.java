package ui.views;

import android.view.View;

/**
 * One page of the messages tabs: a list view that a messages presenter drives. show2 builds the
 * page's content before it is added to the pager.
 */
public interface MessagesPresenter extends MvpView {

    View getView();

    void show2();

    void showToast2(String text);
}

/*
 * A pager page built on MvpView; getView returns its root View, and showToast reports text.
 */
package ui.views;

import android.view.View;

/**
 * One page of the messages tabs: a list view that a messages presenter drives. show builds the
 * page's content before it is added to the pager.
 */
public interface MessagesPresenter extends MvpView {

    View getView();

    void show();

    void showToast(String text);
}

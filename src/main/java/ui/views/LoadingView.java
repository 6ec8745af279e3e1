/*
 * The list-screen states a presenter switches between, plus clearing, refreshing and an error
 * dialog.
 */
package ui.views;

/**
 * States of a screen that loads a list: loading, content, empty and retry.
 */
public interface LoadingView {

    void showEmpty();

    void showContent();

    void showRetry();

    void hideContent();

    void clearList();

    void refreshView();

    void showLoading();

    void showErrorDialog();
}

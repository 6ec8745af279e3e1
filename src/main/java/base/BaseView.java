/*
 * Interface whose calls carry no list data: the presenter says when the list changed, not what it
 * holds.
 */
package base;

/**
 * A list screen as its presenter drives it: the loader, the pull-to-refresh spinner, the empty
 * text and the list's contents, plus text from a string resource.
 */
public interface BaseView {
    String getString(int resId);

    void showLoading();

    void hideLoading();

    void stopRefreshing();

    void notifyDataChanged();

    void hideEmptyText();
}

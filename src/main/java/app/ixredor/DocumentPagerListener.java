/*
 * Callbacks a document pager view sends to its presenter: a page swipe, and handing over the view
 * itself.
 */
package app.ixredor;

public interface DocumentPagerListener {
    void onPageSwiped(int prev, int current, int pageCount);

    void attachView(DocumentPagerView view);
}

/*
 * Presenter contract: bind a view, follow lifecycle callbacks, report loading state.
 */
package app.presenter;

import ui.views.MvpView;

public interface ActivityPresenter {
    void bindView(MvpView view);

    void onStart();

    void onResume();

    void pause();

    void onStop();

    boolean isLoading();
}

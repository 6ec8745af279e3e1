/*
 * Subclasses supply the presenter through getPresenter, which is called on each lifecycle hook and
 * on every refresh. It must therefore return the same presenter each time and have it ready by
 * onStart.
 */
package watchers;

import android.view.View;

import app.presenter.ActivityPresenter;

import uk.co.elladex.carerapp.ui.BaseRecyclerViewActivity;

/**
 * Base for list screens under the app's toolbar that a presenter loads. The presenter is started
 * and resumed with the screen, and pull-to-refresh asks it for a forced reload; pausing and
 * stopping it is left to each screen.
 */
public abstract class ToolbarActivity extends BaseRecyclerViewActivity {

    protected abstract ActivityPresenter getPresenter();

    /**
     * Shows the list once the loaded items are in its adapter.
     */
    protected void onItemsLoaded() {
        // Only makes the list visible; nothing here hides it again.
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Load errors from the presenter are shown like any other error on this screen.
     */
    public void logError(String message, Throwable error) {
        showError(message, error);
    }

    @Override
    public void onRefresh() {
        // isLoading starts a forced remote load when there is a network; without one the
        // presenter shows the empty state and reports the error itself.
        getPresenter().isLoading();
    }

    @Override
    protected void onStart() {
        // super runs first, so the base screen is set up before the presenter starts.
        super.onStart();
        getPresenter().onStart();
    }

    @Override
    protected void onResume() {
        // super runs first, so the presenter resumes after the base screen has resumed.
        super.onResume();
        getPresenter().onResume();
    }
}

/*
 * Bridges a DataLoader to a ResultListener. Attaching subscribes and triggers a refresh, and each
 * loaded count is then reported as text or, when it is zero, as done.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import ui.views.ResultListener;
import ui.views.ViewContract;

import uk.co.elladex.carerapp.business.DataLoader;
import uk.co.elladex.carerapp.business.ResultCallback;

public class CustomView implements ViewContract, ResultCallback {

    private ResultListener view;
    private final DataLoader dataSource;

    public CustomView(DataLoader dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * view is null between stop and the next attachView, so results must not arrive in that
     * window.
     */
    @Override
    public void onResult(long count) {
        if (count == 0) {
            view.onDone();
        }
        else {
            view.onResult(String.valueOf(count));
        }
    }

    @Override
    public void attachView(ResultListener view) {
        this.view = view;
        dataSource.subscribe(this);
        dataSource.refresh();
    }

    @Override
    public void stop() {
        view = null;
        dataSource.unsubscribe();
    }
}

/*
 * Flips the location section on each header click. visible starts true, so the first click shows
 * the view as active and asks the model to hide the body map; the next click reverses both. bind
 * must run before any click.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

public class SkinInstanceHeaderTopPresenterImpl implements SkinInstanceHeaderTopPresenter {
    private SkinInstanceHeaderTopView view;
    private SkinInstanceHeaderTopListener model;
    private boolean visible = true;

    @Override
    public void onHeaderClicked() {
        boolean wasVisible = visible;
        visible = !wasVisible;
        // branch on the state before the toggle
        if (!wasVisible) {
            view.showInactive();
            model.onShowToggled();
        } else {
            view.showActive();
            model.onHideToggled();
        }
    }

    @Override
    public void bind(SkinInstanceHeaderTopView view, SkinInstanceHeaderTopListener model) {
        this.view = view;
        this.model = model;
    }
}

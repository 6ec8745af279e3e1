package uk.co.elladex.carerapp.ui.showfile;

import preview.ShowFilePresenter;

public abstract class ShowFileActivityInjector {
    public static void injectPresenter(ShowFileActivity activity, ShowFilePresenter presenter) {
        // Must run before onCreate calls attach on the presenter.
        activity.presenter = presenter;
    }
}

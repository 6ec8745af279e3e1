package uk.co.elladex.carerapp.ui.timeline;

import app.presenter.ClientTimelinePresenter;

/**
 * Sets the overview's presenter, which the activity reads from onCreate on.
 */
public final class TimelineOverviewActivity_MembersInjector {
    public static void injectPresenter(TimelineOverviewActivity instance, ClientTimelinePresenter presenter) {
        instance.presenter = presenter;
    }
}

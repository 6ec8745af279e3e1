/*
 * Two plain setters that write the presenter and the ImageLoader2 into TimelineOverviewActivity's
 * fields from the same package. Nothing is checked, and a later call replaces an earlier value.
 */
package uk.co.elladex.carerapp.ui.timeline;

import app.presenter.ClientTimelinePresenter;

/**
 * Sets the overview's presenter and the loader of its photos, which the activity reads from onCreate on.
 */
public final class TimelineOverviewActivity_MembersInjector {
    public static void injectPresenter(TimelineOverviewActivity instance, ClientTimelinePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectImageLoader(TimelineOverviewActivity instance, imaging.ImageLoader2 imageLoader) {
        instance.imageLoader = imageLoader;
    }
}

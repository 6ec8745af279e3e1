package uk.co.elladex.carerapp.ui.timeline;

import app.presenter.ClientTimelinePresenter;
import imaging.ImageLoader2;

/**
 * Injection helpers that write dependencies straight into TimelineOverviewActivity's
 * package-visible fields.
 */
public abstract class TimelineOverviewBinder {
    public static void setImageLoader(TimelineOverviewActivity activity, ImageLoader2 imageLoader) {
        activity.imageLoader = imageLoader;
    }

    public static void setPresenter(TimelineOverviewActivity activity, ClientTimelinePresenter presenter) {
        activity.presenter = presenter;
    }
}

/*
 * Static setters fill a TimelineBaseActivity's package-private features and basePresenter fields
 * from outside the class; setupRecyclerView reads features, so injection has to come first.
 */
package uk.co.elladex.carerapp.ui.timeline;

import app.config2.FeatureFlags;
import app.session.UserSession;

public abstract class TimelineActivityBinder {

    public static void injectFeatures(TimelineBaseActivity target, FeatureFlags flags) {
        target.features = flags;
    }

    public static void injectPresenter(TimelineBaseActivity target, UserSession presenter) {
        target.basePresenter = presenter;
    }

}

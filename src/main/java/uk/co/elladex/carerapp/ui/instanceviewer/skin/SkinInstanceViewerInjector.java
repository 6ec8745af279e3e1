/*
 * Writes the event bus and the presenter straight into the viewer activity's fields, ahead of any
 * use that needs them.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import de.greenrobot.event.EventBus;

public abstract class SkinInstanceViewerInjector {
    public static void bindEventBus(SkinInstanceViewerActivity activity, EventBus eventBus) {
        activity.helper = eventBus;
    }

    public static void bindPresenter(SkinInstanceViewerActivity target, SkinInstanceViewerContract presenter) {
        target.presenter = presenter;
    }
}

/*
 * Assigns the listener field of a NeedInfoView from within the same package.
 */
package uk.co.elladex.carerapp.ui.need;

import app.analytics.InteractionListener;

public abstract class NeedInfoViewInjector {
    public static void injectListener(NeedInfoView view, InteractionListener listener) {
        view.listener = listener;
    }
}

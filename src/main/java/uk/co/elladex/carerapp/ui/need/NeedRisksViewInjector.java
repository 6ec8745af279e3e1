/*
 * Assigns the listener field of a NeedRisksView from within the same package.
 */
package uk.co.elladex.carerapp.ui.need;

import app.analytics.InteractionListener;

public abstract class NeedRisksViewInjector {
    public static void injectListener(NeedRisksView view, InteractionListener listener) {
        view.listener = listener;
    }
}

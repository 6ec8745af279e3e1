/*
 * Sets the activity's package-private presenter and analytics fields directly, which is why it
 * shares the activity's package; neither value is checked for null.
 */
package uk.co.elladex.carerapp.ui.clientdashboard;

import clientdashboard.careplan.CarePlanPresenter;

import app.analytics.InteractionListener;

public abstract class ClientDashboardActivityInjector {

    public static void injectPresenter(ClientDashboardActivity activity, CarePlanPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectAnalytics(ClientDashboardActivity activity, InteractionListener analytics) {
        activity.analytics = analytics;
    }
}

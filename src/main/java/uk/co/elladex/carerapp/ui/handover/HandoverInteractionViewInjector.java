/*
 * Static setters that put an InteractionListener into a HandoverInteractionView's analytics field
 * and a ServiceCategoryResolver into its categoryMapper field, so the view gets both from outside.
 */
package uk.co.elladex.carerapp.ui.handover;

import app.analytics.InteractionListener;

import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;

public abstract class HandoverInteractionViewInjector {

    public static void setPresenter(HandoverInteractionView handoverInteractionView, InteractionListener presenter) {
        handoverInteractionView.analytics = presenter;
    }

    public static void setFormatter(HandoverInteractionView handoverInteractionView, ServiceCategoryResolver formatter) {
        handoverInteractionView.categoryMapper = formatter;
    }
}

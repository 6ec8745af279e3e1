/*
 * Fills an InteractionDetailsActivity's dependencies by assigning its fields directly, one static
 * method per field. Each method only sets its field, so the activity must not read a field before
 * its injector has run. Calling a method twice overwrites the earlier value.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import app.config2.FeatureFlags;

import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;

public abstract class InteractionDetailsActivityInjector {
    public static void injectHelper(InteractionDetailsActivity interactionDetailsActivity, ServiceCategoryResolver serviceCategoryResolver) {
        interactionDetailsActivity.categoryResolver = serviceCategoryResolver;
    }

    public static void injectSettings(InteractionDetailsActivity interactionDetailsActivity, FeatureFlags featureFlags) {
        interactionDetailsActivity.featureFlags = featureFlags;
    }

    public static void injectFooter(InteractionDetailsActivity interactionDetailsActivity, InteractionFooter interactionFooter) {
        interactionDetailsActivity.footer = interactionFooter;
    }

    /**
     * The InteractionPresenterImpl goes into its own field, separate from the
     * InteractionDetailsPresenter set by injectPresenter.
     */
    public static void injectFormController(InteractionDetailsActivity interactionDetailsActivity, InteractionPresenterImpl interactionPresenterImpl) {
        interactionDetailsActivity.interactionPresenterImpl = interactionPresenterImpl;
    }

    public static void injectPresenter(InteractionDetailsActivity interactionDetailsActivity, InteractionDetailsPresenter interactionDetailsPresenter) {
        interactionDetailsActivity.presenter = interactionDetailsPresenter;
    }

    /**
     * Both dialogs arrive ready-made; the activity receives these instances and does not build
     * them itself.
     */
    public static void injectConfirmDialog(InteractionDetailsActivity interactionDetailsActivity, ChangeConfirmationDialog changeConfirmationDialog) {
        interactionDetailsActivity.changeConfirmationDialog = changeConfirmationDialog;
    }

    public static void injectDeleteDialog(InteractionDetailsActivity interactionDetailsActivity, DeleteChangesDialog deleteChangesDialog) {
        interactionDetailsActivity.deleteChangesDialog = deleteChangesDialog;
    }
}

package uk.co.elladex.carerapp.ui.interactiondetails;

import app.config2.FeatureFlags;

import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;

/**
 * Field setters for the activity; each writes a single field and does nothing else.
 */
public abstract class InteractionDetailsActivityInjector {
    public static void injectHelper(InteractionDetailsActivity interactionDetailsActivity, ServiceCategoryResolver serviceCategoryResolver) {
        interactionDetailsActivity.categoryMapper = serviceCategoryResolver;
    }

    public static void injectSettings(InteractionDetailsActivity interactionDetailsActivity, FeatureFlags featureFlags) {
        interactionDetailsActivity.featureFlags = featureFlags;
    }

    public static void injectFooter(InteractionDetailsActivity interactionDetailsActivity, InteractionFooter interactionFooter) {
        interactionDetailsActivity.footer = interactionFooter;
    }

    public static void injectFormController(InteractionDetailsActivity interactionDetailsActivity, InteractionPresenterImpl interactionPresenterImpl) {
        // Stores the presenter in the field named permissions.
        interactionDetailsActivity.permissions = interactionPresenterImpl;
    }

    public static void injectPresenter(InteractionDetailsActivity interactionDetailsActivity, InteractionDetailsPresenter interactionDetailsPresenter) {
        interactionDetailsActivity.presenter = interactionDetailsPresenter;
    }

    public static void injectConfirmDialog(InteractionDetailsActivity interactionDetailsActivity, ChangeConfirmationDialog changeConfirmationDialog) {
        // Stores the confirmation dialog in the field named signatureLauncher.
        interactionDetailsActivity.signatureLauncher = changeConfirmationDialog;
    }

    public static void injectDeleteDialog(InteractionDetailsActivity interactionDetailsActivity, DeleteChangesDialog deleteChangesDialog) {
        interactionDetailsActivity.deleteDialog = deleteChangesDialog;
    }
}

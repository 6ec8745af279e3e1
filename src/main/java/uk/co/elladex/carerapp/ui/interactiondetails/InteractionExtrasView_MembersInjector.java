package uk.co.elladex.carerapp.ui.interactiondetails;

/**
 * Field setters for the extras view; each writes a single field and does nothing else.
 */
public abstract class InteractionExtrasView_MembersInjector {

    public static void injectPresenter(InteractionExtrasView interactionExtrasView, InteractionDetailsPresenter injectPresenter) {
        interactionExtrasView.presenter = injectPresenter;
    }

    public static void injectActions(InteractionExtrasView interactionExtrasView, InteractionDetailsActions actions) {
        interactionExtrasView.actions = actions;
    }

    public static void injectListener(InteractionExtrasView interactionExtrasView, DeleteChangesDialog listener) {
        interactionExtrasView.deleteChangesDialog = listener;
    }
}

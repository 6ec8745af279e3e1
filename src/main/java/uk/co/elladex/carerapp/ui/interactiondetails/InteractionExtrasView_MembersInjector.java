package uk.co.elladex.carerapp.ui.interactiondetails;

/**
 * Field names differ from the setter names: injectActions fills extrasPresenter and injectListener
 * fills navigator.
 */
public abstract class InteractionExtrasView_MembersInjector {

    public static void injectPresenter(InteractionExtrasView interactionExtrasView, InteractionDetailsPresenter injectPresenter) {
        interactionExtrasView.detailsPresenter = injectPresenter;
    }

    public static void injectActions(InteractionExtrasView interactionExtrasView, InteractionDetailsActions actions) {
        interactionExtrasView.extrasPresenter = actions;
    }

    public static void injectListener(InteractionExtrasView interactionExtrasView, DeleteChangesDialog listener) {
        interactionExtrasView.navigator = listener;
    }
}

/*
 * Puts the given InteractionItemBuilder into an InstanceTimelineInteractionViewHolder's presenter
 * field.
 */
package uk.co.elladex.carerapp.ui.instanceviewer;

public abstract class InstanceTimelineHolderInjector {

    public static void injectInteractionDependency(InstanceTimelineInteractionViewHolder holder, InteractionItemBuilder interactionBuilder) {
        holder.presenter = interactionBuilder;
    }
}

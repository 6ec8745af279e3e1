/*
 * Static setter that puts an InteractionListItemMapper into a NewInteractionViewHolder's presenter
 * field.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

public abstract class NewInteractionViewHolder_MembersInjector {

	public static void injectListener(NewInteractionViewHolder holder, InteractionListItemMapper interactionPresenter) {
		holder.presenter = interactionPresenter;
	}

}

/*
 * Static setters that fill the category resolver and row presenter fields of an
 * InteractionViewHolder.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;

public abstract class InteractionViewHolder_MembersInjector {

	public static void injectHelper(InteractionViewHolder holder, ServiceCategoryResolver resolver) {
		holder.categoryHelper = resolver;
	}

	public static void injectRowPresenter(InteractionViewHolder holder, InteractionRowPresenter rowPresenter) {
		holder.presenter = rowPresenter;
	}

}

/*
 * Creates bare InteractionRowPresenter instances; the members injector fills in their fields
 * afterwards.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import dagger.internal.Factory;

public abstract class InteractionRowPresenterFactory implements Factory<InteractionRowPresenter> {

	public static InteractionRowPresenter create() {
		return new InteractionRowPresenter();
	}

}

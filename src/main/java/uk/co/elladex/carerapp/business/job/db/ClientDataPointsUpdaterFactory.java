/*
 * Builds ClientDataPointsUpdater instances for Dagger from four providers, one per constructor
 * argument. get() asks each provider afresh and casts the result to the type the constructor
 * needs, so every call yields a new updater. create wraps the providers, and newInstance builds
 * directly from values already in hand.
 */
package uk.co.elladex.carerapp.business.job.db;

import app.analytics.InteractionListener;
import de.greenrobot.event.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQuery;

public final class ClientDataPointsUpdaterFactory implements Factory<ClientDataPointsUpdater> {

	/**
	 * Held as raw Provider types; only the casts in get() give the results their types, so a
	 * provider of the wrong type fails there with a ClassCastException.
	 */
	private final Provider clientDataPointsCollectionProvider;
	private final Provider dataSetsCollectionProvider;
	private final Provider eventBusProvider;
	private final Provider errorHandlerProvider;

	public ClientDataPointsUpdaterFactory(Provider clientDataPointsCollectionProvider, Provider dataSetsCollectionProvider, Provider eventBusProvider, Provider errorHandlerProvider) {
		this.clientDataPointsCollectionProvider = clientDataPointsCollectionProvider;
		this.dataSetsCollectionProvider = dataSetsCollectionProvider;
		this.eventBusProvider = eventBusProvider;
		this.errorHandlerProvider = errorHandlerProvider;
	}

	public static ClientDataPointsUpdaterFactory create(Provider clientDataPointsCollectionProvider,
	                                                    Provider dataSetsCollectionProvider,
	                                                    Provider eventBusProvider,
	                                                    Provider errorHandlerProvider) {
		return new ClientDataPointsUpdaterFactory(clientDataPointsCollectionProvider, dataSetsCollectionProvider, eventBusProvider, errorHandlerProvider);
	}

	public static ClientDataPointsUpdater newInstance(
			ClientDataPointsQuery clientDataPointsCollection, DataSetsQuery dataSetsCollection, EventBus eventBus, InteractionListener errorHandler) {
		return new ClientDataPointsUpdater(clientDataPointsCollection, dataSetsCollection, eventBus, errorHandler);
	}

	/**
	 * Each call builds a separate updater, so its interaction and forced state are never shared
	 * between callers.
	 */
	@Override
	public ClientDataPointsUpdater get() {
		return newInstance((ClientDataPointsQuery) clientDataPointsCollectionProvider.get(), (DataSetsQuery) dataSetsCollectionProvider.get(), (EventBus) this.eventBusProvider.get(), (InteractionListener) this.errorHandlerProvider.get())
		;
	}

}

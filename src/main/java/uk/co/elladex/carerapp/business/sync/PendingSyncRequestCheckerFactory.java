/*
 * Dagger-style factory that keeps one raw Provider per PendingSyncRequestChecker dependency. get()
 * resolves each provider, casts it to the matching constructor type and builds a new checker
 * through newInstance; create only wraps the constructor.
 */
package uk.co.elladex.carerapp.business.sync;

import app.api.service.SyncRequestsApi;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.MessageQuery;
import uk.co.elladex.carerapp.data.model.collection.SyncRequestCollection;

import javax.inject.Provider;

public final class PendingSyncRequestCheckerFactory implements Factory {
	private final Provider syncRequestsProvider;

	private final Provider interactionsProvider;

	private final Provider providedServicesProvider;

	private final Provider subscribedServicesProvider;

	private final Provider syncApiProvider;

	/**
	 * All parameters share the raw Provider type, so a swapped argument here or in create would
	 * compile and fail only at the cast in get().
	 */
	public PendingSyncRequestCheckerFactory(Provider syncRequestsProvider, Provider interactionsProvider, Provider providedServicesProvider, Provider subscribedServicesProvider, Provider syncApiProvider) {
		this.syncRequestsProvider = syncRequestsProvider;
		this.interactionsProvider = interactionsProvider;
		this.providedServicesProvider = providedServicesProvider;
		this.subscribedServicesProvider = subscribedServicesProvider;
		this.syncApiProvider = syncApiProvider;
	}

	public static PendingSyncRequestCheckerFactory create(Provider syncRequestsProvider, Provider interactionsProvider, Provider providedServicesProvider, Provider subscribedServicesProvider, Provider syncApiProvider) {
		return new PendingSyncRequestCheckerFactory(syncRequestsProvider, interactionsProvider, providedServicesProvider, subscribedServicesProvider, syncApiProvider);
	}

	/**
	 * Argument order follows the checker's constructor, with interactions second.
	 */
	public static PendingSyncRequestChecker newInstance(SyncRequestCollection syncRequests, InteractionQuery interactions, AlarmCollection providedServices, MessageQuery subscribedServices, SyncRequestsApi syncApi) {
		return new PendingSyncRequestChecker(syncRequests, interactions, providedServices, subscribedServices, syncApi);
	}

	/**
	 * Resolves every provider on each call, so each call returns a new checker.
	 */
	@Override
	public PendingSyncRequestChecker get() {
		return newInstance((SyncRequestCollection) syncRequestsProvider.get(), (InteractionQuery) interactionsProvider.get(), (AlarmCollection) providedServicesProvider.get(), (MessageQuery) subscribedServicesProvider.get(), (SyncRequestsApi) syncApiProvider.get());
	}
}

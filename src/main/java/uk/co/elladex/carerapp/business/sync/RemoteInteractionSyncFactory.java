/*
 * Dagger-style factory that keeps one raw Provider per RemoteInteractionSync dependency. get()
 * resolves each provider, casts it to the matching constructor type and returns a new instance
 * through newInstance, and create only wraps the constructor. newInstance allows construction from
 * dependencies that are already resolved.
 */
package uk.co.elladex.carerapp.business.sync;

import app.analytics.InteractionListener;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.SubscribedServiceQuery;

import javax.inject.Provider;

public final class RemoteInteractionSyncFactory implements Factory {
	private final Provider reporterProvider;

	private final Provider interactionsProvider;

	private final Provider servicesProvider;

	private final Provider providedServicesProvider;

	private final Provider subscribedServicesProvider;

	private final Provider sessionProvider;

	private final Provider jobManagerProvider;

	/**
	 * Every parameter has the raw Provider type, so the order must match create and newInstance; a
	 * swap surfaces only as a ClassCastException in get().
	 */
	public RemoteInteractionSyncFactory(Provider reporterProvider, Provider interactionsProvider, Provider servicesProvider, Provider providedServicesProvider, Provider subscribedServicesProvider, Provider sessionProvider, Provider jobManagerProvider) {
		this.reporterProvider = reporterProvider;
		this.interactionsProvider = interactionsProvider;
		this.servicesProvider = servicesProvider;
		this.providedServicesProvider = providedServicesProvider;
		this.subscribedServicesProvider = subscribedServicesProvider;
		this.sessionProvider = sessionProvider;
		this.jobManagerProvider = jobManagerProvider;
	}

	public static RemoteInteractionSyncFactory create(Provider reporterProvider, Provider interactionsProvider, Provider servicesProvider, Provider providedServicesProvider, Provider subscribedServicesProvider, Provider sessionProvider, Provider jobManagerProvider) {
		return new RemoteInteractionSyncFactory(reporterProvider, interactionsProvider, servicesProvider, providedServicesProvider, subscribedServicesProvider, sessionProvider, jobManagerProvider);
	}

	/**
	 * Argument order matches the RemoteInteractionSync constructor.
	 */
	public static RemoteInteractionSync newInstance(InteractionListener reporter, InteractionQuery interactions, ServiceQuery services, ProvidedServiceCollection providedServices, SubscribedServiceQuery subscribedServices, Session session, JobManager jobManager) {
		return new RemoteInteractionSync(reporter, interactions, services, providedServices, subscribedServices, session, jobManager);
	}

	/**
	 * Resolves all seven providers on every call, including the session and job manager.
	 */
	@Override
	public RemoteInteractionSync get() {
		return newInstance((InteractionListener) reporterProvider.get(),
				(InteractionQuery) interactionsProvider.get(),
				(ServiceQuery) servicesProvider.get(),
				(ProvidedServiceCollection) providedServicesProvider.get(),
				(SubscribedServiceQuery) subscribedServicesProvider.get(),
				(Session) sessionProvider.get(),
				(JobManager) jobManagerProvider.get()
		);
	}
}

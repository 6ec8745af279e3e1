/*
 * Queues background refreshes from the server for interactions tied to computed parameters.
 * syncRemoteInteractions collects the ids of services, provided services and subscribed services
 * whose specification has computed parameters, and queries the interactions belonging to any of
 * them. syncInteractions splits those interactions by whether they have a UUID and queues at most
 * two GetRemoteInteractionsJob instances, one by UUID and one by numeric id, each forced and
 * scoped to the session's organisation unit. A SQLException while collecting is reported and
 * nothing is queued.
 */
package uk.co.elladex.carerapp.business.sync;

import app.analytics.InteractionListener;
import org.apache.commons.collections4.CollectionUtils;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionsJob;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.ProvidedService;
import uk.co.elladex.carerapp.data.model.Service;
import uk.co.elladex.carerapp.data.model.SubscribedService;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.SubscribedServiceQuery;

public class RemoteInteractionSync {

	private final InteractionListener reporter;
	private final InteractionQuery interactions;
	private final ServiceQuery services;
	private final ProvidedServiceCollection providedServices;
	private final SubscribedServiceQuery subscribedServices;
	private final Session session;
	private final JobManager jobManager;

	public RemoteInteractionSync(InteractionListener reporter, InteractionQuery interactions, ServiceQuery services, ProvidedServiceCollection providedServices, SubscribedServiceQuery subscribedServices, Session session, JobManager jobManager) {
		this.reporter = reporter;
		this.interactions = interactions;
		this.services = services;
		this.providedServices = providedServices;
		this.subscribedServices = subscribedServices;
		this.session = session;
		this.jobManager = jobManager;
	}

	/**
	 * An empty list queues no job, so a pass with no id-only interactions adds nothing to the job
	 * manager.
	 */
	private void enqueueByIds(ArrayList ids) {
		if (CollectionUtils.isNotEmpty(ids)){
			GetRemoteInteractionsJob job = createRemoteJob();
			job.setIds(ids);
			jobManager.addJobInBackground(job);
		}
	}

	/**
	 * Same empty check as enqueueByIds, for the UUID job.
	 */
	private void enqueueByUuids(ArrayList uuids) {
		if (CollectionUtils.isNotEmpty(uuids)){
			GetRemoteInteractionsJob job = createRemoteJob();
			job.setUUIDs(uuids);
			jobManager.addJobInBackground(job);
		}
	}

	/**
	 * Loads every provided service and keeps the ids of those whose specification has computed
	 * parameters.
	 */
	private ArrayList findComputedProvidedServiceIds() throws SQLException {
		Collection providedServiceList = providedServices.all();
		ArrayList providedServiceIds = new ArrayList();
		for (ProvidedService providedService : (Collection<ProvidedService>) providedServiceList) {
			if (providedService.getServiceSpecification().hasComputedParameters()) {
				providedServiceIds.add(providedService.getId());
			}
		}
		return providedServiceIds;
	}

	/**
	 * Reads the organisation unit from the session each time a job is created, and forces the job
	 * to run.
	 */
	private GetRemoteInteractionsJob createRemoteJob() {
		GetRemoteInteractionsJob job = new GetRemoteInteractionsJob(session.getOrganisationUnit().getId());
		job.forceRun();
		return job;
	}

	/**
	 * Same filter as for provided services, applied to all services.
	 */
	private ArrayList findComputedServiceIds() throws SQLException {
		Collection serviceList = services.all();
		ArrayList serviceIds = new ArrayList();
		for (Service service : (Collection<Service>) serviceList) {
			if (service.getServiceSpecification().hasComputedParameters()) {
				serviceIds.add(service.getId());
			}
		}
		return serviceIds;
	}

	/**
	 * Same filter, applied to all subscribed services.
	 */
	private ArrayList findComputedSubscribedServiceIds() throws SQLException {
		Collection subscribedServiceList = subscribedServices.all();
		ArrayList subscribedServiceIds = new ArrayList();
		for (SubscribedService subscribedService : (Collection<SubscribedService>) subscribedServiceList) {
			if (subscribedService.getServiceSpecification().hasComputedParameters()) {
				subscribedServiceIds.add(subscribedService.getId());
			}
		}
		return subscribedServiceIds;
	}

	/**
	 * Example: three interactions, two with UUIDs and one without, give one UUID job with two
	 * entries and one id job with one entry.
	 */
	private void syncInteractions(Collection findInteractions) {
		ArrayList remoteUuids = new ArrayList();
		ArrayList remoteIds = new ArrayList();

		for (Interaction interaction : (Collection<Interaction>) findInteractions) {
			if (interaction.getUUID() == null) {
				remoteIds.add(interaction.getId());
			} else {
				remoteUuids.add(interaction.getUUID());
			}
		}

		// The UUID job is queued before the id job.
		enqueueByUuids(remoteUuids);
		enqueueByIds(remoteIds);
	}

	public void syncRemoteInteractions() {
		Collection findInteractions;
		try {
			ArrayList<Integer> computedServiceIds = findComputedServiceIds();
			ArrayList<Integer> computedProvidedServiceIds = findComputedProvidedServiceIds();
			ArrayList<Integer> computedSubscribedServiceIds = findComputedSubscribedServiceIds();
			InteractionQuery forServicesOrSubscriptions = interactions.forServicesOrSubscriptions(
					computedServiceIds,
					computedProvidedServiceIds,
					computedSubscribedServiceIds
			);

			// Copies the query result into a fresh list before partitioning it; only SQLException
			// is caught, so unchecked errors reach the caller.
			findInteractions = new ArrayList<Interaction>();
			findInteractions.addAll(forServicesOrSubscriptions.all());

			syncInteractions(findInteractions);
		} catch (SQLException e) {
			reporter.recordException(e);
		}
	}

}

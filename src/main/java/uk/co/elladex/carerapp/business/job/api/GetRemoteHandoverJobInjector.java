/*
 * Static helpers that assign the provider and OrganisationUnitsApi dependencies onto the
 * package-visible fields of GetRemoteHandoverJob.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.OrganisationUnitsApi;

public abstract class GetRemoteHandoverJobInjector
{

	public static void injectManageDependenciesProvider(final GetRemoteHandoverJob instance,
		final javax.inject.Provider manageDependenciesProvider)
	{
		instance.manageDependenciesProvider = manageDependenciesProvider;
	}

	/**
	 * The value goes into the job's field named service.
	 */
	public static void injectOrganisationUnitService(final GetRemoteHandoverJob instance,
		final OrganisationUnitsApi service)
	{
		instance.service = service;
	}
}

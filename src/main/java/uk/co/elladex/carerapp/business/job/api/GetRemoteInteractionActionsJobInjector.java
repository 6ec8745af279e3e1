/*
 * Static helpers that write analytics, the ModelContext, the interaction-action query, a raw
 * Provider and OrganisationUnitsApi onto the package-visible fields of
 * GetRemoteInteractionActionsJob, one field per method.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.analytics.InteractionListener;

import app.util.ModelContext;

import app.api.service.OrganisationUnitsApi;

import uk.co.elladex.carerapp.data.model.collection.InteractionActionQuery;

public abstract class GetRemoteInteractionActionsJobInjector
{

	public static void injectAnalytics(final GetRemoteInteractionActionsJob instance,
		final InteractionListener analytics)
	{
		instance.analytics = analytics;
	}

	/**
	 * The ModelContext argument is stored in the field named dataBaseHelper.
	 */
	public static void injectDataBaseHelper(final GetRemoteInteractionActionsJob instance,
		final ModelContext dataBaseHelper)
	{
		instance.dataBaseHelper = dataBaseHelper;
	}

	public static void injectInteractionActionCollection(final GetRemoteInteractionActionsJob instance,
		final InteractionActionQuery interactionActionCollection)
	{
		instance.interactionActionCollection = interactionActionCollection;
	}

	/**
	 * Stores the Provider itself instead of calling get() on it.
	 */
	public static void injectManageDependenciesProvider(final GetRemoteInteractionActionsJob instance,
		final javax.inject.Provider manageDependenciesProvider)
	{
		instance.manageDependenciesProvider = manageDependenciesProvider;
	}

	public static void injectOrganisationUnitService(final GetRemoteInteractionActionsJob instance,
		final OrganisationUnitsApi organisationUnitService)
	{
		instance.organisationUnitService = organisationUnitService;
	}
}

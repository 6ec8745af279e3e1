/*
 * Static helpers that write the client and health-profile queries, event bus, mapper and
 * HealthProfilesApi onto the package-visible fields of GetRemoteHealthProfilesJob, one field per
 * method, without null checks.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.mapper.HealthProfileMapper;

import app.api.service.HealthProfilesApi;

import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;

public abstract class GetRemoteHealthProfilesJobInjector
{

	/**
	 * The client collection uses the PersonQuery type.
	 */
	public static void injectClientCollection(final GetRemoteHealthProfilesJob instance,
		final PersonQuery clientCollection)
	{
		instance.clientCollection = clientCollection;
	}

	public static void injectEventBus(final GetRemoteHealthProfilesJob instance, final de.greenrobot.event.EventBus eventBus)
	{
		instance.eventBus = eventBus;
	}

	public static void injectHealthProfileCollection(final GetRemoteHealthProfilesJob instance,
		final HealthProfileQuery healthProfileCollection)
	{
		instance.healthProfileCollection = healthProfileCollection;
	}

	public static void injectMapper(final GetRemoteHealthProfilesJob instance, final HealthProfileMapper mapper)
	{
		instance.mapper = mapper;
	}

	/**
	 * Whatever the method name says, the value goes into the job's field named service.
	 */
	public static void injectHealthProfileService(final GetRemoteHealthProfilesJob instance,
		final HealthProfilesApi healthProfileService)
	{
		instance.service = healthProfileService;
	}
}

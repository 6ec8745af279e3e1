/*
 * Static helpers that write the Gson instance, the CompositeDataSource and InteractionsApi onto
 * the fields of GetRemoteInteractionCalculationJob.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.google.gson.Gson;

import app.mapper.CompositeDataSource;

import app.api.service.InteractionsApi;

public abstract class GetRemoteInteractionCalculationJobInjector
{

	public static void injectGson(final GetRemoteInteractionCalculationJob instance, final Gson gson)
	{
		instance.gson = gson;
	}

	public static void injectMapper(final GetRemoteInteractionCalculationJob instance,
		final CompositeDataSource mapper)
	{
		instance.mapper = mapper;
	}

	/**
	 * The value goes into the job's field named service.
	 */
	public static void injectInteractionCalculationService(final GetRemoteInteractionCalculationJob instance,
		final InteractionsApi service)
	{
		instance.service = service;
	}
}

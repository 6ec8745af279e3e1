/*
 * Static member-injection helpers for GetRemoteFeatureFlagsJob. Each method writes one dependency
 * straight into a field of the given job, with no null check. They depend on those fields being
 * visible within this package.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.util.Session;

import app.analytics.InteractionListener;

import app.api.service.FeatureToggleApi;

import app.config2.FeatureFlags;

public abstract class GetRemoteFeatureFlagsJobInjector
{

	public static void injectAnalytics(final GetRemoteFeatureFlagsJob instance, final InteractionListener analytics)
	{
		instance.analytics = analytics;
	}

	/**
	 * The EventBus is the greenrobot type, named in full here.
	 */
	public static void injectEventBus(final GetRemoteFeatureFlagsJob instance, final de.greenrobot.event.EventBus eventBus)
	{
		instance.eventBus = eventBus;
	}

	public static void injectFeatureFlagService(final GetRemoteFeatureFlagsJob instance,
		final FeatureToggleApi featureFlagService)
	{
		instance.featureFlagService = featureFlagService;
	}

	public static void injectFeatureFlags(final GetRemoteFeatureFlagsJob instance, final FeatureFlags featureFlags)
	{
		instance.featureFlags = featureFlags;
	}

	/**
	 * Stores the Provider itself instead of calling get() on it.
	 */
	public static void injectManageDependenciesProvider(final GetRemoteFeatureFlagsJob instance,
		final javax.inject.Provider manageDependenciesProvider)
	{
		instance.manageDependenciesProvider = manageDependenciesProvider;
	}

	public static void injectSession(final GetRemoteFeatureFlagsJob instance, final Session session)
	{
		instance.session = session;
	}
}

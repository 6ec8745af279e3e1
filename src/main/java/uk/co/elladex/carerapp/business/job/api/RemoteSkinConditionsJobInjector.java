/*
 * Static setters that put dependencies into a GetRemoteSkinConditionsJob by writing its fields
 * directly. Each call replaces the current value without a null check, so any that the job uses
 * must be called before it runs.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.analytics.InteractionListener;
import app.api.service.SkinConditionsApi;
import javax.inject.Provider;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public abstract class RemoteSkinConditionsJobInjector {

    public static void setAnalytics(final GetRemoteSkinConditionsJob job,
                                                final InteractionListener analytics) {
        job.analytics = analytics;
    }

    public static void setAppSignalHelper(GetRemoteSkinConditionsJob job,
                                          final AppSignalHelper appSignalHelper) {
        job.appSignalHelper = appSignalHelper;
    }

    public static void setClientsHelper(final GetRemoteSkinConditionsJob job,
                                        final RelatedModelLoader clientsHelper) {
        job.clientsHelper = clientsHelper;
    }

    /**
     * The Provider is stored without a type argument, so its get returns Object and the job must
     * cast it.
     */
    public static void setManageDependenciesProvider(
            final GetRemoteSkinConditionsJob job,
            final Provider manageDependenciesProvider) {
        job.manageDependenciesProvider = manageDependenciesProvider;
    }

    /**
     * Sets the SkinConditionsApi that the job calls.
     */
    public static void setService(final GetRemoteSkinConditionsJob job,
                                  final SkinConditionsApi service) {
        job.service = service;
    }
}

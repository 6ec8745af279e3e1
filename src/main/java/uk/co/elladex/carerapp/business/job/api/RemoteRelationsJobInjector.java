/*
 * Static setters that write dependencies directly into the fields of a GetRemoteRelationsJob; they
 * can be called in any order, and each call replaces the previous value.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.analytics.InteractionListener;
import app.api.service.ClientRelationsApi;
import javax.inject.Provider;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public abstract class RemoteRelationsJobInjector {

    public static void setAnalytics(final GetRemoteRelationsJob job, final InteractionListener analytics) {
        job.analytics = analytics;
    }

    public static void setClientsHelper(final GetRemoteRelationsJob job, final RelatedModelLoader clientsHelper) {
        job.clientsHelper = clientsHelper;
    }

    /**
     * Raw Provider type, so its get returns Object and the job must cast the result.
     */
    public static void setManageDependenciesProvider(final GetRemoteRelationsJob job, final Provider manageDependenciesProvider) {
        job.manageDependenciesProvider = manageDependenciesProvider;
    }

    public static void setService(final GetRemoteRelationsJob job,
                                  final ClientRelationsApi service) {
        job.service = service;
    }
}

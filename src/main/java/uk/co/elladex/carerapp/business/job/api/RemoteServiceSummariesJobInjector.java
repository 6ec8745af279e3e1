/*
 * Static setters that write the dependency provider and the summaries API straight into a
 * GetRemoteServiceSummariesJob's fields, replacing any earlier value.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.ServiceSummariesApi;
import javax.inject.Provider;

public abstract class RemoteServiceSummariesJobInjector {

    /**
     * The Provider is untyped, so the job has to cast what get returns.
     */
    public static void setManageDependenciesProvider(GetRemoteServiceSummariesJob job,
                                                     Provider manageDependenciesProvider) {
        job.manageDependenciesProvider = manageDependenciesProvider;
    }

    public static void setService(final GetRemoteServiceSummariesJob job,
                                  final ServiceSummariesApi service) {
        job.service = service;
    }
}

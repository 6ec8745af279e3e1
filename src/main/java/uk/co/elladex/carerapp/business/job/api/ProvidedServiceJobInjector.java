/*
 * Static setters that write each dependency straight into the matching field of a
 * GetRemoteProvidedServiceJob; each call replaces the field's value and does no null check.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.ProvidedServicesApi;
import app.api.service.SubscribedServicesApi;
import javax.inject.Provider;

public abstract class ProvidedServiceJobInjector {

    /**
     * Stores the raw, untyped Provider, so its get returns Object and the job has to cast the
     * result.
     */
    public static void setManageDependenciesProvider(final GetRemoteProvidedServiceJob job,
                                                     final Provider manageDependenciesProvider) {
        job.manageDependenciesProvider = manageDependenciesProvider;
    }

    public static void setProvidedServiceService(final GetRemoteProvidedServiceJob job,
                                                 final ProvidedServicesApi providedServiceService) {
        job.providedServiceService = providedServiceService;
    }

    public static void setSubscribedServicesService(final GetRemoteProvidedServiceJob job,
                                                    final SubscribedServicesApi subscribedServicesService) {
        job.subscribedServicesService = subscribedServicesService;
    }
}

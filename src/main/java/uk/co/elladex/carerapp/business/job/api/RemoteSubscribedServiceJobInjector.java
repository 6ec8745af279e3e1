/*
 * Static setters that assign the provider and the subscribed services API directly to a
 * GetRemoteSubscribedServiceJob's fields, replacing whatever was there.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.SubscribedServicesApi;
import javax.inject.Provider;

public abstract class RemoteSubscribedServiceJobInjector {

    /**
     * Raw Provider, so its get returns Object and the job casts the result.
     */
    public static void setManageDependenciesProvider(GetRemoteSubscribedServiceJob job,
                                                     Provider manageDependenciesProvider) {
        job.manageDependenciesProvider = manageDependenciesProvider;
    }

    public static void setSubscribedServicesService(GetRemoteSubscribedServiceJob job,
                                                    SubscribedServicesApi subscribedServicesService) {
        job.subscribedServicesService = subscribedServicesService;
    }

}

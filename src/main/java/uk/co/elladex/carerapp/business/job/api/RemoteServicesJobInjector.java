/*
 * Static setters that inject a GetRemoteServicesJob by assigning its package-visible fields
 * directly; none of them checks for null, and each call replaces the current value.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.ClientApi;
import app.api.service.OrganisationUnitsApi;
import app.api.service.ServicesApi;
import javax.inject.Provider;
import app.util.Session;

public abstract class RemoteServicesJobInjector {

    /**
     * Raw Provider: its get returns Object, so the job has to cast it to the type it expects.
     */
    public static void setManageDependenciesProvider(
            final GetRemoteServicesJob job,
            final Provider manageDependenciesProvider) {
        job.manageDependenciesProvider = manageDependenciesProvider;
    }

    public static void setOrganisationUnitService(GetRemoteServicesJob job,
                                                            OrganisationUnitsApi organisationUnitService) {
        job.organisationUnitService = organisationUnitService;
    }

    public static void setServiceService(GetRemoteServicesJob job, ServicesApi serviceService) {
        job.serviceService = serviceService;
    }

    /**
     * Stores the Session the job reads, as given.
     */
    public static void setSession(GetRemoteServicesJob job, Session session) {
        job.session = session;
    }

    public static void setClientService(GetRemoteServicesJob job, ClientApi service) {
        job.clientService = service;
    }

}

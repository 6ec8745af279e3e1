/*
 * Static setters that fill the dependency fields of a GetRemoteServiceJob directly; each call
 * replaces the current value.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.ServicesApi;
import javax.inject.Provider;

public abstract class RemoteServiceJobInjector {

    /**
     * Raw Provider, so get yields Object.
     */
    public static void setManageDependenciesProvider(GetRemoteServiceJob job, Provider providerManageDependencies) {
        job.manageDependenciesProvider = providerManageDependencies;
    }

    public static void setServiceService(GetRemoteServiceJob job, ServicesApi service) {
        job.serviceService = service;
    }
}

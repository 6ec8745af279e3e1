/*
 * Assigns the client-types job's three dependencies directly into its fields. Each static setter
 * takes the job instance and one value and overwrites the field. Nothing is checked, so a null
 * argument is stored as given.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.api.service.OrganisationsApi2;
import app.util.Session;

public abstract class GetRemoteClientTypesJobMembersInjector {
    public static void setManageDependenciesProvider(GetRemoteClientTypesJob instance, Provider providerOfDependencyManager) {
        instance.manageDependenciesProvider = providerOfDependencyManager;
    }

    public static void setService(GetRemoteClientTypesJob instance, OrganisationsApi2 organisationsApi) {
        instance.service = organisationsApi;
    }

    public static void setSession(GetRemoteClientTypesJob instance, Session session) {
        instance.session = session;
    }
}

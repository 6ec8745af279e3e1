/*
 * Stores a dependency provider and an OrganisationUnitsApi service directly into a
 * GetRemoteClientsJob's fields. Each static setter overwrites whatever the field held before,
 * including with null.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.api.service.OrganisationUnitsApi;

public abstract class GetRemoteClientsJobMembersInjector {
    public static void setManageDependenciesProvider(GetRemoteClientsJob instance, Provider providerOfDependencyManager) {
        instance.manageDependenciesProvider = providerOfDependencyManager;
    }

    public static void setService(GetRemoteClientsJob instance, OrganisationUnitsApi organisationUnitsApi) {
        instance.service = organisationUnitsApi;
    }
}

/*
 * Writes the four dependencies of GetRemoteDataSetsJob into its fields: two query objects, a
 * dependency provider and the DataSetsApi2 service. Each setter overwrites without any check, so
 * if a setter is called twice only the last value is kept.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.api.service.DataSetsApi2;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQuery;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;

public abstract class GetRemoteDataSetsJobMembersInjector {
    public static void setDataSetsCollection(GetRemoteDataSetsJob instance, DataSetsQuery dataSetsQuery) {
        instance.dataSetsCollection = dataSetsQuery;
    }

    public static void setManageDependenciesProvider(GetRemoteDataSetsJob instance, Provider providerOfDependencyManager) {
        instance.manageDependenciesProvider = providerOfDependencyManager;
    }

    public static void setService(GetRemoteDataSetsJob instance, DataSetsApi2 dataSetsApi) {
        instance.service = dataSetsApi;
    }

    public static void setServiceCollection(GetRemoteDataSetsJob instance, ServiceQuery serviceQuery) {
        instance.serviceCollection = serviceQuery;
    }
}

/*
 * Static setters that fill a GetRemoteTargetsJob's Gson, provider, mapper and target query fields
 * directly; each call overwrites the earlier value without a null check.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.mapper.TargetMapper;

import com.google.gson.Gson;

import uk.co.elladex.carerapp.data.model.collection.TargetQuery;

public abstract class RemoteTargetsJobInjector {

    public static void setGson(final GetRemoteTargetsJob job, final Gson gson) {
        job.gson = gson;
    }

    /**
     * The Provider is untyped, so its get returns Object and the job must cast it.
     */
    public static void setManageDependenciesProvider(final GetRemoteTargetsJob job,
                                                     final Provider manageDependenciesProvider) {
        job.manageDependenciesProvider = manageDependenciesProvider;
    }

    public static void setMapper(final GetRemoteTargetsJob job, final TargetMapper mapper) {
        job.mapper = mapper;
    }

    public static void setTargetCollection(final GetRemoteTargetsJob job,
                                           final TargetQuery targetCollection) {
        job.targetCollection = targetCollection;
    }

}

/*
 * Dagger-style factory that keeps one raw Provider per GenericFileUploader dependency and builds a
 * new uploader on each get(). get() resolves each provider in turn, casts it to the constructor's
 * parameter type and passes the results to newInstance, except retryPolicyProvider, which is
 * passed on unresolved so the uploader can fetch policies as it needs them. Because the uploader's
 * constructor is package-private, newInstance is the public way to build one directly from
 * concrete dependencies, and create only wraps the constructor.
 */
package uk.co.elladex.carerapp.business.sync;

import app.analytics.InteractionListener;
import app.api.service.OrganisationUnitsApi;
import app.mapper.ApiSession;
import app.storage.FileStore;
import app.util.FileUploadCache;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.business.job.db.ClientDataPointsUpdater;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.SyncFileQuery;

import javax.inject.Provider;

public final class GenericFileUploaderFactory implements Factory {
	private final Provider reporterProvider;

	private final Provider genericFileApiProvider;

	private final Provider syncFilesProvider;

	private final Provider interactionsProvider;

	private final Provider mimeTypesProvider;

	private final Provider genericFileMapperProvider;

	private final Provider fileStoreProvider;

	/**
	 * Stored unresolved; it is forwarded to the uploader as-is rather than being resolved here.
	 */
	private final Provider retryPolicyProvider;

	private final Provider writeAheadLogProvider;

	private final Provider syncJobsProvider;

	/**
	 * The argument order here must match create and the uploader's constructor, since every
	 * parameter has the same raw Provider type and a swap would not fail to compile.
	 */
	public GenericFileUploaderFactory(Provider reporterProvider, Provider genericFileApiProvider, Provider syncFilesProvider, Provider interactionsProvider, Provider mimeTypesProvider, Provider genericFileMapperProvider, Provider fileStoreProvider, Provider retryPolicyProvider, Provider writeAheadLogProvider, Provider syncJobsProvider) {
		this.reporterProvider = reporterProvider;
		this.genericFileApiProvider = genericFileApiProvider;
		this.syncFilesProvider = syncFilesProvider;
		this.interactionsProvider = interactionsProvider;
		this.mimeTypesProvider = mimeTypesProvider;
		this.genericFileMapperProvider = genericFileMapperProvider;
		this.fileStoreProvider = fileStoreProvider;
		this.retryPolicyProvider = retryPolicyProvider;
		this.writeAheadLogProvider = writeAheadLogProvider;
		this.syncJobsProvider = syncJobsProvider;
	}

	public static GenericFileUploaderFactory create(Provider reporterProvider, Provider genericFileApiProvider, Provider syncFilesProvider, Provider interactionsProvider, Provider mimeTypesProvider, Provider genericFileMapperProvider, Provider fileStoreProvider, Provider retryPolicyProvider, Provider writeAheadLogProvider, Provider syncJobsProvider) {
		return new GenericFileUploaderFactory(reporterProvider, genericFileApiProvider, syncFilesProvider, interactionsProvider, mimeTypesProvider, genericFileMapperProvider, fileStoreProvider, retryPolicyProvider, writeAheadLogProvider, syncJobsProvider);
	}

	/**
	 * Builds an uploader from resolved dependencies; the uploader's constructor order differs from
	 * its field order, so arguments follow this signature.
	 */
	public static GenericFileUploader newInstance(InteractionListener reporter, OrganisationUnitsApi genericFileApi, SyncFileQuery syncFiles, InteractionQuery interactions, FileUploadCache mimeTypes, ApiSession genericFileMapper, FileStore fileStore, Provider retryPolicyProvider, WriteAheadLog writeAheadLog, ClientDataPointsUpdater syncJobs) {
		return new GenericFileUploader(reporter, genericFileApi, syncFiles, interactions, mimeTypes, genericFileMapper, fileStore, retryPolicyProvider, writeAheadLog, syncJobs);
	}

	/**
	 * Each call resolves all providers again and returns a new uploader, so instances do not share
	 * retryCount.
	 */
	@Override
	public GenericFileUploader get() {
		return newInstance((InteractionListener) reporterProvider.get(),
				(OrganisationUnitsApi) genericFileApiProvider.get(),
				(SyncFileQuery) syncFilesProvider.get(),
				(InteractionQuery) interactionsProvider.get(),
				(FileUploadCache) mimeTypesProvider.get(),
				(ApiSession) genericFileMapperProvider.get(),
				(FileStore) fileStoreProvider.get(),
				retryPolicyProvider,
				(WriteAheadLog) writeAheadLogProvider.get(),
				(ClientDataPointsUpdater) syncJobsProvider.get());
	}
}

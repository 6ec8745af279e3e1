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

import v5.a_2;

/**
 * Builds a GenericFileUploader. The retry-policy provider itself is passed on rather than its
 * value, so each upload gets the policy afresh.
 */
public final class GenericFileUploaderFactory implements Factory {
	private final a_2 reporterProvider;

	private final a_2 genericFileApiProvider;

	private final a_2 syncFilesProvider;

	private final a_2 interactionsProvider;

	private final a_2 mimeTypesProvider;

	private final a_2 genericFileMapperProvider;

	private final a_2 fileStoreProvider;

	private final a_2 retryPolicyProvider;

	private final a_2 writeAheadLogProvider;

	private final a_2 syncJobsProvider;

	public GenericFileUploaderFactory(a_2 reporterProvider, a_2 genericFileApiProvider, a_2 syncFilesProvider, a_2 interactionsProvider, a_2 mimeTypesProvider, a_2 genericFileMapperProvider, a_2 fileStoreProvider, a_2 retryPolicyProvider, a_2 writeAheadLogProvider, a_2 syncJobsProvider) {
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

	public static GenericFileUploaderFactory create(a_2 reporterProvider, a_2 genericFileApiProvider, a_2 syncFilesProvider, a_2 interactionsProvider, a_2 mimeTypesProvider, a_2 genericFileMapperProvider, a_2 fileStoreProvider, a_2 retryPolicyProvider, a_2 writeAheadLogProvider, a_2 syncJobsProvider) {
		return new GenericFileUploaderFactory(reporterProvider, genericFileApiProvider, syncFilesProvider, interactionsProvider, mimeTypesProvider, genericFileMapperProvider, fileStoreProvider, retryPolicyProvider, writeAheadLogProvider, syncJobsProvider);
	}

	/**
	 * Static entry point for building an uploader directly; the caller supplies the retry-policy
	 * provider, not a policy.
	 */
	public static GenericFileUploader newInstance(InteractionListener reporter, OrganisationUnitsApi genericFileApi, SyncFileQuery syncFiles, InteractionQuery interactions, FileUploadCache mimeTypes, ApiSession genericFileMapper, FileStore fileStore, a_2 retryPolicyProvider, WriteAheadLog writeAheadLog, ClientDataPointsUpdater syncJobs) {
		return new GenericFileUploader(reporter, genericFileApi, syncFiles, interactions, mimeTypes, genericFileMapper, fileStore, retryPolicyProvider, writeAheadLog, syncJobs);
	}

	@Override
	public GenericFileUploader get() {
		// The argument order must match the constructor; note that retryPolicyProvider goes in
		// without a call to get().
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

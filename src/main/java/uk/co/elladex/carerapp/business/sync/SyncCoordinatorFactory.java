package uk.co.elladex.carerapp.business.sync;

import app.analytics.InteractionListener;
import app.api.service.SyncRequestsApi;
import app.mapper.SyncRequestMapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import v5.a_2;

/**
 * Builds a SyncCoordinator from seven providers, resolving each one on every get() call.
 */
public final class SyncCoordinatorFactory implements Factory {
	private final a_2 reporterProvider;

	private final a_2 syncRequestApiProvider;

	private final a_2 syncRequestMapperProvider;

	private final a_2 gsonProvider;

	private final a_2 fileUploaderProvider;

	private final a_2 writeAheadLogProvider;

	private final a_2 interactionSyncProvider;

	public SyncCoordinatorFactory(a_2 reporterProvider, a_2 syncRequestApiProvider, a_2 syncRequestMapperProvider, a_2 gsonProvider, a_2 fileUploaderProvider, a_2 writeAheadLogProvider, a_2 interactionSyncProvider) {
		this.reporterProvider = reporterProvider;
		this.syncRequestApiProvider = syncRequestApiProvider;
		this.syncRequestMapperProvider = syncRequestMapperProvider;
		this.gsonProvider = gsonProvider;
		this.fileUploaderProvider = fileUploaderProvider;
		this.writeAheadLogProvider = writeAheadLogProvider;
		this.interactionSyncProvider = interactionSyncProvider;
	}

	public static SyncCoordinatorFactory create(a_2 reporterProvider, a_2 syncRequestApiProvider, a_2 syncRequestMapperProvider, a_2 gsonProvider, a_2 fileUploaderProvider, a_2 writeAheadLogProvider, a_2 interactionSyncProvider) {
		return new SyncCoordinatorFactory(reporterProvider, syncRequestApiProvider, syncRequestMapperProvider, gsonProvider, fileUploaderProvider, writeAheadLogProvider, interactionSyncProvider);
	}

	/**
	 * Static entry point for building a coordinator from already-resolved dependencies.
	 */
	public static SyncCoordinator newInstance(InteractionListener reporter, SyncRequestsApi syncRequestApi, SyncRequestMapper syncRequestMapper, Gson gson, GenericFileUploader fileUploader, WriteAheadLog writeAheadLog, RemoteInteractionSync interactionSync) {
		return new SyncCoordinator(reporter, syncRequestApi, syncRequestMapper, gson, fileUploader, writeAheadLog, interactionSync);
	}

	@Override
	public SyncCoordinator get() {
		// The argument order must match the SyncCoordinator constructor.
		return newInstance((InteractionListener) reporterProvider.get(),
				(SyncRequestsApi) syncRequestApiProvider.get(),
				(SyncRequestMapper) syncRequestMapperProvider.get(),
				(Gson) gsonProvider.get(),
				(GenericFileUploader) fileUploaderProvider.get(),
				(WriteAheadLog) writeAheadLogProvider.get(),
				(RemoteInteractionSync) interactionSyncProvider.get());
	}
}

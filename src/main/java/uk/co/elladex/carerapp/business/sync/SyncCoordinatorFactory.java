/*
 * Dagger-style factory that keeps one raw Provider per SyncCoordinator dependency. get() resolves
 * each provider, casts it to the matching constructor type and builds a new coordinator through
 * newInstance, so each call also resolves a file uploader and a remote interaction sync. create
 * only wraps the constructor.
 */
package uk.co.elladex.carerapp.business.sync;

import app.analytics.InteractionListener;
import app.api.service.SyncRequestsApi;
import app.mapper.SyncRequestMapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncCoordinatorFactory implements Factory {
	private final Provider reporterProvider;

	private final Provider syncRequestApiProvider;

	private final Provider syncRequestMapperProvider;

	private final Provider gsonProvider;

	private final Provider fileUploaderProvider;

	private final Provider writeAheadLogProvider;

	private final Provider interactionSyncProvider;

	/**
	 * Parameters share the raw Provider type, so their order must match create and the
	 * coordinator's constructor.
	 */
	public SyncCoordinatorFactory(Provider reporterProvider, Provider syncRequestApiProvider, Provider syncRequestMapperProvider, Provider gsonProvider, Provider fileUploaderProvider, Provider writeAheadLogProvider, Provider interactionSyncProvider) {
		this.reporterProvider = reporterProvider;
		this.syncRequestApiProvider = syncRequestApiProvider;
		this.syncRequestMapperProvider = syncRequestMapperProvider;
		this.gsonProvider = gsonProvider;
		this.fileUploaderProvider = fileUploaderProvider;
		this.writeAheadLogProvider = writeAheadLogProvider;
		this.interactionSyncProvider = interactionSyncProvider;
	}

	public static SyncCoordinatorFactory create(Provider reporterProvider, Provider syncRequestApiProvider, Provider syncRequestMapperProvider, Provider gsonProvider, Provider fileUploaderProvider, Provider writeAheadLogProvider, Provider interactionSyncProvider) {
		return new SyncCoordinatorFactory(reporterProvider, syncRequestApiProvider, syncRequestMapperProvider, gsonProvider, fileUploaderProvider, writeAheadLogProvider, interactionSyncProvider);
	}

	/**
	 * Builds a coordinator directly from dependencies that are already resolved.
	 */
	public static SyncCoordinator newInstance(InteractionListener reporter, SyncRequestsApi syncRequestApi, SyncRequestMapper syncRequestMapper, Gson gson, GenericFileUploader fileUploader, WriteAheadLog writeAheadLog, RemoteInteractionSync interactionSync) {
		return new SyncCoordinator(reporter, syncRequestApi, syncRequestMapper, gson, fileUploader, writeAheadLog, interactionSync);
	}

	@Override
	public SyncCoordinator get() {
		return newInstance((InteractionListener) reporterProvider.get(),
				(SyncRequestsApi) syncRequestApiProvider.get(),
				(SyncRequestMapper) syncRequestMapperProvider.get(),
				(Gson) gsonProvider.get(),
				(GenericFileUploader) fileUploaderProvider.get(),
				(WriteAheadLog) writeAheadLogProvider.get(),
				(RemoteInteractionSync) interactionSyncProvider.get());
	}
}

/*
 * Uploads files queued as sync-file rows to the server and links the server's copy back into the
 * interaction that uses it. syncFiles first deletes local copies for rows already in "complete"
 * state, then runs uploadWithRetry for each "ready_to_sync" row. That method retries
 * uploadAndConvert under a RetryPolicy; uploadAndConvert calls sendFileToServer and maps the
 * reply, and onUploaded then logs it, marks the row complete, patches the interaction and deletes
 * the local file. When retries run out the file is discarded from the file store, while a database
 * error re-runs the whole pass, counted in the shared retryCount field.
 */
package uk.co.elladex.carerapp.business.sync;

import app.analytics.InteractionListener;
import app.api.service.OrganisationUnitsApi;
import app.mapper.ApiSession;
import app.retry.RetryPolicy;
import app.storage.FileStore;
import app.util.FileUploadCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.elladex.carerapp.business.job.api.ApiResponseUtils;
import uk.co.elladex.carerapp.business.job.db.ClientDataPointsUpdater;
import uk.co.elladex.carerapp.common.ExponentialBackOff.MaxRetriesException;
import uk.co.elladex.carerapp.data.api.model.GenericFileApi;
import uk.co.elladex.carerapp.data.api.model.response.GenericFileResponse;
import uk.co.elladex.carerapp.data.model.CoercedPictureValue;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.Picture;
import uk.co.elladex.carerapp.data.model.SyncFile;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.SyncFileQuery;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import javax.inject.Provider;

public class GenericFileUploader {

	/**
	 * Turns the server's GenericFileApi reply into a local GenericFile in uploadAndConvert.
	 */
	private final ApiSession genericFileMapper;
	private final WriteAheadLog writeAheadLog;
	private final InteractionListener reporter;
	private final OrganisationUnitsApi genericFileApi;
	/**
	 * Looked up by the file's local path; a missing entry falls back to a binary type in
	 * getMimeType.
	 */
	private final FileUploadCache mimeTypes;
	private final SyncFileQuery syncFiles;
	private final InteractionQuery interactions;
	private final ClientDataPointsUpdater syncJobs;
	/**
	 * Kept as a provider rather than a policy: get() is called once per upload attempt series and
	 * once per discard.
	 */
	private final Provider retryPolicyProvider;
	private final FileStore fileStore;

	GenericFileUploader(InteractionListener reporter, OrganisationUnitsApi genericFileApi, SyncFileQuery syncFiles, InteractionQuery interactions,
	                    FileUploadCache mimeTypes, ApiSession genericFileMapper, FileStore fileStore, Provider retryPolicyProvider, WriteAheadLog writeAheadLog, ClientDataPointsUpdater syncJobs) {
		this.reporter = reporter;
		this.genericFileApi = genericFileApi;
		this.syncFiles = syncFiles;
		this.interactions = interactions;
		this.mimeTypes = mimeTypes;
		this.genericFileMapper = genericFileMapper;
		this.fileStore = fileStore;
		this.retryPolicyProvider = retryPolicyProvider;
		this.writeAheadLog = writeAheadLog;
		this.syncJobs = syncJobs;
	}

	/**
	 * Setting the state to "lost" takes the row out of the "ready_to_sync" filter, so later passes
	 * skip it; the report carries the row's text.
	 */
	private void markLost(SyncFile syncFile) {
		syncFile.updateColumnValue("state", "lost");
		reporter.recordException(new Exception(String.format("%s,\n%s", syncFile.toString(), new FileNotFoundException())));
	}

	/**
	 * The UUID lookup is used when present, the numeric id only when the UUID is null; a null
	 * result means no interaction, which attachToInteraction skips.
	 */
	private Interaction findInteraction(GenericFile genericFile) throws SQLException {
		return genericFile.getInteractionUuid() != null ?
				(Interaction) interactions.whereUUID(genericFile.getInteractionUuid()).first() :
				(Interaction) interactions.whereId(genericFile.getInteractionId()).first();
	}

	/**
	 * Falls back to "application/octet-stream" so MediaType.parse in sendFileToServer always
	 * receives a type.
	 */
	private String getMimeType(GenericFile genericFile) {
		String mimeType = mimeTypes.getMimeType(genericFile.getUrl());
		if (mimeType == null) {
			mimeType = "application/octet-stream";
		}
		return mimeType;
	}

	/**
	 * Static and shared: it is both the attempt count given to RetryPolicy and the cap on
	 * whole-pass re-runs after a SQLException.
	 */
	private static int maxRetries = 3;
	/**
	 * Per-instance count of pass re-runs; it resets to 0 only when the cap is reached, not after a
	 * successful pass.
	 */
	private int retryCount = 0;

	/**
	 * With maxRetries 3, the first three SQLExceptions re-run syncFiles (count 1, 2, 3) and the
	 * fourth is reported and resets the count. The re-run is nested in the current loop iteration,
	 * so the outer pass continues with the next row when it returns.
	 */
	private void retryOnError(SQLException error) {
		if (retryCount < maxRetries) {
			retryCount++;
			syncFiles();
		} else {
			reporter.recordException(error);
			retryCount = 0;
		}
	}

	private GenericFile uploadSyncFile(SyncFile syncFile) throws Exception {
		return uploadAndConvert(syncFile);
	}

	/**
	 * Removes the store entry by the file's UUID, then deletes the file at its local path; run
	 * under retryDiscard.
	 */
	private void discardStoredFile(final SyncFile syncFile) {
		fileStore.removeByUuid(syncFile.getGenericFile().getUuid());
		fileStore.deleteFile(new File(syncFile.getGenericFile().getUrl()));
	}

	private void reportMaxRetries(final SyncFile syncFile, final MaxRetriesException error) {
		reporter.recordException(new Exception(String.format("%s,\n%s", syncFile.toString(), error.toString())));
	}

	/**
	 * The result of delete() is ignored; a file already gone is not an error here.
	 */
	private void deleteLocalFile(final SyncFile syncFile) {
		File localFile = new File(syncFile.getGenericFile().getUrl());

		if (localFile.exists()) {
			localFile.delete();
		}
	}

	/**
	 * Rows stay in "complete" state; only their local copies go, so each pass checks them again
	 * and also clears any copy that onUploaded left behind.
	 */
	private void deleteCompletedFiles() throws SQLException {
		Collection completeSyncFiles = syncFiles.filterByState("complete").all();

		for (SyncFile syncFile : (Collection<SyncFile>) completeSyncFiles) {
			File localFile = new File(syncFile.getGenericFile().getUrl());

			if (localFile.exists()) {
				localFile.delete();
			}
		}
	}

	/**
	 * A null upload result means the file was marked lost, so onUploaded is skipped. A
	 * SQLException re-runs the pass, a MaxRetriesException is reported and the file discarded;
	 * unchecked exceptions reach syncFiles, whose catch ends the remaining loop.
	 */
	private void uploadWithRetry(final SyncFile syncFile) {
		try {
			Callable<GenericFile> uploadAttemptTask = () -> uploadSyncFile(syncFile);
			GenericFile response = (GenericFile) ((RetryPolicy) retryPolicyProvider.get()).callWithRetry(maxRetries, uploadAttemptTask);
			if (response != null) {
				onUploaded(response, syncFile);
			}

		} catch (SQLException error) {
			retryOnError(error);
		} catch (final MaxRetriesException error) {
			reportMaxRetries(syncFile, error);
			retryDiscard(syncFile);
		}
	}

	/**
	 * Runs the discard under a fresh policy; a second MaxRetriesException is only reported.
	 */
	private void retryDiscard(final SyncFile syncFile) {
		RetryPolicy retryPolicy = (RetryPolicy) retryPolicyProvider.get();

		// When it's finally given up on, remove the file from the file store and
		// delete the local cached version of it.
		try {
			retryPolicy.runWithRetry(maxRetries, () -> discardStoredFile(syncFile));
		} catch (final MaxRetriesException error) {
			reporter.recordException(error);
		}
	}

	/**
	 * If attachToInteraction throws, the row is already "complete" but the local file remains
	 * until deleteCompletedFiles removes it in a later pass.
	 */
	private void onUploaded(GenericFile file, SyncFile syncFile) throws SQLException {
		writeAheadLog.addResource(file, "update");
		syncFile.updateColumnValue("state", "complete");
		attachToInteraction(file);
		deleteLocalFile(syncFile);
		reporter.trackEvent("File_uploaded");
	}

	/**
	 * Stamps the interaction's pendingAt with the current date, swaps in the uploaded file, saves,
	 * then forces the data-points updater to run for that interaction.
	 */
	private void attachToInteraction(GenericFile file) throws SQLException {
		Interaction interaction = findInteraction(file);

		if (interaction == null) {
			return;
		} else {
			interaction.setPendingAt(TimeAdapter.currentDate());
			ParameterValue parameterValue = interaction.getParameterValues().getParameterValue(file.getParameterId());

			// Picture parameters hold a list, so only the picture whose file UUID matches is
			// replaced; other types take the file directly.
			if ("picture".equals(parameterValue.getType())) {
				CoercedPictureValue coercedPictureValue = (CoercedPictureValue) parameterValue.getCoercedValue().getValue(CoercedPictureValue.class);
				for (Picture picture : coercedPictureValue.getPictures()) {
					if (picture.getGenericFile().getUuid().equals(file.getUuid())) {
						// Keeps the local picture's sensitive flag when the server's copy has
						// none.
						if (file.isSensitive() == null) {
							file.setSensitive(picture.getGenericFile().isSensitive());
						}
						picture.setGenericFile(file);
					}
				}
				parameterValue.setCoercedValue(coercedPictureValue);
			} else {
				parameterValue.setGenericFile(file);
			}

			interaction.save(true);
			syncJobs.setInteraction(interaction);
			syncJobs.executeWithForce(true);
		}
	}

	/**
	 * Returns null, after marking the row lost, when the local file is missing. The file goes as
	 * multipart part "generic_file[attachment]" named by its label, with the UUID as a separate
	 * form field, to the file's organisation unit.
	 */
	private GenericFileApi sendFileToServer(SyncFile syncFile) throws Exception {
		GenericFile genericFile = syncFile.getGenericFile();
		File file = new File(genericFile.getUrl());
		if (!file.exists()) {
			markLost(syncFile);
			return null;
		}

		String fileName = genericFile.getFileLabel();
		String fileMimeType = getMimeType(genericFile);
		MultipartBody.Part body = MultipartBody.Part.createFormData("generic_file[attachment]", fileName, RequestBody.create(file, MediaType.parse(fileMimeType)));
		RequestBody uuid = RequestBody.create(genericFile.getUuid(), MultipartBody.FORM);

		Call<GenericFileResponse> apiCall = genericFileApi.uploadGenericFile(genericFile.getOrganisationUnitId(), body, uuid);

		Response<GenericFileResponse> response = ApiResponseUtils.executeRequest(apiCall);
		// A null body or a body without a file fails the attempt with the model, whether the file
		// still exists and the raw response.
		if (response.body() == null || response.body().getGenericFile() == null) {
			throw new Exception("Generic file failed to upload: " +
					"Generic File: " + genericFile +
					" Files exists: " + file.exists() +
					" Response: " + response.raw());
		}
		return response.body().getGenericFile();
	}

	/**
	 * Copies the interaction id, UUID and parameter id from the local record onto the mapped
	 * result, since findInteraction and attachToInteraction use them to locate the target.
	 */
	private GenericFile uploadAndConvert(SyncFile syncFile) throws Exception {
		GenericFileApi fileMetaData = sendFileToServer(syncFile);
		if (fileMetaData == null) {
			return null;
		}
		GenericFile genericFile = genericFileMapper.toGenericFile(fileMetaData);
		genericFile.setInteractionId(syncFile.getGenericFile().getInteractionId());
		genericFile.setInteractionUuid(syncFile.getGenericFile().getInteractionUuid());
		genericFile.setParameterId(syncFile.getGenericFile().getParameterId());
		return genericFile;
	}

	/**
	 * Catches every Throwable so no failure escapes to the caller; each is reported instead.
	 */
	public void syncFiles() {
		try {

			deleteCompletedFiles();

			Collection uploadableSyncFiles = syncFiles.filterByState("ready_to_sync").all();

			for (SyncFile syncFile : (Collection<SyncFile>) uploadableSyncFiles) {
				uploadWithRetry(syncFile);
			}
		} catch (Throwable error) {
			reporter.recordException(error);
		}
	}

}

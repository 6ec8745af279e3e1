/*
 * Shared lifecycle for jobs that download one kind of resource and store it. onAdded captures the
 * subclass's resource attributes and posts stage 0. onRun asks the sync throttle whether that
 * resource is stale. If it is, or if forceRun was called, onRun resolves the synchroniser, posts
 * stage 1, calls onJobStarted, marks the resource synced and passes the result to any callback. A
 * run that does not throw always ends by posting stage 2. Network failures are retried with
 * exponential backoff within five runs, and any other failure cancels. Cancellation posts stage 3,
 * reports the mapped error message and passes it to forceLogoutOnAuthException.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import de.greenrobot.event.EventBus;
import javax.inject.Provider;
import app.session.di.ApiSyncer;
import app.session.di.ErrorMessageMapper;
import network.callback.ErrorCallback;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import app.forms.StringUtils;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.sync.PendingSyncRequestChecker;
import uk.co.elladex.carerapp.business.sync.SyncEntry;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;

public abstract class GetRemoteDataAbstractJob<T> extends BaseApiJob {

	@Inject
	EventBus eventBus;
	@Inject
	SyncThrottle resourcesManager;
	@Inject
	ErrorMessageMapper apiResponseHelper;
	@Inject
	PendingSyncRequestChecker syncResponsePolling;
	@Inject
	AppSignalHelper appSignalHelper;

	/**
	 * Set in the constructor by calling the subclass's resourceType before the subclass
	 * constructor has run. Implementations must therefore return a constant and must not read
	 * their own fields.
	 */
	private final String resourceType;

	private ErrorCallback onJobErrorCallback;
	private String errorMessage;
	/**
	 * Captured in onAdded rather than the constructor, because subclass fields such as clientId
	 * are only assigned after this constructor returns.
	 */
	private Map<String, String> resourceAttributes;
	protected boolean forceRun = false;
	/**
	 * Assigned at the start of each fetching run and null before it, so subclasses may use it only
	 * inside onJobStarted.
	 */
	protected ApiSyncer manageDependencies;
	private RemoteDataListCallback callback;

	protected GetRemoteDataAbstractJob(Params params) {
		// Every subclass carries the remote tag in addition to its own tags.
		super(params.addTags("remote"));
		resourceType = resourceType();
	}

	@Override
	public void inject(CarerApplication component) {
		component.getServiceComponent().handleBaseApiJob(this);
	}

	@Override
	public void onAdded() {
		resourceAttributes = resourceAttributes();
		postEvent(0);
	}

	@Override
	public void onRun() throws Throwable {
		if (shouldRun()) {
			manageDependencies = getManageDependencies();

			if (forceRun) {
				syncResponsePolling.isSyncComplete();
			}

			postEvent(1);

			List<T> data = onJobStarted();
			// Reached only when onJobStarted returns without throwing, so a failed fetch leaves
			// the throttle entry unchanged.
			resourcesManager.markSynced(resourceType, resourceAttributes);

			callCallback(data);
		}

		// Cleared even when the fetch was skipped, so one forceRun call covers a single run that
		// does not throw.
		forceRun = false;
		postEvent(2);
	}

	@Override
	protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
		// Kept for onCancel, which runs once the job stops retrying.
		errorMessage = apiResponseHelper.getErrorMessage(throwable);

		if (apiResponseHelper.isNetworkError(throwable)) {
			// The delay starts from 200 ms and grows with runCount. With getRetryLimit at 5, there
			// are at most five runs.
			return RetryConstraint.createExponentialBackoff(runCount, 200);
		} else {
			return RetryConstraint.CANCEL;
		}
	}

	@Override
	protected int getRetryLimit() {
		return 5;
	}

	@Override
	protected void onCancel(int cancelReason, Throwable throwable) {
		// Stage 3 is posted before the error callback and the logout check.
		postEvent(3);

		// The error callback fires only when a non-empty message was mapped.
		if (onJobErrorCallback != null && !StringUtils.isEmpty(errorMessage)) {
			onJobErrorCallback.onError(errorMessage, throwable);
		}
		forceLogoutOnAuthException(errorMessage);
	}

	public void forceRun() {
		forceRun = true;
	}

	abstract void postEvent(int jobStage);

	abstract Provider manageDependenciesProvider();

	abstract List<T> onJobStarted() throws Throwable;

	private boolean isResourceOutdated() {
		// Without an injected throttle every run counts as outdated, so the fetch happens.
		if (resourcesManager == null) {
			return true;
		}
		return resourcesManager.shouldRefresh(resourceType, resourceAttributes);
	}

	protected ApiSyncer getManageDependencies() {
		return (ApiSyncer) manageDependenciesProvider().get();
	}

	// Skips the request while the stored resource is still fresh, unless a run was forced
	private boolean shouldRun() {
		return isResourceOutdated() || forceRun;
	}

	protected Date getLastUpdateTime() {
		// Calls resourceAttributes() afresh instead of reading the captured field, so this works
		// before onAdded. It returns null when no sync has been recorded.
		SyncEntry entry = resourcesManager.findEntry(resourceType(), resourceAttributes());

		if (entry == null || entry.getLastSynced() == null) {
			return null;
		}

		return entry.getLastSynced();
	}

	public void setCallback(RemoteDataListCallback callback) {
		this.callback = callback;
	}

	public void callCallback(List<T> persons) {
		if (this.callback != null) {
			// A null result reaches the callback as an empty list.
			this.callback.onResult(persons == null ? new ArrayList<>() : persons);
		}
	}

	boolean responsePresent(final Response<?> clientFetchResponse) {
		// True only for a 2xx status with a non-null body.
		return clientFetchResponse.isSuccessful() && clientFetchResponse.body() != null;
	}

	public ErrorCallback getOnJobErrorCallback() {
		return onJobErrorCallback;
	}

	public void setErrorCallback(ErrorCallback onJobErrorCallback) {
		this.onJobErrorCallback = onJobErrorCallback;
	}

	public abstract Map<String, String> resourceAttributes();

	public abstract String resourceType();
}

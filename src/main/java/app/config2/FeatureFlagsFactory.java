/*
 * Dependency-injection factory for FeatureFlags. It can call the package-private constructor
 * because both classes share a package. get() reads the event bus, job manager, DeviceSettings and
 * Session from its providers at call time. Every call builds a new FeatureFlags, which registers
 * itself on the bus and reads the stored flags.
 */
package app.config2;

import de.greenrobot.event.EventBus;

import app.forms.DeviceSettings;

import javax.inject.Provider;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

public final class FeatureFlagsFactory implements Factory {
	private final Provider carerAppProvider;

	private final Provider jobManagerProvider;

	private final Provider packageCheckerProvider;

	private final Provider remoteFlagsProvider;

	public FeatureFlagsFactory(Provider carerAppProvider, Provider jobManagerProvider, Provider packageCheckerProvider, Provider remoteFlagsProvider) {
		this.carerAppProvider = carerAppProvider;
		this.jobManagerProvider = jobManagerProvider;
		this.packageCheckerProvider = packageCheckerProvider;
		this.remoteFlagsProvider = remoteFlagsProvider;
	}

	public static FeatureFlagsFactory create(Provider carerAppProvider, Provider jobManagerProvider, Provider packageCheckerProvider, Provider remoteFlagsProvider) {
		return new FeatureFlagsFactory(carerAppProvider, jobManagerProvider, packageCheckerProvider, remoteFlagsProvider);
	}

	public static FeatureFlags createFeatureFlags(EventBus bus, JobManager jobManager, DeviceSettings packageChecker, Session remoteFlags) {
		return new FeatureFlags(bus, jobManager, packageChecker, remoteFlags);
	}

	@Override
	public FeatureFlags get() {
		// The provider named carerAppProvider is the one cast to EventBus, and the provider order
		// must match the constructor's parameter order.
		return createFeatureFlags((EventBus) carerAppProvider.get(), (JobManager) jobManagerProvider.get(), (DeviceSettings) packageCheckerProvider.get(), (Session) remoteFlagsProvider.get());
	}
}

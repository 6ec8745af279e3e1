package app.forms;

import android.content.Context;
import dagger.internal.Factory;

/**
 * Builds DeviceSettings from a single context provider. get() casts its result to Context.
 */
public final class DeviceFeatureCheckerFactory implements Factory {

    private final v5.Provider contextProvider;

    public DeviceFeatureCheckerFactory(v5.Provider provider) {
        this.contextProvider = provider;
    }

    public static DeviceFeatureCheckerFactory create(v5.Provider provider) {
        return new DeviceFeatureCheckerFactory(provider);
    }

    public static DeviceSettings newInstance(Context context) {
        return new DeviceSettings(context);
    }

    @Override  // v5.Provider
    public DeviceSettings get() {
        // Returns a new DeviceSettings per call.
        return newInstance((Context) this.contextProvider.get());
    }

}

/*
 * Dagger-style factory that creates a new DeviceSettings from the Context its single provider
 * supplies, each time get is called. newInstance does the same for a Context passed in directly.
 */
package app.forms;

import android.content.Context;
import dagger.internal.Factory;

public final class DeviceFeatureCheckerFactory implements Factory {

    private final javax.inject.Provider contextProvider;

    public DeviceFeatureCheckerFactory(javax.inject.Provider provider) {
        this.contextProvider = provider;
    }

    public static DeviceFeatureCheckerFactory create(javax.inject.Provider provider) {
        return new DeviceFeatureCheckerFactory(provider);
    }

    public static DeviceSettings newInstance(Context context) {
        return new DeviceSettings(context);
    }

    @Override  // javax.inject.Provider
    public DeviceSettings get() {
        return newInstance((Context) this.contextProvider.get());
    }

}

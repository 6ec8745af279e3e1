/*
 * Builds DeviceIdProvider for dagger from two providers. create only stores them, get reads the
 * fallback device ID provider and then the device settings provider, and newInstance passes both
 * straight to the constructor. Nothing is cached, so each get call returns a new DeviceIdProvider
 * holding the values current at that moment.
 */
package app.session.di;

import app.forms.DeviceSettings;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeviceIdProviderFactory implements Factory<DeviceIdProvider> {
  private final Provider<String> fallbackDeviceIdProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  public DeviceIdProviderFactory(Provider<String> fallbackDeviceIdProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    this.fallbackDeviceIdProvider = fallbackDeviceIdProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
  }

  @Override
  public DeviceIdProvider get() {
    // The String from the provider is passed on without any check, including when it is null.
    return newInstance(fallbackDeviceIdProvider.get(), deviceSettingsProvider.get());
  }

  public static DeviceIdProviderFactory create(Provider<String> fallbackDeviceIdProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    return new DeviceIdProviderFactory(fallbackDeviceIdProvider, deviceSettingsProvider);
  }

  public static DeviceIdProvider newInstance(String fallbackDeviceId,
      DeviceSettings deviceSettings) {
    return new DeviceIdProvider(fallbackDeviceId, deviceSettings);
  }
}

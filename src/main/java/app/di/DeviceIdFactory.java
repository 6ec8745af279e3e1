/*
 * Supplies the device id String by resolving the Context provider on each get() and handing it to
 * AppModule2.provideDeviceId.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceIdFactory implements Factory<String> {
  private final AppModule2 module;
  private final Provider<Context> contextProvider;
  public DeviceIdFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDeviceId(module, contextProvider.get());
  }

  public static DeviceIdFactory create(AppModule2 module, Provider<Context> contextProvider) {
    return new DeviceIdFactory(module, contextProvider);
  }

  public static String provideDeviceId(AppModule2 instance, Context context) {
    // If the ANDROID_ID setting comes back null, checkNotNullFromProvides throws
    // NullPointerException rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceId(context));
  }
}

/*
 * Supplies Resources by calling AppModule2.provideResources on the stored module each time get()
 * runs. A null from the module throws rather than being injected.
 */
package app.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application's Resources from AppModule2.
 */
public final class ResourcesFactory implements Factory<Resources> {
  private final AppModule2 module;
  public ResourcesFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static ResourcesFactory create(AppModule2 module) {
    return new ResourcesFactory(module);
  }

  /**
   * No providers are needed, because the module produces Resources from its own state alone.
   */
  public static Resources provideResources(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }
}

/*
 * Provides the String returned by AppModule.provideDatabaseName, calling the module again on every
 * get() with no other inputs.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProviderFactory implements Factory<String> {
  private final AppModule module;

  public StringProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static StringProviderFactory create(AppModule module) {
    return new StringProviderFactory(module);
  }

  public static String provideString(AppModule instance) {
    // A null name is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseName());
  }
}

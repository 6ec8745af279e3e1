/*
 * Supplies the Context binding by asking AppModule2 for its application context on each get() call
 * and null-checking the result.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextFactory implements Factory<Context> {
  private final AppModule2 module;
  public ApplicationContextFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static ApplicationContextFactory create(AppModule2 module) {
    return new ApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(AppModule2 instance) {
    // provideApplicationContext returns the module's application field, so this check only fails
    // if the module was built with null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}

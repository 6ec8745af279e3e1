/*
 * Dagger factory that supplies the ActivityModule's activity typed as a Context, so callers
 * receive the same object the Activity binding yields.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory2 implements Factory<Context> {
  private final ActivityModule module;

  public ContextFactory2(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static Context provideContext(ActivityModule instance) {
    // A null activity fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }

  public static ContextFactory2 create(ActivityModule module) {
    return new ContextFactory2(module);
  }
}

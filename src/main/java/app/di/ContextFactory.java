/*
 * Supplies Context from a FragmentContext, calling its getContext() on every get() and throwing
 * NullPointerException instead of returning null.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final FragmentContext fragment;
  public ContextFactory(FragmentContext fragment) {
    this.fragment = fragment;
  }

  @Override
  public Context get() {
    return provideContext(fragment);
  }

  public static ContextFactory create(FragmentContext fragment) {
    return new ContextFactory(fragment);
  }

  public static Context provideContext(FragmentContext fragment) {
    return Preconditions.checkNotNullFromProvides(fragment.getContext());
  }
}

/*
 * Dagger factory that supplies a LayoutInflater built from the ActivityModule's activity via
 * LayoutInflater.from.
 */
package app.di;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  public LayoutInflaterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    return provideLayoutInflater(module);
  }

  public static LayoutInflaterFactory create(ActivityModule module) {
    return new LayoutInflaterFactory(module);
  }

  public static LayoutInflater provideLayoutInflater(ActivityModule instance) {
    // The inflater is tied to the activity's context; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getLayoutInflater());
  }
}

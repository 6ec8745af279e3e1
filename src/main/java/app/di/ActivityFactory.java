/*
 * Dagger factory that hands out the Activity held by an ActivityModule, checking through
 * Preconditions that the module did not return null.
 */
package app.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static Activity provideActivity(ActivityModule instance) {
    // Static so the activity can be provided without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.getActivity());
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}

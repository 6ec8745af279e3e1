/*
 * Dagger factory for ProgressIndicator. get reads an Activity and Resources from the two providers
 * on every call and passes them to newInstance, which builds a fresh indicator each time. create
 * only wraps the providers. The casts in get throw ClassCastException if a provider yields another
 * type.
 */
package app.progress;

import android.app.Activity;
import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProgressDialogHelperFactory implements Factory {

  private final Provider
      activityProvider;

  private final Provider
      resourcesProvider;

  public ProgressDialogHelperFactory(
      Provider activityProvider,
      Provider resourcesProvider) {
    this.activityProvider = activityProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProgressIndicator get() {
    return newInstance((Activity) activityProvider.get(), (Resources) resourcesProvider.get());
  }

  public static ProgressDialogHelperFactory create(
      Provider activityProvider,
      Provider resourcesProvider) {
    return new ProgressDialogHelperFactory(activityProvider, resourcesProvider);
  }

  public static ProgressIndicator newInstance(Activity activity,
      Resources resources) {
    return new ProgressIndicator(activity,
        resources);
  }
}

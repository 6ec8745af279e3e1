/*
 * Dagger factory that resolves a CustomView at get() time and returns it through
 * CustomViewModule.asViewContract, so the ViewContract binding is the same object the CustomView
 * provider yields.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ui.views.ViewContract;
import uk.co.elladex.carerapp.ui.view.custom.CustomView;

/**
 * Supplies ViewContract by casting the provided CustomView up to its contract.
 */
public final class CustomViewPresenterFactory implements Factory<ViewContract> {
  private final CustomViewModule module;

  private final Provider<CustomView> customViewProvider;

  public CustomViewPresenterFactory(CustomViewModule module,
      Provider<CustomView> customViewProvider) {
    this.module = module;
    this.customViewProvider = customViewProvider;
  }

  @Override
  public ViewContract get() {
    // Whether this yields a fresh view depends on customViewProvider; this class keeps no instance
    // between calls.
    return provideCustomView(module, customViewProvider.get());
  }

  public static CustomViewPresenterFactory create(CustomViewModule module,
      Provider<CustomView> customViewProvider) {
    return new CustomViewPresenterFactory(module, customViewProvider);
  }

  public static ViewContract provideCustomView(CustomViewModule instance,
      CustomView customView) {
    // The upcast cannot produce null unless the provider did, which makes this check throw.
    return Preconditions.checkNotNullFromProvides(instance.asViewContract(customView));
  }
}

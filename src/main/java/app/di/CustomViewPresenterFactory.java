package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import presenter.CustomViewContract;
import uk.co.elladex.carerapp.ui.view.custom.CustomView;

/**
 * Supplies CustomViewContract by casting the provided CustomView up to its contract.
 */
public final class CustomViewPresenterFactory implements Factory<CustomViewContract> {
  private final CustomViewModule module;

  private final Provider<CustomView> customViewProvider;

  public CustomViewPresenterFactory(CustomViewModule module,
      Provider<CustomView> customViewProvider) {
    this.module = module;
    this.customViewProvider = customViewProvider;
  }

  @Override
  public CustomViewContract get() {
    // A CustomView is requested from the provider on each call.
    return provideCustomView(module, customViewProvider.get());
  }

  public static CustomViewPresenterFactory create(CustomViewModule module,
      Provider<CustomView> customViewProvider) {
    return new CustomViewPresenterFactory(module, customViewProvider);
  }

  public static CustomViewContract provideCustomView(CustomViewModule instance,
      CustomView customView) {
    return Preconditions.d(instance.asViewContract(customView));
  }
}

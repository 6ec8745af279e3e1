/*
 * Supplies a CustomView by passing an OpenedAlarmsSubscriber from its provider to
 * CustomViewModule.createCustomView each time get() is called.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.elladex.carerapp.business.OpenedAlarmsSubscriber;
import uk.co.elladex.carerapp.ui.view.custom.CustomView;

public final class ViewFactory implements Factory<CustomView> {
  private final CustomViewModule module;

  /**
   * Provides the OpenedAlarmsSubscriber given to the view, fetched only when get() runs.
   */
  private final Provider<OpenedAlarmsSubscriber> businessProvider;

  public ViewFactory(CustomViewModule module,
      Provider<OpenedAlarmsSubscriber> businessProvider) {
    this.module = module;
    this.businessProvider = businessProvider;
  }

  public static ViewFactory create(CustomViewModule module,
      Provider<OpenedAlarmsSubscriber> businessProvider) {
    return new ViewFactory(module, businessProvider);
  }

  public static CustomView provideView(CustomViewModule instance,
      OpenedAlarmsSubscriber business) {
    // Static route for callers that already hold the subscriber. A null view from the module
    // throws NullPointerException.
    return checkNotNullFromProvides(instance.createCustomView(business));
  }

  @Override
  public CustomView get() {
    // Each call asks the module again, so every injection site can receive a separate view.
    return provideView(module, businessProvider.get());
  }
}

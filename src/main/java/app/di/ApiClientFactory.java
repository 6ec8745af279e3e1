/*
 * Dagger factory whose get() and static provideApiClient both return the EventBus produced by
 * AppModule2, rejecting a null result with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;

/**
 * Supplies the EventBus from AppModule2.provideEventBus. It takes no other inputs.
 */
public final class ApiClientFactory implements Factory<EventBus> {
  private final AppModule2 component;

  public ApiClientFactory(AppModule2 component) {
    this.component = component;
  }

  @Override
  public EventBus get() {
    return provideApiClient(component);
  }

  public static ApiClientFactory create(AppModule2 component) {
    return new ApiClientFactory(component);
  }

  public static EventBus provideApiClient(AppModule2 component) {
    // No instance is cached here, so each call asks the module again.
    return Preconditions.checkNotNullFromProvides(component.provideEventBus());
  }
}

/*
 * Supplies a RequestBuffer straight from NetworkModule.provideRequestBuffer. That method takes no
 * inputs, so this factory needs only the module.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import network.RequestBuffer;

public final class RequestBufferFactory implements Factory<RequestBuffer> {
  private final NetworkModule module;

  public RequestBufferFactory(NetworkModule module) {
    this.module = module;
  }

  public static RequestBufferFactory create(NetworkModule module) {
    return new RequestBufferFactory(module);
  }

  public static RequestBuffer provideRequestBuffer(NetworkModule instance) {
    return checkNotNullFromProvides(instance.provideRequestBuffer());
  }

  @Override
  public RequestBuffer get() {
    // Every call returns a new buffer, because the module constructs one per call.
    return provideRequestBuffer(module);
  }
}

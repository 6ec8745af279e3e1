/*
 * Dagger factory that builds a new ResourceApiMapper on each get, passing it the Gson instance the
 * provider returns at that moment.
 */
package app.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceApiMapperFactory implements Factory<ResourceApiMapper> {
  private final Provider<Gson> gsonProvider;

  public ResourceApiMapperFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ResourceApiMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static ResourceApiMapperFactory create(Provider<Gson> gsonProvider) {
    return new ResourceApiMapperFactory(gsonProvider);
  }

  public static ResourceApiMapper newInstance(Gson gson) {
    return new ResourceApiMapper(gson);
  }
}

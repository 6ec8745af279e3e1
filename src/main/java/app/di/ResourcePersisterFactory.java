/*
 * Supplies a ResourcePersister by passing a Map, a Gson and a ResourceApiMapper to
 * AppModule.provideResourcePersister. Each input comes from its own provider and is fetched only
 * when get() runs.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.google.gson.Gson;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import app.mapper.ResourceApiMapper;

import uk.co.elladex.carerapp.data.model.persister.ResourcePersister;

public final class ResourcePersisterFactory implements Factory<ResourcePersister> {
  private final AppModule module;

  /**
   * The Map is a raw type, so whatever key and value types its binding provides pass through
   * without a compile-time check.
   */
  private final Provider<Map> mapProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ResourceApiMapper> converterProvider;

  public ResourcePersisterFactory(AppModule module,
      Provider<Map> mapProvider, Provider<Gson> gsonProvider,
      Provider<ResourceApiMapper> converterProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
    this.gsonProvider = gsonProvider;
    this.converterProvider = converterProvider;
  }

  public static ResourcePersisterFactory create(AppModule module,
      Provider<Map> mapProvider, Provider<Gson> gsonProvider,
      Provider<ResourceApiMapper> converterProvider) {
    return new ResourcePersisterFactory(module, mapProvider, gsonProvider, converterProvider);
  }

  /**
   * The arguments go to the module in the order map, gson, converter. A null persister from the
   * module throws NullPointerException.
   */
  public static ResourcePersister provideResourcePersister(AppModule instance,
      Map map, Gson gson, ResourceApiMapper converter) {
    return checkNotNullFromProvides(instance.provideResourcePersister(map, gson, converter));
  }

  @Override
  public ResourcePersister get() {
    // The three providers are queried in that order on each call, and a new persister is requested
    // from the module every time.
    return provideResourcePersister(module, mapProvider.get(), gsonProvider.get(), converterProvider.get());
  }
}

/*
 * Supplies a ServiceSpecificationPersister by fetching a Gson from its provider and passing it to
 * AppModule.provideServiceSpecificationPersister on every get() call.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.elladex.carerapp.data.model.persister.ServiceSpecificationPersister;

public final class ServiceSpecificationPersisterFactory implements Factory<ServiceSpecificationPersister> {
  private final AppModule module;

  /**
   * The Gson handed to the module; the persister presumably serializes with it, though only the
   * module decides how it is used.
   */
  private final Provider<Gson> gsonProvider;

  public ServiceSpecificationPersisterFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static ServiceSpecificationPersisterFactory create(AppModule module,
      Provider<Gson> gsonProvider) {
    return new ServiceSpecificationPersisterFactory(module, gsonProvider);
  }

  public static ServiceSpecificationPersister provideServiceSpecificationPersister(
      AppModule instance, Gson gson) {
    // A null persister from the module throws NullPointerException here rather than being
    // injected.
    return checkNotNullFromProvides(instance.provideServiceSpecificationPersister(gson));
  }

  @Override
  public ServiceSpecificationPersister get() {
    return provideServiceSpecificationPersister(module, gsonProvider.get());
  }
}

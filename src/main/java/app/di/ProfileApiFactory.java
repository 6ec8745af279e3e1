/*
 * Adapts NetworkModule.provideProfileService to Dagger's Factory contract. The static create
 * builds the factory from a provider, while proxyProfileApi lets callers with a Retrofit already
 * in hand call the module directly; both paths end in the same null check.
 */
package app.di;

import retrofit2.Retrofit;

import app.api.service.PeopleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for PeopleApi. Each get() resolves Retrofit and calls
 * provideProfileService on the module.
 */
public final class ProfileApiFactory implements Factory {
  private final NetworkModule module;

  private final Provider retrofitProvider;

  public ProfileApiFactory(NetworkModule module, Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PeopleApi get() {
    return proxyProfileApi(module, (Retrofit) retrofitProvider.get());
  }

  public static ProfileApiFactory create(NetworkModule module, Provider retrofitProvider) {
    return new ProfileApiFactory(module, retrofitProvider);    
  }

  public static PeopleApi proxyProfileApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if provideProfileService returns null,
    // so consumers of PeopleApi never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileService(retrofit));
  }
}

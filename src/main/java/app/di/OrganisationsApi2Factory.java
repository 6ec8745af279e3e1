/*
 * Produces the OrganisationsApi2 service object for injection. get() takes the current Retrofit
 * from its provider and passes it, with the stored NetworkModule, to the static provide method.
 * That method asks the module to build the service and checks the result before it is returned.
 */
package app.di;

import app.api.service.OrganisationsApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Dagger factory for OrganisationsApi2. It is built from the Retrofit instance supplied by the provider.
 */
public final class OrganisationsApi2Factory implements Factory<OrganisationsApi2> {
  private final NetworkModule module;

  /**
   * This is resolved inside get() rather than in the constructor, so the scope of the Retrofit
   * binding decides whether successive services share one Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public OrganisationsApi2Factory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call resolves Retrofit again and calls the module again, so nothing is cached here.
   */
  @Override
  public OrganisationsApi2 get() {
    return provideOrganisationsApi2(module, retrofitProvider.get());
  }

  /**
   * This matches the constructor, and the providers stay unresolved until get() runs.
   */
  public static OrganisationsApi2Factory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new OrganisationsApi2Factory(module, retrofitProvider);
  }

  /**
   * This delegates to provideSettingsService. A null return throws NullPointerException instead of being
   * injected.
   */
  public static OrganisationsApi2 provideOrganisationsApi2(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsService(retrofit));
  }
}

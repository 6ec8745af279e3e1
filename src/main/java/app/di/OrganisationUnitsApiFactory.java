/*
 * Produces the OrganisationUnitsApi service object for injection. get() takes the current Retrofit
 * from its provider and passes it, with the stored NetworkModule, to the static provide method.
 * That method asks the module to build the service and checks the result before it is returned.
 */
package app.di;

import app.api.service.OrganisationUnitsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Dagger factory for OrganisationUnitsApi. It is built from the Retrofit instance supplied by the provider.
 */
public final class OrganisationUnitsApiFactory implements Factory<OrganisationUnitsApi> {
  private final NetworkModule module;

  /**
   * This is resolved inside get() rather than in the constructor, so the scope of the Retrofit
   * binding decides whether successive services share one Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public OrganisationUnitsApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call resolves Retrofit again and calls the module again, so nothing is cached here.
   */
  @Override
  public OrganisationUnitsApi get() {
    return provideOrganisationUnitsApi(module, retrofitProvider.get());
  }

  /**
   * This matches the constructor, and the providers stay unresolved until get() runs.
   */
  public static OrganisationUnitsApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new OrganisationUnitsApiFactory(module, retrofitProvider);
  }

  /**
   * This delegates to provideFileService. A null return throws NullPointerException instead of being
   * injected.
   */
  public static OrganisationUnitsApi provideOrganisationUnitsApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileService(retrofit));
  }
}

/*
 * Supplies ClientDataPointPersister to Dagger from an AppModule and a raw Provider for Gson. get()
 * casts the provider's value to Gson and passes it through proxyClientDataPointPersister. That
 * method calls the module and throws NullPointerException if the result is null.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elladex.carerapp.data.model.persister.ClientDataPointPersister;
import javax.inject.Provider;

/**
 * Factory for ClientDataPointPersister. Every get() returns the same singleton and sets the Gson from gsonProvider on
 * it again.
 */
public final class ClientDataPointPersisterFactory implements Factory {
  private final AppModule module;

  /**
   * A raw type: a provider that yields anything other than a Gson makes get() throw
   * ClassCastException.
   */
  private final Provider gsonProvider;

  public ClientDataPointPersisterFactory(AppModule module, Provider gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ClientDataPointPersister get() {
    return proxyClientDataPointPersister(module, (Gson) gsonProvider.get());
  }

  public static ClientDataPointPersisterFactory create(AppModule module, Provider gsonProvider) {
    return new ClientDataPointPersisterFactory(module, gsonProvider);
  }

  public static ClientDataPointPersister proxyClientDataPointPersister(AppModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientDataPointPersister(gson));
  }
}

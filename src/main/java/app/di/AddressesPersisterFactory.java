/*
 * Dagger factory for AddressesPersister. get() resolves Gson from its provider and passes it to
 * AppModule.provideAddressesPersister, which takes the object from getSingleton and calls
 * setDependencies on it before returning it. Preconditions turns a null module result into
 * NullPointerException.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elladex.carerapp.data.model.persister.AddressesPersister;
import javax.inject.Provider;

public final class AddressesPersisterFactory implements Factory {
  private final AppModule module;

  private final Provider gsonProvider;

  public AddressesPersisterFactory(AppModule module, Provider gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AddressesPersister get() {
    // Gson is fetched on every get(), so setDependencies runs again on each call.
    return proxyAddressesPersister(module, (Gson) gsonProvider.get());
  }

  public static AddressesPersisterFactory create(AppModule module, Provider gsonProvider) {
    return new AddressesPersisterFactory(module, gsonProvider);    
  }

  public static AddressesPersister proxyAddressesPersister(AppModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressesPersister(gson));
  }
}

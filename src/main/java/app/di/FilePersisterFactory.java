/*
 * Supplies GenericFilePersister the same way as its list counterpart: each get() fetches Gson from
 * its provider and calls AppModule.provideGenericFilePersister with it.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elladex.carerapp.data.model.persister.GenericFilePersister;
import javax.inject.Provider;

public final class FilePersisterFactory implements Factory<GenericFilePersister> {
  private final AppModule module;
  private final Provider<Gson> gsonProvider;
  public FilePersisterFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GenericFilePersister get() {
    return provideFilePersister(module, gsonProvider.get());
  }

  public static FilePersisterFactory create(AppModule module, Provider<Gson> gsonProvider) {
    return new FilePersisterFactory(module, gsonProvider);
  }

  public static GenericFilePersister provideFilePersister(AppModule instance, Gson gson) {
    // Null from the module becomes a NullPointerException; the static form lets callers that
    // already hold a Gson skip the provider.
    return Preconditions.checkNotNullFromProvides(instance.provideGenericFilePersister(gson));
  }
}

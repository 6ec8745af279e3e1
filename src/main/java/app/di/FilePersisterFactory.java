package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elladex.carerapp.data.model.persister.GenericFilePersister;
import v5.a_2;

/**
 * Supplies the GenericFilePersister built by the module from the provided Gson instance.
 */
public final class FilePersisterFactory implements Factory<GenericFilePersister> {
  private final AppModule module;
  private final a_2<Gson> gsonProvider;
  public FilePersisterFactory(AppModule module, a_2<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GenericFilePersister get() {
    return provideFilePersister(module, gsonProvider.get());
  }

  public static FilePersisterFactory create(AppModule module, a_2<Gson> gsonProvider) {
    return new FilePersisterFactory(module, gsonProvider);
  }

  /**
   * A null from provideGenericFilePersister fails here instead of being injected.
   */
  public static GenericFilePersister provideFilePersister(AppModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenericFilePersister(gson));
  }
}

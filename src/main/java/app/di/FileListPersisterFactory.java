/*
 * Supplies GenericFileListPersister by resolving Gson and passing it to
 * AppModule.provideGenericFileListPersister on every get(). Each call yields whatever that module
 * method builds with the Gson it receives.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elladex.carerapp.data.model.persister.GenericFileListPersister;
import javax.inject.Provider;

public final class FileListPersisterFactory implements Factory<GenericFileListPersister> {
  private final AppModule module;
  private final Provider<Gson> gsonProvider;
  public FileListPersisterFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GenericFileListPersister get() {
    return provideFileListPersister(module, gsonProvider.get());
  }

  public static FileListPersisterFactory create(AppModule module, Provider<Gson> gsonProvider) {
    return new FileListPersisterFactory(module, gsonProvider);
  }

  public static GenericFileListPersister provideFileListPersister(AppModule instance, Gson gson) {
    // A null persister from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGenericFileListPersister(gson));
  }
}

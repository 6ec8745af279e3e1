/*
 * Supplies a StringArrayListPersister by handing a Gson from its provider to
 * AppModule.provideStringArrayListPersister whenever get() is called.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.elladex.carerapp.data.model.persister.StringArrayListPersister;

public final class StringArrayListPersisterFactory implements Factory<StringArrayListPersister> {
  private final AppModule module;

  /**
   * Provides the Gson instance; it is fetched lazily on each get(), not at construction.
   */
  private final Provider<Gson> gsonProvider;

  public StringArrayListPersisterFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static StringArrayListPersisterFactory create(AppModule module,
      Provider<Gson> gsonProvider) {
    return new StringArrayListPersisterFactory(module, gsonProvider);
  }

  public static StringArrayListPersister provideStringArrayListPersister(AppModule instance,
      Gson gson) {
    // Throws NullPointerException if the module returns null; otherwise returns the module's
    // persister unchanged.
    return checkNotNullFromProvides(instance.provideStringArrayListPersister(gson));
  }

  @Override
  public StringArrayListPersister get() {
    return provideStringArrayListPersister(module, gsonProvider.get());
  }
}

/*
 * Supplies a PhotoPersister by resolving a Gson from gsonProvider and passing it to
 * AppModule.providePhotoPersister. If the module returns null, injection stops with an exception.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elladex.carerapp.data.model.persister.PhotoPersister;
import javax.inject.Provider;

/**
 * Factory for PhotoPersister. Every get() returns the same singleton and sets the Gson from gsonProvider on
 * it again.
 */
public final class PhotoPersisterFactory implements Factory {
  private final AppModule module;

  /**
   * This provider is raw, so get() casts its value to Gson, and a binding of another type fails at
   * that cast with ClassCastException.
   */
  private final Provider gsonProvider;

  public PhotoPersisterFactory(AppModule module, Provider gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PhotoPersister get() {
    return proxyPhotoPersister(module, (Gson) gsonProvider.get());
  }

  public static PhotoPersisterFactory create(AppModule module, Provider gsonProvider) {
    return new PhotoPersisterFactory(module, gsonProvider);
  }

  /**
   * It is static so a caller that already holds a Gson can get the persister without building a
   * factory.
   */
  public static PhotoPersister proxyPhotoPersister(AppModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providePhotoPersister(gson));
  }
}

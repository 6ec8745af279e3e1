/*
 * Supplies ObjectPersister to Dagger from an AppModule and a raw Provider for Gson. get() casts
 * the provider's value to Gson and passes it through proxyObjectPersister. That method calls the
 * module and throws NullPointerException if the result is null.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elladex.carerapp.data.model.persister.ObjectPersister;
import javax.inject.Provider;

/**
 * Factory for ObjectPersister. Every get() returns the same singleton and sets the Gson from gsonProvider on
 * it again.
 */
public final class ObjectPersisterFactory implements Factory {
  private final AppModule module;

  /**
   * A raw type: a provider that yields anything other than a Gson makes get() throw
   * ClassCastException.
   */
  private final Provider gsonProvider;

  public ObjectPersisterFactory(AppModule module, Provider gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ObjectPersister get() {
    return proxyObjectPersister(module, (Gson) gsonProvider.get());
  }

  public static ObjectPersisterFactory create(AppModule module, Provider gsonProvider) {
    return new ObjectPersisterFactory(module, gsonProvider);
  }

  public static ObjectPersister proxyObjectPersister(AppModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideObjectPersister(gson));
  }
}

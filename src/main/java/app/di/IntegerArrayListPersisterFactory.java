/*
 * Dagger factory that passes a Gson, resolved on each get(), to
 * AppModule.provideIntegerArrayListPersister and returns the persister it builds.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elladex.carerapp.data.model.persister.IntegerArrayListPersister;

public final class IntegerArrayListPersisterFactory implements Factory<IntegerArrayListPersister> {
  private final AppModule component;

  private final Provider<Gson> gsonProvider;

  public IntegerArrayListPersisterFactory(AppModule component, Provider<Gson> gsonProvider) {
    this.component = component;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IntegerArrayListPersister get() {
    // The Gson provider is read at this point, not at construction, so building the factory does
    // not build Gson.
    return provideIntegerArrayListPersister(component, gsonProvider.get());
  }

  public static IntegerArrayListPersisterFactory create(AppModule component, Provider<Gson> gsonProvider) {
    return new IntegerArrayListPersisterFactory(component, gsonProvider);
  }

  public static IntegerArrayListPersister provideIntegerArrayListPersister(AppModule component, Gson gson) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideIntegerArrayListPersister(gson));
  }
}

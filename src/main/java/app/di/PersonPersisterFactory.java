/*
 * Dagger factory that builds a PersonPersister from a Gson resolved on each get(), using
 * AppModule.providePersonPersister.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elladex.carerapp.data.model.persister.PersonPersister;

public final class PersonPersisterFactory implements Factory<PersonPersister> {
  private final AppModule component;

  private final Provider<Gson> gsonProvider;

  public PersonPersisterFactory(AppModule component, Provider<Gson> gsonProvider) {
    this.component = component;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PersonPersister get() {
    // Nothing is cached, so every call asks the module again.
    return providePersonPersister(component, gsonProvider.get());
  }

  public static PersonPersisterFactory create(AppModule component, Provider<Gson> gsonProvider) {
    return new PersonPersisterFactory(component, gsonProvider);
  }

  /**
   * Callable without a factory instance; the module's result is checked and a null throws
   * NullPointerException.
   */
  public static PersonPersister providePersonPersister(AppModule component, Gson gson) {
    return Preconditions.checkNotNullFromProvides(component.providePersonPersister(gson));
  }
}

/*
 * Dagger factory that builds a ParameterValuesPersister by resolving Gson on each get() and
 * handing it to AppModule.provideParameterValuesPersister.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elladex.carerapp.data.model.persister.ParameterValuesPersister;

public final class ParameterValuesPersisterFactory implements Factory<ParameterValuesPersister> {
  private final AppModule component;

  /**
   * Only read inside get(), so the Gson is fetched when a persister is requested, not when this
   * factory is built.
   */
  private final Provider<Gson> gsonProvider;

  public ParameterValuesPersisterFactory(AppModule component, Provider<Gson> gsonProvider) {
    this.component = component;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ParameterValuesPersister get() {
    return provideParameterValuesPersister(component, gsonProvider.get());
  }

  public static ParameterValuesPersisterFactory create(AppModule component,
      Provider<Gson> gsonProvider) {
    return new ParameterValuesPersisterFactory(component, gsonProvider);
  }

  public static ParameterValuesPersister provideParameterValuesPersister(AppModule component,
      Gson gson) {
    // A null persister from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideParameterValuesPersister(gson));
  }
}

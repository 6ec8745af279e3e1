/*
 * Supplies a ComputedParametersPersister by handing a Gson instance, fetched from its Provider on
 * each get(), to AppModule.provideComputedParametersPersister. The static method also serves
 * callers that already hold a module and a Gson.
 */
package app.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elladex.carerapp.data.model.persister.ComputedParametersPersister;
import javax.inject.Provider;

public final class ComputedParametersPersisterFactory implements Factory<ComputedParametersPersister> {
  private final AppModule module;

  private final Provider<Gson> provider;

  public ComputedParametersPersisterFactory(AppModule module, Provider<Gson> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ComputedParametersPersister get() {
    return provideComputedPersister(module, provider.get());
  }

  public static ComputedParametersPersisterFactory create(AppModule module,
      Provider<Gson> provider) {
    return new ComputedParametersPersisterFactory(module, provider);
  }

  public static ComputedParametersPersister provideComputedPersister(AppModule instance,
      Gson gson) {
    // A null result from the module is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideComputedParametersPersister(gson));
  }
}

/*
 * Dagger factory that builds a NourishInstanceInteractionPersister: get() resolves a Gson instance
 * from its provider and AppModule.provideNourishInstanceInteractionPersister turns it into the
 * persister.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elladex.carerapp.data.model.persister.NourishInstanceInteractionPersister;

public final class InstanceInteractionPersisterFactory implements Factory<NourishInstanceInteractionPersister> {
  private final AppModule component;

  /**
   * Resolved on each get(), so the persister receives whichever Gson that provider yields at that
   * moment.
   */
  private final Provider<Gson> gsonProvider;

  public InstanceInteractionPersisterFactory(AppModule component, Provider<Gson> gsonProvider) {
    this.component = component;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NourishInstanceInteractionPersister get() {
    return provideInstanceInteractionPersister(component, gsonProvider.get());
  }

  public static InstanceInteractionPersisterFactory create(AppModule component,
      Provider<Gson> gsonProvider) {
    return new InstanceInteractionPersisterFactory(component, gsonProvider);
  }

  public static NourishInstanceInteractionPersister provideInstanceInteractionPersister(
      AppModule component, Gson gson) {
    // Static so the component can supply the persister without creating this factory; null from
    // the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideNourishInstanceInteractionPersister(gson));
  }
}

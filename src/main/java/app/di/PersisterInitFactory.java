/*
 * Supplies ModelContext by handing a Context, a PersisterInit and a DatabaseConfig to
 * AppModule.provideDatabase. Each get() resolves the three providers in that order and calls the
 * module method again; nothing is kept between calls.
 */
package app.di;

import android.content.Context;

import app.util.ModelContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.upload.DatabaseConfig;
import uk.co.elladex.carerapp.data.model.persister.PersisterInit;
import javax.inject.Provider;

public final class PersisterInitFactory implements Factory<ModelContext> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  private final Provider<PersisterInit> persisterInitProvider;
  private final Provider<DatabaseConfig> databaseConfigProvider;
  public PersisterInitFactory(AppModule module, Provider<Context> contextProvider,
      Provider<PersisterInit> persisterInitProvider,
      Provider<DatabaseConfig> databaseConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.persisterInitProvider = persisterInitProvider;
    this.databaseConfigProvider = databaseConfigProvider;
  }

  @Override
  public ModelContext get() {
    // The context is resolved first, so if the Context provider throws, the initializer and config
    // providers are not called.
    return providePersisterInit(module, contextProvider.get(), persisterInitProvider.get(), databaseConfigProvider.get());
  }

  public static PersisterInitFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<PersisterInit> persisterInitProvider,
      Provider<DatabaseConfig> databaseConfigProvider) {
    return new PersisterInitFactory(module, contextProvider, persisterInitProvider, databaseConfigProvider);
  }

  public static ModelContext providePersisterInit(AppModule instance, Context context,
      PersisterInit databaseInitializer, DatabaseConfig databaseConfig) {
    // A null result from provideDatabase throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context, databaseInitializer, databaseConfig));
  }
}

package app.di;

import android.content.Context;

import app.util.ModelContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import database.DatabaseConfig;
import uk.co.elladex.carerapp.data.model.persister.PersisterInit;
import v5.a_2;

/**
 * Builds the ModelContext by calling the module's provideDatabase with the context, initializer
 * and database config.
 */
public final class PersisterInitFactory implements Factory<ModelContext> {
  private final AppModule module;
  private final a_2<Context> contextProvider;
  private final a_2<PersisterInit> persisterInitProvider;
  private final a_2<DatabaseConfig> databaseConfigProvider;
  public PersisterInitFactory(AppModule module, a_2<Context> contextProvider,
      a_2<PersisterInit> persisterInitProvider,
      a_2<DatabaseConfig> databaseConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.persisterInitProvider = persisterInitProvider;
    this.databaseConfigProvider = databaseConfigProvider;
  }

  @Override
  public ModelContext get() {
    return providePersisterInit(module, contextProvider.get(), persisterInitProvider.get(), databaseConfigProvider.get());
  }

  public static PersisterInitFactory create(AppModule module,
      a_2<Context> contextProvider, a_2<PersisterInit> persisterInitProvider,
      a_2<DatabaseConfig> databaseConfigProvider) {
    return new PersisterInitFactory(module, contextProvider, persisterInitProvider, databaseConfigProvider);
  }

  /**
   * The PersisterInit argument is passed in as the database initializer; a null from
   * provideDatabase fails here instead of reaching callers.
   */
  public static ModelContext providePersisterInit(AppModule instance, Context context,
      PersisterInit databaseInitializer, DatabaseConfig databaseConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context, databaseInitializer, databaseConfig));
  }
}

/*
 * Supplies ModelMapper from an ApiSession through AppModule.bindRemoteDataSource, resolving the
 * session again on each get(). The field named provider holds the AppModule.
 */
package app.di;

import app.mapper.ApiSession;
import app.mapper.ModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ModelMapper> {
  private final AppModule provider;
  private final Provider<ApiSession> apiSessionProvider;
  public RepositoryFactory(AppModule provider, Provider<ApiSession> apiSessionProvider) {
    this.provider = provider;
    this.apiSessionProvider = apiSessionProvider;
  }

  @Override
  public ModelMapper get() {
    return provideRepository(provider, apiSessionProvider.get());
  }

  public static RepositoryFactory create(AppModule provider,
      Provider<ApiSession> apiSessionProvider) {
    return new RepositoryFactory(provider, apiSessionProvider);
  }

  public static ModelMapper provideRepository(AppModule instance, ApiSession apiSession) {
    // Null from bindRemoteDataSource throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.bindRemoteDataSource(apiSession));
  }
}

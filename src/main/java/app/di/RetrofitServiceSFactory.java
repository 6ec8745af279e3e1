/*
 * Supplies a FileDownloadApi by passing a Retrofit instance, pulled from its Provider on each
 * get(), to NetworkModule.provideHealthService. Nothing is cached, so repeated get() calls repeat
 * the module call.
 */
package app.di;

import app.api.service.FileDownloadApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class RetrofitServiceSFactory implements Factory<FileDownloadApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> provider;

  public RetrofitServiceSFactory(NetworkModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FileDownloadApi get() {
    return provideServiceS(module, provider.get());
  }

  public static RetrofitServiceSFactory create(NetworkModule module,
      Provider<Retrofit> provider) {
    return new RetrofitServiceSFactory(module, provider);
  }

  public static FileDownloadApi provideServiceS(NetworkModule instance,
      Retrofit provider) {
    // A null from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideHealthService(provider));
  }
}

/*
 * Builds an AWS Cognito caching credentials provider for injection by asking AppModule for one,
 * using a Context pulled from its upstream Provider each time get() runs. The static create and
 * provide methods let callers build the factory, or the value itself, without holding an instance.
 */
package app.di;

import android.content.Context;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CognitoCredentialsProviderFactory implements Factory<CognitoCachingCredentialsProvider> {
  private final AppModule module;

  private final Provider<Context> provider;

  public CognitoCredentialsProviderFactory(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CognitoCachingCredentialsProvider get() {
    return provideCredentials(module, provider.get());
  }

  public static CognitoCredentialsProviderFactory create(AppModule module,
      Provider<Context> provider) {
    return new CognitoCredentialsProviderFactory(module, provider);
  }

  public static CognitoCachingCredentialsProvider provideCredentials(
   AppModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null credentials provider.
    return Preconditions.checkNotNullFromProvides(instance.provideCognitoCredentialsProvider(context));
  }
}

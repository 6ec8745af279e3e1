/*
 * Builds an AmazonS3Client by passing a Cognito caching credentials provider to
 * AppModule.provideS3Client. The credentials come from an upstream Provider on each get(), so the
 * client is built with whatever credentials object that provider hands out at that moment.
 */
package app.di;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.services.s3.AmazonS3Client;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class S3ClientFactory implements Factory<AmazonS3Client> {
  private final AppModule module;

  private final Provider<CognitoCachingCredentialsProvider> provider;

  public S3ClientFactory(AppModule module,
      Provider<CognitoCachingCredentialsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AmazonS3Client get() {
    return provideS3Client(module, provider.get());
  }

  public static S3ClientFactory create(AppModule module,
      Provider<CognitoCachingCredentialsProvider> provider) {
    return new S3ClientFactory(module, provider);
  }

  public static AmazonS3Client provideS3Client(AppModule instance,
                                               CognitoCachingCredentialsProvider credentialsProvider) {
    // A null client from the module raises a NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideS3Client(credentialsProvider));
  }
}

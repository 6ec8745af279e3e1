/*
 * Supplies an AWS TransferUtility by passing an AmazonS3Client and a Context, each fetched from
 * its own provider, to AppModule.provideTransferUtility on every get() call.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferUtilityFactory implements Factory<TransferUtility> {
  private final AppModule module;

  /**
   * Provides the S3 client that the transfer utility is built around; it is resolved lazily inside
   * get().
   */
  private final Provider<AmazonS3Client> clientProvider;

  private final Provider<Context> contextProvider;

  public TransferUtilityFactory(AppModule module, Provider<AmazonS3Client> clientProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  public static TransferUtilityFactory create(AppModule module,
      Provider<AmazonS3Client> clientProvider, Provider<Context> contextProvider) {
    return new TransferUtilityFactory(module, clientProvider, contextProvider);
  }

  public static TransferUtility provideTransferUtility(AppModule instance,
      AmazonS3Client client, Context context) {
    // The arguments go in the order client, then context, matching the module method. A null
    // utility throws NullPointerException here.
    return checkNotNullFromProvides(instance.provideTransferUtility(client, context));
  }

  @Override
  public TransferUtility get() {
    // Both inputs are fetched and a new utility is requested from the module on every call, so
    // repeated gets may not share one instance.
    return provideTransferUtility(module, clientProvider.get(), contextProvider.get());
  }
}

/*
 * Supplies a WorkManager by resolving a Context and asking AppModule2.provideWorkManager for the
 * instance tied to it. A null result throws instead of being injected.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the WorkManager instance for the application context from AppModule2.
 */
public final class WorkManagerFactory implements Factory<WorkManager> {
  private final AppModule2 module;
  /**
   * This is resolved on each get(), so the module receives whatever Context this binding yields at
   * that moment.
   */
  private final Provider<Context> contextProvider;
  public WorkManagerFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(module, contextProvider.get());
  }

  public static WorkManagerFactory create(AppModule2 module, Provider<Context> contextProvider) {
    return new WorkManagerFactory(module, contextProvider);
  }

  /**
   * It is static so the module call can be made with a known Context without building a factory.
   */
  public static WorkManager provideWorkManager(AppModule2 instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(context));
  }
}

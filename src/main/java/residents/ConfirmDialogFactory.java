/*
 * Dagger factory that builds a new ConfirmDialog on each get call. It takes the Context from the
 * injected provider at call time, not at construction.
 */
package residents;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmDialogFactory implements Factory<ConfirmDialog> {
  private final Provider<Context> contextProvider;

  public ConfirmDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfirmDialog get() {
    // The provider is queried on every call, so each dialog uses the Context current at that
    // moment.
    return provideDialog(contextProvider.get());
  }

  public static ConfirmDialogFactory create(Provider<Context> contextProvider) {
    return new ConfirmDialogFactory(contextProvider);
  }

  public static ConfirmDialog provideDialog(Context context) {
    return new ConfirmDialog(context);
  }
}

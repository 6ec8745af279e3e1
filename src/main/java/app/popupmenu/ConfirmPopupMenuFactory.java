/*
 * Dagger factory for ConfirmPopupMenu. get() takes a Context from the untyped provider, casts it,
 * and passes it to newInstance, so every call builds a new menu and none is cached.
 */
package app.popupmenu;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPopupMenuFactory implements Factory<ConfirmPopupMenu> {
  private final Provider contextProvider;

  public ConfirmPopupMenuFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ConfirmPopupMenuFactory create(Provider contextProvider) {
    return new ConfirmPopupMenuFactory(contextProvider);
  }

  public static ConfirmPopupMenu newInstance(Context context) {
    return new ConfirmPopupMenu(context);
  }

  @Override
  public ConfirmPopupMenu get() {
    return newInstance((Context) contextProvider.get());
  }
}

/*
 * Dagger factory for BooleanPopupMenu. get() takes a Context from the untyped provider, casts it,
 * and passes it to newInstance, so every call builds a new menu and none is cached.
 */
package app.popupmenu;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BooleanPopupMenuFactory implements Factory<BooleanPopupMenu> {
  private final Provider contextProvider;

  public BooleanPopupMenuFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BooleanPopupMenuFactory create(Provider contextProvider) {
    return new BooleanPopupMenuFactory(contextProvider);
  }

  public static BooleanPopupMenu newInstance(Context context) {
    return new BooleanPopupMenu(context);
  }

  @Override
  public BooleanPopupMenu get() {
    return newInstance((Context) contextProvider.get());
  }
}

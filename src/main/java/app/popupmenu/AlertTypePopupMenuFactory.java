/*
 * Dagger factory for AlertTypePopupMenu. get() takes a Context from the untyped provider, casts
 * it, and passes it to newInstance, so every call builds a new menu and none is cached.
 */
package app.popupmenu;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertTypePopupMenuFactory implements Factory<AlertTypePopupMenu> {
  private final Provider contextProvider;

  public AlertTypePopupMenuFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AlertTypePopupMenuFactory create(Provider contextProvider) {
    return new AlertTypePopupMenuFactory(contextProvider);
  }

  public static AlertTypePopupMenu newInstance(Context context) {
    return new AlertTypePopupMenu(context);
  }

  @Override
  public AlertTypePopupMenu get() {
    return newInstance((Context) contextProvider.get());
  }
}

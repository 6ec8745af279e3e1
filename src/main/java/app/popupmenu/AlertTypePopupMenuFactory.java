package app.popupmenu;

import android.content.Context;

import dagger.internal.Factory;

import v5.a_2;

/**
 * Provides a new AlertTypePopupMenu per get call using the context provider.
 */
public final class AlertTypePopupMenuFactory implements Factory<AlertTypePopupMenu> {
  private final a_2 contextProvider;

  public AlertTypePopupMenuFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AlertTypePopupMenuFactory create(a_2 contextProvider) {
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

/*
 * Dagger factory for ActionPopupMenu. get() takes a Context from the untyped provider, casts it,
 * and passes it to newInstance, so every call builds a new menu and none is cached.
 */
package app.popupmenu;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionPopupMenuFactory implements Factory<ActionPopupMenu> {
  private final Provider contextProvider;

  public ActionPopupMenuFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ActionPopupMenuFactory create(Provider contextProvider) {
    return new ActionPopupMenuFactory(contextProvider);
  }

  public static ActionPopupMenu newInstance(Context context) {
    return new ActionPopupMenu(context);
  }

  @Override
  public ActionPopupMenu get() {
    return newInstance((Context) contextProvider.get());
  }
}

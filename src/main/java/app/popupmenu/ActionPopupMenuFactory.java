package app.popupmenu;

import android.content.Context;

import dagger.internal.Factory;

import v5.a_2;

/**
 * Provides a new ActionPopupMenu per get call using the context provider.
 */
public final class ActionPopupMenuFactory implements Factory<ActionPopupMenu> {
  private final a_2 contextProvider;

  public ActionPopupMenuFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ActionPopupMenuFactory create(a_2 contextProvider) {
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

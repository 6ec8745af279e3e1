/*
 * Dagger factory for ListChoicePopupMenu. get() takes a Context from the untyped provider, casts
 * it, and passes it to newInstance, so every call builds a new menu and none is cached.
 */
package app.popupmenu;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListChoicePopupMenuFactory implements Factory<ListChoicePopupMenu> {
  private final Provider contextProvider;

  public ListChoicePopupMenuFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ListChoicePopupMenuFactory create(Provider contextProvider) {
    return new ListChoicePopupMenuFactory(contextProvider);
  }

  public static ListChoicePopupMenu newInstance(Context context) {
    return new ListChoicePopupMenu(context);
  }

  @Override
  public ListChoicePopupMenu get() {
    return newInstance((Context) contextProvider.get());
  }
}

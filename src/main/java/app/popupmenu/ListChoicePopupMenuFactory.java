package app.popupmenu;

import android.content.Context;

import dagger.internal.Factory;

import v5.a_2;

/**
 * Provides a new ListChoicePopupMenu per get call using the context provider.
 */
public final class ListChoicePopupMenuFactory implements Factory<ListChoicePopupMenu> {
  private final a_2 contextProvider;

  public ListChoicePopupMenuFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ListChoicePopupMenuFactory create(a_2 contextProvider) {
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

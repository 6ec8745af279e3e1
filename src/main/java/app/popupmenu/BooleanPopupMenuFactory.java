package app.popupmenu;

import android.content.Context;

import dagger.internal.Factory;

import v5.a_2;

/**
 * Provides a new BooleanPopupMenu per get call using the context provider.
 */
public final class BooleanPopupMenuFactory implements Factory<BooleanPopupMenu> {
  private final a_2 contextProvider;

  public BooleanPopupMenuFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BooleanPopupMenuFactory create(a_2 contextProvider) {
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

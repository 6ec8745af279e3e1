package app.popupmenu;

import android.content.Context;

import dagger.internal.Factory;

import v5.a_2;

/**
 * Provides a new ConfirmPopupMenu per get call using the context provider.
 */
public final class ConfirmPopupMenuFactory implements Factory<ConfirmPopupMenu> {
  private final a_2 contextProvider;

  public ConfirmPopupMenuFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ConfirmPopupMenuFactory create(a_2 contextProvider) {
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

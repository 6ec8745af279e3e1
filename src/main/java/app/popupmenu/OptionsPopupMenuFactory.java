package app.popupmenu;

import android.content.Context;

import dagger.internal.Factory;

import v5.a_2;

/**
 * Provides a new OptionsPopupMenu per get call using the context provider.
 */
public final class OptionsPopupMenuFactory implements Factory<OptionsPopupMenu> {
  private final a_2 contextProvider;

  public OptionsPopupMenuFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static OptionsPopupMenuFactory create(a_2 contextProvider) {
    return new OptionsPopupMenuFactory(contextProvider);
  }

  public static OptionsPopupMenu newInstance(Context context) {
    return new OptionsPopupMenu(context);
  }

  @Override
  public OptionsPopupMenu get() {
    return newInstance((Context) contextProvider.get());
  }
}

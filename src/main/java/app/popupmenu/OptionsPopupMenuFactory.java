/*
 * Dagger factory for OptionsPopupMenu. get() takes a Context from the untyped provider, casts it,
 * and passes it to newInstance, so every call builds a new menu and none is cached.
 */
package app.popupmenu;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionsPopupMenuFactory implements Factory<OptionsPopupMenu> {
  private final Provider contextProvider;

  public OptionsPopupMenuFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static OptionsPopupMenuFactory create(Provider contextProvider) {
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

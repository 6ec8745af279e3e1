/*
 * Supplies a PrefsStore by passing SharedPreferences and a String key, each fetched from its
 * Provider on every get(), to AppModule.provideOrganisationUnit. Only the module and providers are
 * stored, so every get() calls the module afresh.
 */
package app.di;

import android.content.SharedPreferences;
import app.session.PrefsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsNodeEFactory implements Factory<PrefsStore> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Typed as a bare String, so the key used is set by the binding given when this factory is
   * created.
   */
  private final Provider<String> keyProvider;

  public PrefsNodeEFactory(AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<String> keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public PrefsStore get() {
    return provideOrganisationUnit(module, preferencesProvider.get(), keyProvider.get());
  }

  public static PrefsNodeEFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    return new PrefsNodeEFactory(module, preferencesProvider, keyProvider);
  }

  public static PrefsStore provideOrganisationUnit(AppModule instance,
      SharedPreferences preferences, String key) {
    // A null PrefsStore from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOrganisationUnit(preferences, key));
  }
}

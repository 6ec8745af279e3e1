/*
 * Produces a BooleanSettingMap from three upstream values (SharedPreferences, a String key and a
 * Gson) by passing them to AppModule.provideResidentDashboardFirstTime. Each get() queries all
 * three providers again, so the preferences and key used are whatever those providers yield at
 * that moment.
 */
package app.di;

import android.content.SharedPreferences;
import app.session.BooleanSettingMap;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonPersisterFactory implements Factory<BooleanSettingMap> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Typed only as a plain String, so which String binding feeds it is decided where this factory
   * is constructed, not here.
   */
  private final Provider<String> keyProvider;

  private final Provider<Gson> gsonProvider;

  public GsonPersisterFactory(AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<String> keyProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BooleanSettingMap get() {
    return provideResidentDashboardFirstTime(module, preferencesProvider.get(), keyProvider.get(),
        gsonProvider.get());
  }

  public static GsonPersisterFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider,
      Provider<Gson> gsonProvider) {
    return new GsonPersisterFactory(module, preferencesProvider, keyProvider, gsonProvider);
  }

  public static BooleanSettingMap provideResidentDashboardFirstTime(AppModule instance,
      SharedPreferences preferences, String key, Gson gson) {
    // A null from the module raises a NullPointerException, so an injected BooleanSettingMap is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideResidentDashboardFirstTime(preferences, key, gson));
  }
}

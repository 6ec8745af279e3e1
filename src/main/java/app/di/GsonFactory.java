/*
 * Supplies Gson by calling AppModule.provideGson on each get(), throwing NullPointerException if
 * that returns null; the factory holds only the module and caches nothing.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final AppModule module;
  public GsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}

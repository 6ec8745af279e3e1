/*
 * Dagger factory that supplies Picasso through ActivityModule.getPicasso, which returns the
 * library's shared Picasso.get() instance rather than one built for the activity.
 */
package app.di;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicassoFactory implements Factory<Picasso> {
  private final ActivityModule module;

  public PicassoFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    return providePicasso(module);
  }

  public static PicassoFactory create(ActivityModule module) {
    return new PicassoFactory(module);
  }

  public static Picasso providePicasso(ActivityModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getPicasso());
  }
}

/*
 * Supplies a Stetho OkHttp interceptor straight from NetworkModule.provideStethoInterceptor,
 * needing no other dependencies. Each get() calls the module again, and a null result raises a
 * NullPointerException.
 */
package app.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StethoInterceptorFactory implements Factory<StethoInterceptor> {
  private final NetworkModule module;

  public StethoInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public StethoInterceptor get() {
    return provideStetho(module);
  }

  public static StethoInterceptorFactory create(NetworkModule module) {
    return new StethoInterceptorFactory(module);
  }

  public static StethoInterceptor provideStetho(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStethoInterceptor());
  }
}

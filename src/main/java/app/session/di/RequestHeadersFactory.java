package app.session.di;

import app.util.Session;

import dagger.internal.Factory;

import v5.a_2;

/**
 * Dependency-injection factory for RequestHeaders. Every get() call creates a new RequestHeaders
 * from the two providers.
 */
public final class RequestHeadersFactory implements Factory<RequestHeaders> {
   private final a_2 sessionProvider;
   private final a_2 deviceIdProviderProvider;

   /**
    * The argument order is sessionProvider then deviceIdProviderProvider. Both have the same type,
    * so swapping them compiles but fails with a cast error in get().
    */
   public RequestHeadersFactory(a_2 sessionProvider, a_2 deviceIdProviderProvider) {
      this.sessionProvider = sessionProvider;
      this.deviceIdProviderProvider = deviceIdProviderProvider;
   }

   public static RequestHeadersFactory create(a_2 sessionProvider, a_2 deviceIdProviderProvider) {
      return new RequestHeadersFactory(sessionProvider, deviceIdProviderProvider);
   }

   public static RequestHeaders newInstance(Session session, DeviceIdProvider deviceIdProvider) {
      return new RequestHeaders(session, deviceIdProvider);
   }

   @Override
   public RequestHeaders get() {
      // The casts are the only runtime check that each provider supplies the expected type.
      return newInstance((Session)this.sessionProvider.get(), (DeviceIdProvider)this.deviceIdProviderProvider.get());
   }
}

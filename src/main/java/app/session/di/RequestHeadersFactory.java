/*
 * Supplies RequestHeaders to the dependency graph: get() pulls a Session and a DeviceIdProvider
 * from its two raw providers, casts them and passes them to newInstance.
 */
package app.session.di;

import app.util.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestHeadersFactory implements Factory<RequestHeaders> {
   private final Provider sessionProvider;
   private final Provider deviceIdProviderProvider;

   public RequestHeadersFactory(Provider sessionProvider, Provider deviceIdProviderProvider) {
      this.sessionProvider = sessionProvider;
      this.deviceIdProviderProvider = deviceIdProviderProvider;
   }

   public static RequestHeadersFactory create(Provider sessionProvider, Provider deviceIdProviderProvider) {
      return new RequestHeadersFactory(sessionProvider, deviceIdProviderProvider);
   }

   public static RequestHeaders newInstance(Session session, DeviceIdProvider deviceIdProvider) {
      return new RequestHeaders(session, deviceIdProvider);
   }

   @Override
   public RequestHeaders get() {
      // Each get() builds a new RequestHeaders, and a provider that returns the wrong type fails
      // here with a ClassCastException.
      return newInstance((Session)this.sessionProvider.get(), (DeviceIdProvider)this.deviceIdProviderProvider.get());
   }
}

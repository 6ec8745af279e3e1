/*
 * Dagger factory that returns the FirebaseMessaging object produced by
 * AppModule2.provideFirebaseMessaging; it needs no other inputs.
 */
package app.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  private final AppModule2 component;

  public FirebaseMessagingFactory(AppModule2 component) {
    this.component = component;
  }

  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging(component);
  }

  public static FirebaseMessagingFactory create(AppModule2 component) {
    return new FirebaseMessagingFactory(component);
  }

  public static FirebaseMessaging provideFirebaseMessaging(AppModule2 component) {
    // Each call asks the module again, and a null result throws NullPointerException rather than
    // being handed on.
    return Preconditions.checkNotNullFromProvides(component.provideFirebaseMessaging());
  }
}

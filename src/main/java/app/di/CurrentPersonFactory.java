/*
 * Dagger factory that provides the current Person by resolving the Session at get() time and
 * passing it to CurrentUserProvider.getCurrentUser. Because that method sleeps and retries, a call
 * to get() can block its thread for several seconds.
 */
package app.di;

import uk.co.elladex.carerapp.data.model.Person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.util.Session;

public final class CurrentPersonFactory implements Factory<Person> {
  private final CurrentUserProvider module;

  private final Provider<Session> sessionProvider;

  public CurrentPersonFactory(CurrentUserProvider module, Provider<Session> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Person get() {
    return provideCurrentPerson(module, sessionProvider.get());
  }

  public static CurrentPersonFactory create(CurrentUserProvider module,
      Provider<Session> sessionProvider) {
    return new CurrentPersonFactory(module, sessionProvider);
  }

  public static Person provideCurrentPerson(CurrentUserProvider instance, Session session) {
    // getCurrentUser falls back to a placeholder Person instead of null, so this check normally
    // passes.
    return Preconditions.checkNotNullFromProvides(instance.getCurrentUser(session));
  }
}

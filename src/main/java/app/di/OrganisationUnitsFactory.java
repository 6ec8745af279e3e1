/*
 * Dagger factory that supplies the current organisation units as a raw Collection, resolving the
 * Session at get() time and calling CurrentUserProvider.getCurrentUserOrganisationUnits, which may
 * sleep up to about five seconds.
 */
package app.di;

import java.util.Collection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.util.Session;

public final class OrganisationUnitsFactory implements Factory<Collection> {
  private final CurrentUserProvider module;

  private final Provider<Session> sessionProvider;

  public OrganisationUnitsFactory(CurrentUserProvider module, Provider<Session> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Collection get() {
    return provideOrganisationUnits(module, sessionProvider.get());
  }

  public static OrganisationUnitsFactory create(CurrentUserProvider module,
      Provider<Session> sessionProvider) {
    return new OrganisationUnitsFactory(module, sessionProvider);
  }

  public static Collection provideOrganisationUnits(CurrentUserProvider instance,
      Session session) {
    // That method returns an empty ArrayList as its fallback, so an empty Collection, not null,
    // signals that no units were found.
    return Preconditions.checkNotNullFromProvides(instance.getCurrentUserOrganisationUnits(session));
  }
}

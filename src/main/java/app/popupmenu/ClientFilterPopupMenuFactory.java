/*
 * Dagger factory for ClientFilterPopupMenu. It holds one untyped provider per constructor
 * argument. On each get() it asks every provider for a value, casts it to the parameter type, and
 * passes them to newInstance in constructor order. No instance is cached, so each call yields a
 * new menu whose items are built from the stored data when it is first initialised. The static
 * create and newInstance helpers build the factory or the menu directly.
 */
package app.popupmenu;

import android.content.Context;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.data.model.collection.ActiveClientTypeCollection;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveStatesCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveTypesCollection;

import app.analytics.AnalyticsTracker;

import app.forms.StatusLabelSource;

import javax.inject.Provider;

public final class ClientFilterPopupMenuFactory implements Factory<ClientFilterPopupMenu> {
  private final Provider contextProvider;

  private final Provider activeClientTypesProvider;

  private final Provider activeStatesProvider;

  private final Provider activeTypesProvider;

  private final Provider clientTypesProvider;

  /**
   * Supplies the StatusLabelSource whose label map decides which statuses the first group can show
   * and in what order.
   */
  private final Provider clientStatusProvider;

  /**
   * Supplies the AnalyticsTracker that the menu uses to record a label count mismatch during
   * construction.
   */
  private final Provider errorReporterProvider;

  public ClientFilterPopupMenuFactory(Provider contextProvider,
      Provider activeClientTypesProvider,
      Provider activeStatesProvider,
      Provider activeTypesProvider,
      Provider clientTypesProvider,
      Provider clientStatusProvider,
      Provider errorReporterProvider) {
    this.contextProvider = contextProvider;
    this.activeClientTypesProvider = activeClientTypesProvider;
    this.activeStatesProvider = activeStatesProvider;
    this.activeTypesProvider = activeTypesProvider;
    this.clientTypesProvider = clientTypesProvider;
    this.clientStatusProvider = clientStatusProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static ClientFilterPopupMenuFactory create(Provider contextProvider,
      Provider activeClientTypesProvider,
      Provider activeStatesProvider,
      Provider activeTypesProvider,
      Provider clientTypesProvider,
      Provider clientStatusProvider,
      Provider errorReporterProvider) {
    return new ClientFilterPopupMenuFactory(contextProvider, activeClientTypesProvider, activeStatesProvider, activeTypesProvider, clientTypesProvider, clientStatusProvider, errorReporterProvider);
  }

  public static ClientFilterPopupMenu newInstance(Context context,
      ActiveClientTypeCollection activeClientTypes,
      OrganisationUnitActiveStatesCollection activeStates,
      OrganisationUnitActiveTypesCollection activeTypes, ClientTypeQuery clientTypes,
      StatusLabelSource statusLabelSource, AnalyticsTracker tracker) {
    return new ClientFilterPopupMenu(context, activeClientTypes, activeStates, activeTypes, clientTypes, statusLabelSource, tracker);
  }

  @Override
  public ClientFilterPopupMenu get() {
    // The argument order must match the constructor's parameters; a provider that returns the
    // wrong type fails here with a ClassCastException.
    return newInstance((Context) contextProvider.get(), (ActiveClientTypeCollection) activeClientTypesProvider.get(),
        (OrganisationUnitActiveStatesCollection) activeStatesProvider.get(),
        (OrganisationUnitActiveTypesCollection) activeTypesProvider.get(), (ClientTypeQuery) clientTypesProvider.get(),
        (StatusLabelSource) clientStatusProvider.get(), (AnalyticsTracker) errorReporterProvider.get());
  }
}

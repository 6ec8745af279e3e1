/*
 * Creates a new PersonOrganisationUnitCollection on each get() from four untyped providers. It
 * casts their values to ModelContext, PersonCollection, InteractionListener and ClientTypeQuery
 * and passes them on in that order.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.util.ModelContext;
import dagger.internal.Factory;

public final class PersonOrganisationUnitCollectionFactory
        implements Factory<PersonOrganisationUnitCollection> {
    /**
     * Supplies the ModelContext; it is named for a connection, but its value is cast to
     * ModelContext.
     */
    private final Provider connectionProvider;

    /**
     * Each get() takes a PersonCollection from this provider; whether it is a new one depends on
     * how the provider is bound.
     */
    private final Provider personCollectionProvider;

    /**
     * Supplies the InteractionListener, the third constructor argument.
     */
    private final Provider optionsProvider;

    /**
     * Supplies the ClientTypeQuery used to resolve client-type code names.
     */
    private final Provider clientTypeCollectionProvider;

    public PersonOrganisationUnitCollectionFactory(
            Provider connectionProvider,
            Provider personCollectionProvider,
            Provider optionsProvider,
            Provider clientTypeCollectionProvider) {
        this.connectionProvider = connectionProvider;
        this.personCollectionProvider = personCollectionProvider;
        this.optionsProvider = optionsProvider;
        this.clientTypeCollectionProvider = clientTypeCollectionProvider;
    }

    @Override
    public PersonOrganisationUnitCollection get() {
        // The casts follow the constructor's parameter order, so providers passed in the wrong
        // order fail here with a ClassCastException.
        return newInstance(
                (ModelContext) connectionProvider.get(),
                (PersonCollection) personCollectionProvider.get(),
                (InteractionListener) optionsProvider.get(),
                (ClientTypeQuery) clientTypeCollectionProvider.get());
    }

    public static PersonOrganisationUnitCollectionFactory create(
            Provider connectionProvider,
            Provider personCollectionProvider,
            Provider optionsProvider,
            Provider clientTypeCollectionProvider) {
        return new PersonOrganisationUnitCollectionFactory(
                connectionProvider,
                personCollectionProvider,
                optionsProvider,
                clientTypeCollectionProvider);
    }

    /**
     * The static path used by get(), for callers that already hold all four dependencies.
     */
    public static PersonOrganisationUnitCollection newInstance(
            ModelContext connectionSource,
            PersonCollection personCollection,
            InteractionListener interactionListener,
            ClientTypeQuery clientTypeCollection) {
        return new PersonOrganisationUnitCollection(
                connectionSource,
                personCollection,
                interactionListener,
                clientTypeCollection);
    }
}

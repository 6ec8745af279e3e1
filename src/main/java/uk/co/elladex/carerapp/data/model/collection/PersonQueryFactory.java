/*
 * Builds PersonQuery objects for Dagger from three providers, read in this order: a ModelContext,
 * the PersonOrganisationUnitCollection that the query joins against when finding a client for an
 * instance, and an InteractionListener. Each get fetches all three again and constructs a new
 * query, and a provider handing back another type makes the matching cast throw
 * ClassCastException. newInstance takes the same three values directly.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonQueryFactory implements Factory<PersonQuery> {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public PersonQueryFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public PersonQuery get() {
        return newInstance((ModelContext) this.firstProvider.get(), (PersonOrganisationUnitCollection) this.secondProvider.get(), (InteractionListener) this.thirdProvider.get());
    }

    public static PersonQueryFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new PersonQueryFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static PersonQuery newInstance(ModelContext context, PersonOrganisationUnitCollection personOrganisationUnitCollection, InteractionListener listener) {
        return new PersonQuery(context, personOrganisationUnitCollection, listener);
    }
}

/*
 * Implements ParameterModel for person-picker parameters, holding providers for the Context and
 * for the person and relation collections. Each createValue call invokes get on all three
 * providers and passes the results, with the parameter, to a new PersonPickerValue. The
 * collections are therefore obtained when a value is made, not when the factory is built.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.data.model.collection.PersonCollection;
import uk.co.elladex.carerapp.data.model.collection.RelationCollection;

public final class PersonPickerValueFactory implements ParameterModel {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<PersonCollection> personCollectionProvider;
    private final javax.inject.Provider<RelationCollection> relationCollectionProvider;

    public PersonPickerValueFactory(javax.inject.Provider<Context> contextProvider,
                                    javax.inject.Provider<PersonCollection> personCollectionProvider,
                                    javax.inject.Provider<RelationCollection> relationCollectionProvider) {
        this.contextProvider = contextProvider;
        this.personCollectionProvider = personCollectionProvider;
        this.relationCollectionProvider = relationCollectionProvider;
    }

    /**
     * Arguments follow the PersonPickerValue constructor order: context, people, relations, then
     * the parameter.
     */
    public PersonPickerValue createValue(ParameterValue2 parameter) {
        return new PersonPickerValue(contextProvider.get(), personCollectionProvider.get(), relationCollectionProvider.get(), parameter);
    }

    @Override
    public PersonPickerValue create(ParameterValue2 parameter) {
        return createValue(parameter);
    }
}

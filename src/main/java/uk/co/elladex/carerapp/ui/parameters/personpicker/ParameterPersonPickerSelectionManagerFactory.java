/*
 * Dagger factory that produces ParameterPersonPickerSelectionManager instances from providers of
 * the label formatter, the relation collection and the non-system person collection. create wraps
 * the three providers. get asks each provider for a value and passes the results to newInstance,
 * which calls the manager's constructor directly.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection;
import uk.co.elladex.carerapp.data.model.collection.RelationCollection;

public final class ParameterPersonPickerSelectionManagerFactory implements Factory {
    /**
     * Raw providers. get casts each result to the type the constructor expects, so a provider of
     * another type fails with ClassCastException.
     */
    private final javax.inject.Provider helperProvider;
    private final javax.inject.Provider relationRepositoryProvider;
    private final javax.inject.Provider personRepositoryProvider;

    public ParameterPersonPickerSelectionManagerFactory(javax.inject.Provider helperProvider, javax.inject.Provider relationRepositoryProvider, javax.inject.Provider personRepositoryProvider) {
        this.helperProvider = helperProvider;
        this.relationRepositoryProvider = relationRepositoryProvider;
        this.personRepositoryProvider = personRepositoryProvider;
    }

    public static ParameterPersonPickerSelectionManagerFactory create(javax.inject.Provider helperProvider, javax.inject.Provider relationRepositoryProvider, javax.inject.Provider personRepositoryProvider) {
        return new ParameterPersonPickerSelectionManagerFactory(helperProvider, relationRepositoryProvider, personRepositoryProvider);
    }

    /**
     * Lets callers build a manager directly, without going through providers.
     */
    public static ParameterPersonPickerSelectionManager newInstance(PersonLabelFormatter helper, RelationCollection relationRepository, NonSystemPersonCollection personRepository) {
        return new ParameterPersonPickerSelectionManager(helper, relationRepository, personRepository);
    }

    /**
     * Builds a new manager on every call; the factory keeps no instance of its own.
     */
    @Override
    public ParameterPersonPickerSelectionManager get() {
        return newInstance((PersonLabelFormatter) helperProvider.get(), (RelationCollection) relationRepositoryProvider.get(), (NonSystemPersonCollection) personRepositoryProvider.get());
    }
}

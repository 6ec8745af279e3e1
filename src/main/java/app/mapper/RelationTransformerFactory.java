/*
 * Dagger factory for RelationTransformer. get takes a PersonTransformer from the held provider and
 * builds a new RelationTransformer on every call. create wraps a provider in a new factory, and
 * newInstance builds a transformer from a given PersonTransformer.
 */
package app.mapper;

import dagger.internal.Factory;

public final class RelationTransformerFactory implements Factory<RelationTransformer> {
    private final javax.inject.Provider<PersonTransformer> personTransformerProvider;

    public RelationTransformerFactory(final javax.inject.Provider<PersonTransformer> personTransformerProvider) {
        this.personTransformerProvider = personTransformerProvider;
    }

    public static RelationTransformerFactory create(final javax.inject.Provider<PersonTransformer> personTransformerProvider) {
        return new RelationTransformerFactory(personTransformerProvider);
    }

    public static RelationTransformer newInstance(PersonTransformer personTransformer) {
        return new RelationTransformer(personTransformer);
    }

    @Override
    public RelationTransformer get() {
        return newInstance(personTransformerProvider.get());
    }
}

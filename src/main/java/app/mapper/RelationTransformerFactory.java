package app.mapper;

import dagger.internal.Factory;

/**
 * Dagger factory; a PersonTransformer is fetched from its provider on each get().
 */
public final class RelationTransformerFactory implements Factory<RelationTransformer> {
    private final v5.a_2<PersonTransformer> personTransformerProvider;

    public RelationTransformerFactory(final v5.a_2<PersonTransformer> personTransformerProvider) {
        this.personTransformerProvider = personTransformerProvider;
    }

    public static RelationTransformerFactory create(final v5.a_2<PersonTransformer> personTransformerProvider) {
        return new RelationTransformerFactory(personTransformerProvider);
    }

    /**
     * Builds the transformer directly from an existing PersonTransformer.
     */
    public static RelationTransformer newInstance(PersonTransformer personTransformer) {
        return new RelationTransformer(personTransformer);
    }

    @Override
    public RelationTransformer get() {
        return newInstance(personTransformerProvider.get());
    }
}

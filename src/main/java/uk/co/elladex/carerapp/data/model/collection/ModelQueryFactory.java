/*
 * Supplies TranslationRepository objects through the Dagger Factory interface. The constructor and
 * create only store the two providers. Each get call pulls a ModelContext and an
 * InteractionListener from them and hands both to newInstance, so every call returns a separate,
 * newly constructed repository. newInstance can also be used directly when both dependencies are
 * already available.
 */
package uk.co.elladex.carerapp.data.model.collection;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.InteractionListener;
import app.util.ModelContext;

public final class ModelQueryFactory implements Factory<TranslationRepository> {
    private final Provider<ModelContext> connectionSourceProvider;
    private final Provider<InteractionListener> tableConfigProvider;

    public ModelQueryFactory(Provider<ModelContext> provider, Provider<InteractionListener> provider2) {
        this.connectionSourceProvider = provider;
        this.tableConfigProvider = provider2;
    }

    public static ModelQueryFactory create(Provider<ModelContext> provider, Provider<InteractionListener> provider2) {
        return new ModelQueryFactory(provider, provider2);
    }

    public static TranslationRepository newInstance(ModelContext modelContext, InteractionListener interactionListener) {
        return new TranslationRepository(modelContext, interactionListener);
    }

    @Override
    public TranslationRepository get() {
        return newInstance(this.connectionSourceProvider.get(), this.tableConfigProvider.get());
    }
}

/*
 * Writes DataSetsMapper's package-visible dataSetCollection field; DataSetsMapperFactory.get calls
 * it right after construction.
 */
package app.mapper;

import uk.co.elladex.carerapp.data.model.collection.TranslationRepository;

public abstract class DataSetsMapperInjector {
    public static void injectCollection(DataSetsMapper instance, TranslationRepository collection) {
        instance.dataSetCollection = collection;
    }
}

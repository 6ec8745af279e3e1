/*
 * Dagger factory that builds a DataSetsMapper and then fills its dataSetCollection field from the
 * TranslationRepository provider.
 */
package app.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;
import uk.co.elladex.carerapp.data.model.collection.TranslationRepository;

public final class DataSetsMapperFactory implements Factory<DataSetsMapper> {
  private final Provider<TranslationRepository> collectionProvider;

  public DataSetsMapperFactory(Provider<TranslationRepository> collectionProvider) {
    this.collectionProvider = collectionProvider;
  }

  @Override
  public DataSetsMapper get() {
    // The field is injected after construction because DataSetsMapper has no constructor that
    // takes it; the provider is asked once per get call.
    DataSetsMapper instance = newInstance();
    DataSetsMapperInjector.injectCollection(instance, collectionProvider.get());
    return instance;
  }

  public static DataSetsMapperFactory create(Provider<TranslationRepository> collectionProvider) {
    return new DataSetsMapperFactory(collectionProvider);
  }

  public static DataSetsMapper newInstance() {
    return new DataSetsMapper();
  }
}

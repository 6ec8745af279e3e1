/*
 * Supplies PersonPickerValueFactory instances to dagger from three held providers: Context,
 * PersonCollection and RelationCollection. get passes all three to newInstance, so every call
 * yields a new factory sharing the same providers. The static create builds this factory from
 * providers given by the caller.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.collection.PersonCollection;
import uk.co.elladex.carerapp.data.model.collection.RelationCollection;

public final class PersonPickerValueFactory_Factory implements dagger.internal.Factory<PersonPickerValueFactory> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<PersonCollection> personCollectionProvider;

  private final javax.inject.Provider<RelationCollection> relationCollectionProvider;

  public PersonPickerValueFactory_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PersonCollection> personCollectionProvider,
      javax.inject.Provider<RelationCollection> relationCollectionProvider) {
    this.contextProvider = contextProvider;
    this.personCollectionProvider = personCollectionProvider;
    this.relationCollectionProvider = relationCollectionProvider;
  }

  @Override
  public PersonPickerValueFactory get() {
    // The providers are passed on unresolved, so no Context or collection is fetched until the
    // resulting factory creates a value.
    return newInstance(contextProvider, personCollectionProvider, relationCollectionProvider);
  }

  public static PersonPickerValueFactory_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PersonCollection> personCollectionProvider,
      javax.inject.Provider<RelationCollection> relationCollectionProvider) {
    return new PersonPickerValueFactory_Factory(contextProvider, personCollectionProvider, relationCollectionProvider);
  }

  /**
   * Can be called directly to build a factory outside dagger, as long as the arguments keep the
   * Context, person, relation order.
   */
  public static PersonPickerValueFactory newInstance(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PersonCollection> personCollectionProvider,
      javax.inject.Provider<RelationCollection> relationCollectionProvider) {
    return new PersonPickerValueFactory(contextProvider, personCollectionProvider, relationCollectionProvider);
  }
}

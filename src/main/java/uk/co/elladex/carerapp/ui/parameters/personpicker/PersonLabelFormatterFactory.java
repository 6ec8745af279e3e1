/*
 * Dagger factory that makes a PersonLabelFormatter. Each get() call pulls a RelationCollection
 * from the provider and builds a new formatter with it, while newInstance builds one directly from
 * a collection it is given.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.data.model.collection.RelationCollection;

public final class PersonLabelFormatterFactory implements Factory<PersonLabelFormatter> {
  private final javax.inject.Provider relationCollectionProvider;

  public PersonLabelFormatterFactory(javax.inject.Provider relationCollectionProvider) {
    this.relationCollectionProvider = relationCollectionProvider;
  }

  @Override
  public PersonLabelFormatter get() {
    // The provider is untyped, so this cast fails with ClassCastException if it supplies anything
    // other than a RelationCollection.
    return newInstance((RelationCollection) relationCollectionProvider.get());
  }

  public static PersonLabelFormatterFactory create(javax.inject.Provider relationCollectionProvider) {
    return new PersonLabelFormatterFactory(relationCollectionProvider);
  }

  /** Proxies {@link PersonLabelFormatter#PersonLabelFormatter(RelationCollection)}. */
  public static PersonLabelFormatter newInstance(RelationCollection relationCollection) {
    // Bypasses the provider, so callers that already hold a collection need no factory.
    return new PersonLabelFormatter(relationCollection);
  }
}

/*
 * Persists a batch by calling save on the given object, always passing false as its second
 * argument.
 */
package app.session.di;

import java.util.Collection;

import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;

public class DefaultCollectionPersister implements CollectionPersister{
    @Override
    public void persist(BaseModelDao collectionReference, Collection data) {
        collectionReference.save(data, false);
    }
}

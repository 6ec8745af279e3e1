/*
 * Saves a batch of records through a given data access object.
 */
package app.session.di;

import java.util.Collection;

import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;

public interface CollectionPersister {
    void persist(BaseModelDao collectionReference, Collection data);
}

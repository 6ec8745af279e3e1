/*
 * Singleton ORMLite converter that stores an ArrayList of Address as a JSON string. It reuses
 * GenericArrayListPersister with the element type fixed in setDependencies, which must run before
 * any read or write.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import uk.co.elladex.carerapp.data.model.Address;

public class AddressesPersister extends GenericArrayListPersister<Address> {

    private static final AddressesPersister INSTANCE = new AddressesPersister();

    private AddressesPersister() {
    }

    public static AddressesPersister getSingleton() {
        return INSTANCE;
    }

    public void setDependencies(Gson gson) {
        Type type = new TypeToken<ArrayList<Address>>() {
        }.getType();
        super.setDependencies(gson, type);
    }
}

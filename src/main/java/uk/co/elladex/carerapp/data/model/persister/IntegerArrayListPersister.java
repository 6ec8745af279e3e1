/*
 * Singleton ORMLite converter that stores an ArrayList of Integer as a JSON array string.
 * setDependencies passes the generic type so that Gson rebuilds the elements as Integer rather
 * than as Double.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class IntegerArrayListPersister extends GenericArrayListPersister<Integer> {

    private static final IntegerArrayListPersister INSTANCE = new IntegerArrayListPersister();

    private IntegerArrayListPersister() {
    }

    public static IntegerArrayListPersister getSingleton() {
        return INSTANCE;
    }

    public void setDependencies(Gson gson) {
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        super.setDependencies(gson, type);
    }
}

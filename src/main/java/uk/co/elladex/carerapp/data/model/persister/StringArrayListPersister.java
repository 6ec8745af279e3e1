/*
 * Persists an ArrayList of strings through GenericArrayListPersister, which receives Gson together
 * with the parameterised list type from setDependencies(); that call on the shared singleton has
 * to happen before use.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StringArrayListPersister extends GenericArrayListPersister<String>{
    private static final StringArrayListPersister INSTANCE = new StringArrayListPersister();

    private StringArrayListPersister(){}

    public static StringArrayListPersister getSingleton() {
        return INSTANCE;
    }

    public void setDependencies(Gson gson){
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        super.setDependencies(gson, type);
    }


}

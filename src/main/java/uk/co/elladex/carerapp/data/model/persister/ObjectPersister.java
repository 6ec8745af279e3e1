/*
 * Singleton ORMLite converter that stores a String-keyed map of arbitrary values as JSON. Because
 * the values are typed Object, Gson reads nested objects back as LinkedTreeMap, arrays as
 * ArrayList and numbers as Double.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ObjectPersister extends GenericMapPersister<String, Object> {

    private static final ObjectPersister INSTANCE = new ObjectPersister();

    private ObjectPersister() {
    }

    public static ObjectPersister getSingleton() {
        return INSTANCE;
    }

    public void setDependencies(Gson gson) {
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        super.setDependencies(gson, type);
    }
}

/*
 * Singleton ORMLite converter for a JSON-string column holding a list of computed parameters.
 * setDependencies hands GenericArrayListPersister the Gson instance and an
 * ArrayList<ComputedParameter> type token, and that token decides the element type Gson builds
 * when reading.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import uk.co.elladex.carerapp.data.model.ComputedParameter;

public class ComputedParametersPersister extends GenericArrayListPersister<String> {

    private static final ComputedParametersPersister INSTANCE = new ComputedParametersPersister();

    private ComputedParametersPersister() {
    }

    public static ComputedParametersPersister getSingleton() {
        return INSTANCE;
    }

    public void setDependencies(Gson gson) {
        Type type = new TypeToken<ArrayList<ComputedParameter>>() {
        }.getType();
        super.setDependencies(gson, type);
    }
}

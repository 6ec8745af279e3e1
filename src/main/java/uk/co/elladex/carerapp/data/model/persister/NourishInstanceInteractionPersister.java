/*
 * Singleton ORMLite converter that stores an ArrayList of NourishInstanceInteraction as a JSON
 * string through GenericArrayListPersister. The element type comes from the TypeToken that
 * setDependencies passes along with Gson, and it must be set before any read or write.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import uk.co.elladex.carerapp.data.model.NourishInstanceInteraction;

public class NourishInstanceInteractionPersister extends GenericArrayListPersister<NourishInstanceInteraction> {

    private static final NourishInstanceInteractionPersister INSTANCE = new NourishInstanceInteractionPersister();

    private NourishInstanceInteractionPersister() {
    }

    public static NourishInstanceInteractionPersister getSingleton() {
        return INSTANCE;
    }

    public void setDependencies(Gson gson) {
        Type type = new TypeToken<ArrayList<NourishInstanceInteraction>>() {
        }.getType();
        super.setDependencies(gson, type);
    }
}

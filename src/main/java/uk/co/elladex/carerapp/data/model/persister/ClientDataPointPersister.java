/*
 * Singleton ORMLite converter that stores a HashMap from String keys to ClientDataPoint as one
 * JSON string through GenericMapPersister. setDependencies supplies the Gson instance and the full
 * generic map type, which Gson needs to rebuild the values as ClientDataPoint.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

import uk.co.elladex.carerapp.data.model.ClientDataPoint;

public class ClientDataPointPersister extends GenericMapPersister<String, ClientDataPoint> {

    private static final ClientDataPointPersister INSTANCE = new ClientDataPointPersister();

    private ClientDataPointPersister() {
    }

    public static ClientDataPointPersister getSingleton() {
        return INSTANCE;
    }

    public void setDependencies(Gson gson) {
        Type type = new TypeToken<HashMap<String, ClientDataPoint>>() {
        }.getType();
        super.setDependencies(gson, type);
    }

}

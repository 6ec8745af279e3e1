/*
 * Persists a HashMap from String keys to Photo values through GenericMapPersister, handing it Gson
 * and the full generic map type; setDependencies() on the shared singleton has to run before use.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

import uk.co.elladex.carerapp.data.model.Photo;

public class PhotoPersister extends GenericMapPersister<String, Photo>{
    private static final PhotoPersister INSTANCE = new PhotoPersister();

    private PhotoPersister(){}

    public static PhotoPersister getSingleton() {
        return INSTANCE;
    }

    public void setDependencies(Gson gson){
        // The anonymous TypeToken subclass keeps the full HashMap<String, Photo> type, which a
        // plain class literal would lose to erasure.
        Type type = new TypeToken<HashMap<String, Photo>>(){}.getType();
        super.setDependencies(gson, type);

    }
}

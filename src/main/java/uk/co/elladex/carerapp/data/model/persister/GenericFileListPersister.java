/*
 * Singleton ORMLite converter storing a list of GenericFile as JSON. It extends the raw
 * GenericArrayListPersister, so reads return an untyped list whose elements Gson still builds as
 * GenericFile from the token set here.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import uk.co.elladex.carerapp.data.model.GenericFile;

public class GenericFileListPersister extends GenericArrayListPersister{

    private static final GenericFileListPersister INSTANCE = new GenericFileListPersister();

    private GenericFileListPersister() {
    }

    public static GenericFileListPersister getSingleton() {
        return INSTANCE;
    }

    public void setDependencies(Gson gson) {
        Type type = new TypeToken<ArrayList<GenericFile>>() {
        }.getType();
        super.setDependencies(gson, type);
    }
}

/*
 * Base ORMLite StringType that keeps a List field in a STRING column as JSON: javaToSqlArg
 * serialises with the configured Gson and Type, and sqlArgToJava parses the stored text back.
 * Subclass singletons call setDependencies with a concrete TypeToken, and since gson and type are
 * instance fields, each subclass instance carries its own element type.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.gson.Gson;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GenericArrayListPersister<T> extends StringType {

    private static final GenericArrayListPersister INSTANCE = new GenericArrayListPersister();
    private Gson gson;
    private Type type;

    GenericArrayListPersister() {
        super(SqlType.STRING, new Class<?>[]{List.class});
    }

    private ArrayList<T> getClassFromJson(String jsonString) {
        return gson.fromJson(jsonString, type);
    }

    private String getJsonFromClass(Object object) {
        String jsonString = null;
        // A null field is stored as SQL NULL instead of the JSON text null that Gson would write.
        if (object != null) {
            jsonString = gson.toJson(object, type);
        }
        return jsonString;
    }

    public static GenericArrayListPersister getSingleton() {
        return INSTANCE;
    }

    /**
     * Must run before any conversion, because until then gson is null and both directions throw
     * NullPointerException.
     */
    void setDependencies(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public String javaToSqlArg(FieldType fieldType, Object javaObject) {
        return getJsonFromClass(javaObject);
    }

    @Override
    public ArrayList<T> sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
        // Gson returns null for a null string, so a NULL column reads back as a null list.
        return getClassFromJson((String) sqlArg);
    }

}

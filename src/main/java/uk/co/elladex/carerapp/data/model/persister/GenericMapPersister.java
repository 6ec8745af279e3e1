/*
 * Base ORMLite StringType that keeps a Map field in a STRING column as JSON, using a Gson instance
 * and a full generic map Type that subclasses pass in through setDependencies. Both are
 * per-instance fields, so each subclass singleton converts with its own key and value types.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.gson.Gson;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

import java.lang.reflect.Type;
import java.util.Map;

public class GenericMapPersister<KEY, VALUE> extends StringType {

    private static final GenericMapPersister INSTANCE = new GenericMapPersister();
    private Gson gson;
    private Type type;

    GenericMapPersister() {
        super(SqlType.STRING, new Class<?>[]{Map.class});
    }

    private Map<KEY, VALUE> getClassFromJson(String jsonString) {
        return gson.fromJson(jsonString, type);
    }

    private String getJsonFromClass(Object object) {
        String jsonString = null;
        // A null map is stored as SQL NULL instead of the JSON text null.
        if (object != null) {
            jsonString = gson.toJson(object, type);
        }
        return jsonString;
    }

    public static GenericMapPersister getSingleton() {
        return INSTANCE;
    }

    /**
     * Must run before any conversion, because gson is null until then.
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
    public Map<KEY, VALUE> sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
        // A NULL column reaches Gson as a null string and reads back as a null map.
        return getClassFromJson((String) sqlArg);
    }

}

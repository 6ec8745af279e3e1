/*
 * ORMLite StringType that stores one GenericFile as JSON in a STRING column. javaToSqlArg casts
 * the field value to GenericFile and serialises it, and sqlArgToJava parses the text with
 * GenericFile.class, so no generic Type is needed. The singleton's Gson must be supplied through
 * setDependencies before the first conversion.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.gson.Gson;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

import uk.co.elladex.carerapp.data.model.GenericFile;

public class GenericFilePersister extends StringType {

    private static final GenericFilePersister INSTANCE = new GenericFilePersister();
    private Gson gson;

    private GenericFilePersister() {
        super(SqlType.STRING, new Class<?>[]{GenericFile.class});
    }

    private GenericFile getClassFromJson(String jsonString) {
        return gson.fromJson(jsonString, GenericFile.class);
    }

    private String getJsonFromClass(Object object) {
        String jsonString = null;
        // A null field becomes SQL NULL rather than the JSON text null.
        if (object != null) {
            // A field value of any other class throws ClassCastException here.
            GenericFile file = (GenericFile) object;
            jsonString = gson.toJson(file);
        }
        return jsonString;
    }

    public static GenericFilePersister getSingleton() {
        return INSTANCE;
    }

    /**
     * Until this runs gson is null, and every conversion throws NullPointerException.
     */
    public void setDependencies(Gson gson) {
        this.gson = gson;
    }

    @Override
    public String javaToSqlArg(FieldType fieldType, Object javaObject) {
        return getJsonFromClass(javaObject);
    }

    @Override
    public GenericFile sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
        return getClassFromJson((String) sqlArg);
    }

}

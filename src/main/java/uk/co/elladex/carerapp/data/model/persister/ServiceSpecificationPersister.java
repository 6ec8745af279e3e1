/*
 * Stores a ServiceSpecification field in one text column as Gson JSON, converting on every write
 * and read. The shared instance from getSingleton() needs setDependencies() to supply Gson first.
 * Without it, writing a non-null value or reading any value throws NullPointerException. A null
 * value is written as a null column, and a null column reads back as null because Gson returns
 * null for null input.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.gson.Gson;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

import uk.co.elladex.carerapp.data.model.ServiceSpecification;

public class ServiceSpecificationPersister extends StringType{
    private static final ServiceSpecificationPersister INSTANCE = new ServiceSpecificationPersister();

    private Gson gson;

    private ServiceSpecificationPersister(){
        // Registering ServiceSpecification as the associated class is what lets ORMLite match
        // fields of that type to this persister.
        super(SqlType.STRING, new Class<?>[]
                { ServiceSpecification.class });
    }

    private ServiceSpecification getClassFromJson(String input){
        return gson.fromJson(input, ServiceSpecification.class);
    }

    private String getJsonFromClass(Object value){
        if (value == null) return null;
        ServiceSpecification item = (ServiceSpecification) value;
        return gson.toJson(item);
    }

    public static ServiceSpecificationPersister getSingleton() {
        return INSTANCE;
    }

    public void setDependencies(Gson gson){
        this.gson = gson;
    }

    @Override
    public String javaToSqlArg(FieldType fieldType, Object javaObject) {
        return getJsonFromClass(javaObject);
    }

    @Override
    public ServiceSpecification sqlArgToJava(FieldType filedType, Object sqlArg, int columnPos) {
        return getClassFromJson((String) sqlArg);
    }
}

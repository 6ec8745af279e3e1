/*
 * Stores a Person field in a single text column as JSON produced and parsed by Gson. One shared
 * instance is exposed by getSingleton(), and setDependencies() must supply the Gson before ORMLite
 * converts values. Without it, writing a non-null Person or reading any column throws
 * NullPointerException. A null Person is written as a null column without touching Gson.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.gson.Gson;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

import uk.co.elladex.carerapp.data.model.Person;

public class PersonPersister extends StringType{
    private static final PersonPersister INSTANCE = new PersonPersister();

    private Gson gson;

    private PersonPersister(){
        // Registering Person as the associated class is what lets ORMLite match Person-typed
        // fields to this persister.
        super(SqlType.STRING, new Class<?>[]
                { Person.class });
    }

    private Person getClassFromJson(String input){
        return gson.fromJson(input, Person.class);
    }

    private String getJsonFromClass(Object value){
        if (value == null) return null;
        Person item = (Person) value;
        return gson.toJson(item);
    }

    public static PersonPersister getSingleton() {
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
    public Person sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
        return getClassFromJson((String) sqlArg);
    }
}

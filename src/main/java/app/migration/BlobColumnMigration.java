/*
 * Rewrites serialized-object BLOB columns in eight tables as strings produced by the model's
 * persister classes, working directly on a raw SQLiteDatabase. The constructor runs everything.
 * migrateAllTables calls copyTable for each table, and copyTable reads every row into
 * ContentValues. For each BLOB cell, listTypeFor and persisterFor pick classes, with loadClass as
 * the fallback, and convertBlob deserializes the bytes and asks the persister's singleton for the
 * SQL string. The converted rows are written back in one transaction with conflict replacement.
 */
package app.migration;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.field.types.StringType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import app.analytics.InteractionTracker;
import app.forms.StringUtils;
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;
import uk.co.elladex.carerapp.data.model.ProvidedService;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.data.model.SerialVersionInputStream;
import uk.co.elladex.carerapp.data.model.Service;
import uk.co.elladex.carerapp.data.model.SubscribedService;
import uk.co.elladex.carerapp.data.model.SyncFile;
import uk.co.elladex.carerapp.data.model.persister.IntegerArrayListPersister;
import uk.co.elladex.carerapp.data.model.persister.StringArrayListPersister;

public class BlobColumnMigration {

    private final SQLiteDatabase database;

    public BlobColumnMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;
        migrateAllTables();
    }

    /**
     * Returns null, stored as a NULL column, when the blob is null or empty or either class is
     * missing. Any failure while deserializing or converting is recorded with the interaction
     * tracker and rethrown as MigrationException, which ends the whole migration.
     */
    private String convertBlob(Class modelClass, Class persisterClass, byte[] blob) throws MigrationException {
        try {
            if (blob != null && blob.length > 0 && modelClass != null && persisterClass != null) {
                Serializable object = deserialize(blob);

                // The persister's conversion result is cast to String. A non-String result throws
                // ClassCastException, which the catch turns into MigrationException.
                return (String) getSingletonType(persisterClass).javaToSqlArg(null, object);
            }

            return null;
        } catch (Exception ex) {
            InteractionTracker.getInstance().recordException(ex);

            throw new MigrationException();
        }
    }

    private Class loadClass(String modelPackage, String modelName) throws MigrationException {
        try {
            String fqn = modelPackage + "." + StringUtils.capitalizeFirst(modelName);

            return Class.forName(fqn);
        } catch (ClassNotFoundException ex) {
            InteractionTracker.getInstance().recordException(ex);

            throw new MigrationException();
        }
    }

    private Serializable deserialize(byte[] data) throws IOException, ClassNotFoundException {
        InputStream is = new ByteArrayInputStream(data);
        ObjectInputStream objectInputStream = new SerialVersionInputStream(is);

        return (Serializable) objectInputStream.readObject();
    }

    /**
     * Four fixed column names map to ArrayList. Any other name gives null, which makes copyTable
     * load a class named after the column instead.
     */
    private Class listTypeFor(String columnName) {
        return ("mobilePhones".equals(columnName) || "criticalInfo".equals(columnName)
                || "keyWorkerIds".equals(columnName) || "addresses".equals(columnName))
                ? ArrayList.class : null;
    }

    private Class persisterFor(String columnName) {
        if ("mobilePhones".equals(columnName) || "criticalInfo".equals(columnName)) {
            return StringArrayListPersister.class;
        } else if ("keyWorkerIds".equals(columnName)) {
            return IntegerArrayListPersister.class;
        }

        return null;
    }

    /**
     * getSingleton must be declared on the persister class itself, because getDeclaredMethod does
     * not search superclasses. It is invoked with a null receiver since it is static, and its
     * result must be a StringType or the cast throws.
     */
    private StringType getSingletonType(Class persisterClass) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (StringType) persisterClass.getDeclaredMethod("getSingleton").invoke(null);
    }

    /**
     * Tables are converted one after another in this order. A MigrationException from one stops
     * the rest, leaving earlier tables already rewritten.
     */
    private void migrateAllTables() throws MigrationException {
        copyTable(SubscribedService.class, "subscribed_service");
        copyTable(ProvidedService.class, "provided_service");
        copyTable(Service.class, "service");
        copyTable(SyncFile.class, "sync_file");
        copyTable(Relation.class, "relation");
        copyTable(Person.class, "person");
        copyTable(Interaction.class, "interaction");
        copyTable(PersonOrganisationUnit.class, "person_organisation_unit");
    }

    private void copyTable(Class modelClass, String tableName) throws MigrationException {
        String query = "SELECT * FROM " + tableName;

        Cursor cursor = database.rawQuery(query, null);
        ArrayList<ContentValues> rows = new ArrayList<>();

        while (cursor.moveToNext()) {
            ContentValues row = new ContentValues();

            for (String columnName : cursor.getColumnNames()) {
                int index = cursor.getColumnIndex(columnName);

                // Only BLOB cells change, and INTEGER, FLOAT and TEXT values are copied as read. A
                // NULL cell matches no case and is left out of the row.
                switch (cursor.getType(index)) {
                    case Cursor.FIELD_TYPE_INTEGER:
                        row.put(columnName, cursor.getLong(index));
                    break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        row.put(columnName, cursor.getDouble(index));
                    break;
                    case Cursor.FIELD_TYPE_STRING:
                        row.put(columnName, cursor.getString(index));
                    break;
                    case Cursor.FIELD_TYPE_BLOB:
                        // These classes are all fairly well standardized, we can make some
                        // assumptions about where they are.
                        Class listType = listTypeFor(columnName);
                        if (listType == null) {
                            listType = loadClass(modelClass.getPackage().getName(), columnName);
                        }

                        // Example: "keyWorkerIds" gets ArrayList and IntegerArrayListPersister
                        // directly. "addresses" gets ArrayList but no persister here, so loadClass
                        // looks in the persister package for capitalizeFirst applied to
                        // "addressesPersister".
                        Class persister = persisterFor(columnName);
                        if (persister == null) {
                            persister = loadClass("uk.co.elladex.carerapp.data.model.persister",
                                    columnName + "Persister");
                        }

                        String newValue = convertBlob(listType, persister, cursor.getBlob(index));
                        row.put(columnName, newValue);
                    break;
                }
            }

            rows.add(row);
        }

        // Important to INSERT OR REPLACE.
        database.beginTransaction();
        // A row whose key already exists is deleted and inserted again with the converted values.
        // A column left out of the ContentValues, such as a NULL cell, takes its column default.
        for (ContentValues row : rows) {
            database.insertWithOnConflict(tableName, null, row,
                SQLiteDatabase.CONFLICT_REPLACE);
        }

        // Without this mark, endTransaction rolls the inserts back instead of committing them.
        database.setTransactionSuccessful();
        database.endTransaction();
    }

}

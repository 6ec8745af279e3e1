/*
 * Persists one username and password pair as an ORMLite row in user_credentials, through a DAO
 * taken from the shared database helper. The beforeSave hook deletes other rows with the same
 * username, so when the base model calls it before writing, each username keeps a single row. The
 * id is generated by the database on insert and read back through getId.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

/**
 * A username with the hash of the password it last signed in with, kept so the user can sign in
 * again without a connection. Usernames are stored in lower case.
 */
@DatabaseTable(tableName = "user_credentials")
public class UserCredentials extends NourishModel<UserCredentials> {

    /**
     * Generated by the database; it stays 0 until the row is first inserted.
     */
    @DatabaseField(generatedId = true, columnName = "_id")
    private int id;

    @DatabaseField
    private String username;

    @DatabaseField
    private String password;

    public UserCredentials() {
    }

    public UserCredentials(ModelContext modelContext) {
        super(modelContext);
    }

    /**
     * A username keeps one row: older rows with the same username are removed before this one is
     * written, so a lookup always finds the latest password.
     */
    @Override
    public void beforeSave(boolean runValidation) {
        try {
            DeleteBuilder<UserCredentials, Integer> builder = getDao().deleteBuilder();
            // The username goes in as a SelectArg, so it is bound as a query argument and not
            // written into the SQL. Excluding this row's own id keeps an update from deleting its
            // own row; for a new row the id is still 0, so every earlier row for the username is
            // removed.
            builder.where().eq("username", new SelectArg(username)).and().ne("_id", id);
            builder.delete();
        } catch (SQLException e) {
            // The hook declares no checked exceptions, so a failed delete is wrapped and rethrown
            // unchecked to whoever started the save.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Dao<UserCredentials, Integer> getDao() throws SQLException {
        // Every instance uses the DAO from the static database helper, so that helper must be set
        // before any save or delete reaches here.
        return NourishQueryBuilder.dataBaseHelper.getDao(UserCredentials.class);
    }

    @Override
    public int getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

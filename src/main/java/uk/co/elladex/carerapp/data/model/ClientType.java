/*
 * Maps a row of the client_type table, read and written through the DAO from getDao, holding a
 * codename, a display name and three flags. The flags are stored as primitive booleans but exposed
 * and accepted as Boolean, so values box and unbox at every flag getter and setter.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "client_type")
public class ClientType extends NourishModel<ClientType> {

    @DatabaseField(id = true, columnName = "_id")
    private int id;

    @DatabaseField
    private String codename;

    @DatabaseField
    private String name;

    @DatabaseField
    private boolean nourishOwned;

    @DatabaseField
    private boolean libraries;

    @DatabaseField
    private boolean visible;


    @DatabaseField
    private String libraryCodename;

    /**
     * Only forwards to the superclass create, so behaviour is the same as not overriding it.
     */
    @Override
    public boolean create(boolean asAbsoluteRelationship) {
        return super.create(asAbsoluteRelationship);
    }

    public ClientType() {}
    public ClientType(int id) { this.id = id; }
    public ClientType(ModelContext modelData) {
        super(modelData);
    }
    /**
     * Passing null for any of the three Boolean flags throws NullPointerException on unboxing;
     * libraryCodename is left null by every constructor.
     */
    public ClientType(int id, String clientCodename, String name, Boolean nourishOwned, Boolean libraries, Boolean visible) {
        this.id = id;
        this.codename = clientCodename;
        this.name = name;
        this.nourishOwned = nourishOwned;
        this.libraries = libraries;
        this.visible = visible;
    }

    @Override
    protected Dao<ClientType, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ClientType.class);
    }

    public String getCodename() {
        return codename;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Never returns null, since the field is a primitive that defaults to false.
     */
    public Boolean getLibraries() {
        return libraries;
    }

    public String getLibraryCodename() {
        return libraryCodename;
    }

    public String getName() {
        return name;
    }

    public Boolean getNourishOwned() {
        return nourishOwned;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Unboxes on assignment, so a null argument throws NullPointerException; the same holds for
     * setNourishOwned and setVisible.
     */
    public void setLibraries(Boolean libraries) {
        this.libraries = libraries;
    }

    public void setLibraryCodename(String libraryCodename) {
        this.libraryCodename = libraryCodename;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNourishOwned(Boolean nourishOwned) {
        this.nourishOwned = nourishOwned;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}

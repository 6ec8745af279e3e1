/*
 * Records a GenericFile queued for syncing in the sync_file table, along with a state string.
 * Building one from a file stamps the pending time via setPendingAt with TimeAdapter's current
 * date and sets the state to "ready_to_sync". The file itself is stored in one column by
 * GenericFilePersister. The database assigns ids, and equality and hashing both rest on that id.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.persister.GenericFilePersister;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

@DatabaseTable(tableName="sync_file")
public class SyncFile extends NourishModel<SyncFile> {
    public SyncFile() {
        super();
    }
    /**
     * Calls the parent's no-argument constructor implicitly, not the ModelContext one.
     */
    public SyncFile(GenericFile genericFile) {

        this.genericFile = genericFile;
        this.setPendingAt(TimeAdapter.currentDate());
        this.state = "ready_to_sync";
    }

    /**
     * With generatedId the database assigns the id on insert, so it reads 0 until the row is
     * created.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    private int id;
    @DatabaseField(persisterClass = GenericFilePersister.class)
    private GenericFile genericFile;

    @DatabaseField
    private String state;

    public SyncFile(ModelContext context) {
        super(context);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent's equals must also agree before the ids are compared.
        if (!super.equals(o)) return false;

        SyncFile syncFile = (SyncFile) o;

        // Two unsaved SyncFiles both have id 0, so they compare equal whenever the parent check
        // passes.
        return id == syncFile.id;
    }
    @Override
    protected Dao<SyncFile, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(SyncFile.class);
    }
    public GenericFile getGenericFile() {
        return genericFile;
    }
    @Override
    public int getId() {
        return id;
    }
    public String getState() {
        return state;
    }
    /**
     * Matches equals: objects that are equal share an id and so share a hash.
     */
    @Override
    public int hashCode() {
        return id;
    }
    public void setGenericFile(GenericFile genericFile) {
        this.genericFile = genericFile;
    }
    @Override
    public void setId(int id) {
        this.id = id;
    }
    public void setState(String state) {
        this.state = state;
    }
    @Override
    public String toString() {
        return "SyncFile{" +
                "id=" + id +
                ", genericFile=" + (null != genericFile ? genericFile.toString() : "null") +
                ", state='" + state + '\'' +
                '}';
    }
}

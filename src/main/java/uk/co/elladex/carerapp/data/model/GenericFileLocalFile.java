/*
 * Maps rows of the generic_file_local_file table, each pairing a url string with a local path
 * under a generated _id key. The DAO comes from the shared NourishQueryBuilder.dataBaseHelper for
 * the NourishModel base to use. The two-argument constructor makes an unsaved pair whose id the
 * database assigns on insert.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "generic_file_local_file")
public class GenericFileLocalFile extends NourishModel<GenericFileLocalFile> implements Serializable {

    /**
     * Zero on a new object until an insert fills in the generated value.
     */
    @DatabaseField(columnName = "_id", generatedId = true) private int id;
    @DatabaseField private String url;
    @DatabaseField private String localPath;

    public GenericFileLocalFile() { }

    public GenericFileLocalFile(String url, String localPath) {
        this.url = url;
        this.localPath = localPath;
    }

    public GenericFileLocalFile(ModelContext modelContext) {
        super(modelContext);
    }

    @Override
    protected Dao<GenericFileLocalFile, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(GenericFileLocalFile.class);
    }

    @Override
    public int getId() {
        return this.id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

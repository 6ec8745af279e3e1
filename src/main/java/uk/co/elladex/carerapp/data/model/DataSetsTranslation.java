/*
 * Maps a row of the data_sets_translation table that pairs a code name with a translated value
 * string. Like the other models, it returns a DAO from the shared
 * NourishQueryBuilder.dataBaseHelper so the NourishModel base can load and save it.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "data_sets_translation")
public class DataSetsTranslation extends NourishModel<DataSetsTranslation> {

    @DatabaseField(columnName = "_id", generatedId = true) private int id;
    @DatabaseField private String codename;
    @DatabaseField private String value;

    public DataSetsTranslation() {   }

    public DataSetsTranslation(ModelContext modelContext) {
        super(modelContext);
    }

    /**
     * Builds an unsaved pair without a ModelContext, leaving the _id key for the database to
     * generate on insert.
     */
    public DataSetsTranslation(String codename, String value) {
        this.codename = codename;
        this.value = value;
    }

    @Override
    protected Dao<DataSetsTranslation, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(DataSetsTranslation.class);
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) { }

    public String getCodename() {
        return codename;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

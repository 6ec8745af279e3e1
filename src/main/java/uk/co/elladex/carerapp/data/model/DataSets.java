/*
 * Maps one row of the data_sets table through ORMLite annotations, holding a data set's string
 * identifier, name, code name, favourites list, items list and translatable flag. Persistence runs
 * through the NourishModel base, which reaches the table through getDao, a DAO fetched from the
 * shared NourishQueryBuilder.dataBaseHelper, and through getId and setId for the key. ORMLite uses
 * the no-argument constructor when it builds rows. The ModelContext constructor passes a context
 * to the base, and the field constructor fills in values without one.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.List;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "data_sets")
public class DataSets extends NourishModel<DataSets> {

    /**
     * Local key in column _id, which the database assigns on insert; dataSetId is a separate
     * string identifier stored alongside it.
     */
    @DatabaseField(columnName = "_id", generatedId = true) private int id;
    @DatabaseField private String dataSetId;
    @DatabaseField private String name;
    @DatabaseField private String codeName;
    @DatabaseField private List<String> favourites;
    @DatabaseField private List<String> items;
    /**
     * Boxed, so it holds null when never set, unlike a primitive flag that would default to false.
     */
    @DatabaseField private Boolean translatable;

    public DataSets() { }

    public DataSets(ModelContext modelContext) {
        super(modelContext);
    }

    /**
     * Calls no ModelContext constructor of the base, so the base gets only its default
     * construction.
     */
    public DataSets(String dataSetId, String name, String codeName, List<String> favourites, List<String> items,
                    Boolean translatable) {
        this.dataSetId = dataSetId;
        this.name = name;
        this.codeName = codeName;
        this.favourites = favourites;
        this.items = items;
        this.translatable = translatable;
    }

    @Override
    protected Dao<DataSets, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(DataSets.class);
    }

    @Override
    public int getId() {
        return id;
    }

    public String getCodeName() { return codeName; }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getDataSetId() { return dataSetId; }

    public void setDataSetId(String dataSetId) {
        this.dataSetId = dataSetId;
    }

    public List<String> getFavourites() {
        return favourites;
    }

    public void setFavourites(List<String> favourites) {
        this.favourites = favourites;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getTranslatable() {
        return translatable;
    }

    public void setTranslatable(Boolean translatable) {
        this.translatable = translatable;
    }

    @Override
    public void setId(int id) {
        this.id =  id;
    }

}

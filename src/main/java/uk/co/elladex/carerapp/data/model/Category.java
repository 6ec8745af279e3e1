/*
 * Stores a category's codename, name and icon URL through ORMLite in the category table. The _id
 * key is generated by the database when the row is created, so it is 0 until then. The no-argument
 * constructor is the one ORMLite uses to build objects from query results, and the DAO comes from
 * the helper held statically by NourishQueryBuilder.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.util.ModelContext;

import java.io.Serializable;
import java.sql.SQLException;

import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "category")
public class Category extends NourishModel<Category> implements Serializable {

    @DatabaseField(generatedId = true, columnName = "_id")
    private int id;

    @DatabaseField
    private String codename;

    @DatabaseField
    private String name;

    @DatabaseField
    private String iconUrl;

    public Category() {
    }

    public String getCodename() {
        return codename;
    }

    @Override
    protected Dao<Category, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(Category.class);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Passes the context to the base model instead of using the no-argument constructor that
     * ORMLite calls.
     */
    public Category(ModelContext context) {
        super(context);
    }
}

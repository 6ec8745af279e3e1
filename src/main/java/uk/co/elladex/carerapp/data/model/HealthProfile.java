/*
 * Maps one row of the health_profile table, holding a person's health number, a gsf string and
 * three yes/no flags. Its key is the person's id, which the caller sets because the database does
 * not generate it. The NourishModel base reaches the table through the DAO fetched from
 * NourishQueryBuilder.dataBaseHelper.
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

@DatabaseTable(tableName = "health_profile")
public class HealthProfile extends NourishModel<HealthProfile> implements Serializable {

    /**
     * Declared with id = true rather than generatedId, so setId must supply the key before saving.
     * getId and setId read and write this field, giving one profile row per person id.
     */
    @DatabaseField(columnName = "_id", id = true) private int person_id;
    @DatabaseField private String healthNumber;
    @DatabaseField private String gsf;
    /**
     * Primitive flags default to false on a new object and cannot hold null.
     */
    @DatabaseField private boolean dnacpr;
    @DatabaseField private boolean dols;
    @DatabaseField private boolean covid19;

    public HealthProfile() { }

    public HealthProfile(ModelContext modelContext) {  super(modelContext); }

    @Override
    protected Dao<HealthProfile, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(HealthProfile.class);
    }

    @Override
    public int getId() {
        return person_id;
    }

    public String getGsf() {
        return gsf;
    }

    public String getHealthNumber() {
        return healthNumber;
    }

    public boolean isDnacpr() {
        return dnacpr;
    }

    public boolean isDols() {
        return dols;
    }

    public boolean isCovid19() {
        return covid19;
    }

    public void setCovid19(boolean covid19) {
        this.covid19 = covid19;
    }

    public void setDnacpr(boolean dnacpr) {
        this.dnacpr = dnacpr;
    }

    public void setDols(boolean dols) {
        this.dols = dols;
    }

    public void setGsf(String gsf) {
        this.gsf = gsf;
    }

    public void setHealthNumber(String healthNumber) {
        this.healthNumber = healthNumber;
    }

    @Override
    public void setId(int id) {
        this.person_id = id;
    }
}

package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Date;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

/**
 * This class represents Skin Condition information for a Client
 */
@DatabaseTable(tableName = "skin_conditions")
public class SkinCondition extends NourishModel<SkinCondition> implements Serializable {
    //region - Properties -
    /**
     * The Id of this object
     */
    @DatabaseField(columnName = "_id", id = true)
    private int id;

    /**
     * The Person that has the skin condition
     */
    @DatabaseField(foreign = true,
            foreignAutoRefresh = true,
            maxForeignAutoRefreshLevel = 1,
            columnDefinition = "integer references person(_id) on delete cascade")
    private Person client;

    /**
     * A description of this skin condition
     */
    @DatabaseField
    private String description;

    /**
     * The location of the Skin Condition on the body
     */
    @DatabaseField
    private String location;

    /**
     * The type of wound
     */
    @DatabaseField
    private String woundType;

    /**
     * The treatment that is being given to the skin condition
     */
    @DatabaseField
    private String treatment;

    /**
     * The treatment frequency that has been set for the skin condition
     */
    @DatabaseField
    private String treatmentFrequency;

    /**
     * The date the skin condition starts on
     */
    @DatabaseField(dataType = DataType.DATE_STRING)
    private Date startOn;

    /**
     * The date the skin condition finishes on
     */
    @DatabaseField(dataType = DataType.DATE_STRING)
    private Date finishOn;

    /**
     * True if it was archived otherwise false
     */
    @DatabaseField
    boolean archived;
    //endregion

    //region - Constructors -
    public SkinCondition() {}

    /**
     * Builds a condition holding only its id, for use as a reference.
     */
    public SkinCondition(int id) {
        this.id = id;
    }

    /**
     * Builds the model tied to the given context, as NourishModel requires.
     */
    public SkinCondition(ModelContext context) {
        super(context);
    }
    //endregion

    //region - Getters And Setters -
    public Person getClient() {
        return client;
    }

    /**
     * The client column cascades deletes, so deleting a person removes that person's skin
     * conditions. Auto-refresh loads the client only one level deep.
     */
    @Override
    protected Dao<SkinCondition, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(SkinCondition.class);
    }

    public String getDescription() {
        return description;
    }

    public Date getFinishOn() {
        return finishOn;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public Date getStartOn() {
        return startOn;
    }

    public String getTreatment() {
        return treatment;
    }

    public String getTreatmentFrequency() {
        return treatmentFrequency;
    }

    public String getWoundType() {
        return woundType;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setClient(Person client) {
        this.client = client;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinishOn(Date finishOn) {
        this.finishOn = finishOn;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setStartOn(Date startOn) {
        this.startOn = startOn;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public void setTreatmentFrequency(String treatmentFrequency) {
        this.treatmentFrequency = treatmentFrequency;
    }

    public void setWoundType(String woundType) {
        this.woundType = woundType;
    }
    //endregion
}

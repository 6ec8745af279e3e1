package uk.co.elladex.carerapp.data.model.helper;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import uk.co.elladex.carerapp.data.model.Resourceful;
import uk.co.elladex.carerapp.data.model.ValidationError;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import app.forms.AppSession;
import app.util.ModelContext;

/**
 * {@code NourishModel} is the superclass for object models.
 * It is integrated with {@link NourishQueryBuilder}; <br>
 * The {@code save()} and {@code update()} in this class is made to avoid direct saves without validation<br>
 * <p>
 * Use {@code create(boolean)} to avoid synchronising.
 */
public abstract class NourishModel<Model> extends NourishQueryBuilder implements Serializable {

    @DatabaseField
    String uuid;

    @DatabaseField(dataType = DataType.DATE)
    private Date createdAt;

    @DatabaseField(dataType = DataType.DATE)
    private Date updatedAt;

    @DatabaseField(dataType = DataType.DATE)
    private Date pendingAt;

    @DatabaseField(dataType = DataType.DATE)
    private Date deletedAt;

    private List<ValidationError> validationErrors = new ArrayList<ValidationError>();

    public NourishModel(ModelContext modelContext) {
        super(modelContext);
    }

    public NourishModel() {
    }

    /**
     * Check whether an object is of the same class and or
     * has the same id / uuid
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object obj) {
        // obj must not be null, since getClass() is called on it. Models of the same class are
        // equal when their UUIDs match, or their ids match when obj has no UUID.
        NourishModel modelA, modelB = this;

        if (obj.getClass().equals(modelB.getClass())) {
            modelA = (NourishModel) obj;
            if (modelA.getUUID() == null) {
                return modelA.getId() == modelB.getId();
            } else {
                return modelA.getUUID().equals(modelB.getUUID());
            }
        } else {
            return super.equals(obj);
        }
    }

    public void addValidationError(int error, String... params) {
        getValidationErrors().add(new ValidationError(error, params));
    }

    /**
     * Creates the object in the database
     *
     * @throws RuntimeException: when a SQL error occurs
     */
    public boolean create(boolean runValidation) {
        // With validation, the model gets a local negative id, a new UUID and a pending time, and
        // a syncable resource is queued for sync as "create" before the insert. Without
        // validation, it is inserted as is.
        try {
            if (runValidation) {
                if (!validate()) {
                    return false;
                }

                Date now = TimeAdapter.now();

                setCreatedAt(now);
                setOfflineId();
                generateAndSetUUID();
                setPendingAt(now);

                if (syncableResource()) {
                    AppSession.syncQueue().addResource((Resourceful) this, "create");
                }
            }

            beforeSave(runValidation);

            getDao().create((Model) this);

            afterSave(runValidation);

            return true;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Saves with validation, so the change is queued for sync.
     */
    public boolean save() {
        return save(true);
    }

    public boolean save(boolean runValidation) {
        if (isNewInDb()) {
            return create(runValidation);
        } else {
            return update(runValidation);
        }
    }

    /**
     * Checks only the current id. A row with the same UUID under another id is not detected.
     */
    public boolean createIfNotExist(boolean runValidation) {
        try {
            if (getDao().idExists(getId())) {
                return false;
            } else {
                return create(runValidation);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void updateId(int newId) throws SQLException {
        getDao().updateId((Model) this, newId);
    }

    /**
     * True only when exactly one row was removed.
     */
    @Override
    public boolean delete() {
        try {
            return (getDao().delete((Model) this) == 1);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public Date getDeletedAt() {
        return this.deletedAt;
    }

    public Date getPendingAt() {
        return this.pendingAt;
    }

    public String getUUID() {
        return this.uuid;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public List<ValidationError> getValidationErrors() {
        return validationErrors;
    }

    /**
     * Checks whether the associated DB resource is pending
     *
     * @throws SQLException when selecting the resource fails
     */
    protected boolean isDbResourcePending() throws SQLException {
        // Throws NullPointerException if no row has this id.
        NourishModel persistantModel = (NourishModel) getDao().queryForId(getId());
        return (persistantModel.getPendingAt() != null);
    }

    /**
     * Looks the row up by UUID when one is set, because the local id can change after sync.
     * Otherwise it uses the id. This adds a where clause to this instance.
     */
    public boolean isNewInDb() {
        try {
            if (getUUID() != null) {
                return whereUUID(getUUID()).first() == null;
            } else {
                return !getDao().idExists(getId());
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Updates the current instance to be the same as the database
     * Provided the ID is already defined
     */
    @SuppressWarnings("unchecked")
    public int refresh() {
        try {
            return getDao().refresh((Model) this);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void setCreatedAt(Date date) {
        this.createdAt = date;
    }

    public void setDeletedAt(Date date) {
        this.deletedAt = date;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setOfflineId() throws SQLException {
        QueryBuilder qb = getQueryBuilder();

        qb.selectRaw(String.format("MIN(%1s)", "_id"));

        // MIN over an empty table gives null, which is treated as 0.
        String lowestIdAsValue = ((String[]) getDao().queryRaw(qb.prepareStatementString()).getResults().get(0))[0];

        int lowestId = lowestIdAsValue != null ? Integer.parseInt(lowestIdAsValue) : 0;

        // Local ids count down from -1: with a lowest id of -3, the new row gets -4, and with only
        // positive ids it gets -1.
        if (lowestId < 0) {
            setId(lowestId - 1);
        } else {
            setId(-1);
        }
    }

    public void setPendingAt(Date date) {
        this.pendingAt = date;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setValidationError(int key) {
        getValidationErrors().add(new ValidationError(key));
    }

    public void setValidationErrors(List<ValidationError> errors) {
        this.validationErrors = errors;
    }

    @SuppressWarnings("unchecked")
    public boolean update(boolean runValidation) {
        try {
            // A validated save queues a sync "update". Before that, a negative local id is swapped
            // for the stored id matching the UUID.
            if (runValidation) {
                if (!validate()) {
                    return false;
                }

                if (syncableResource()) {
                    setPendingAt(TimeAdapter.now());

                    if (getId() < 0) {
                        refreshModelId();
                    }

                    AppSession.syncQueue().addResource((Resourceful) this, "update");
                }
            } else {
                // An unvalidated save with a server id first moves any local row that has this
                // UUID onto that id.
                if (getUUID() != null && getId() > 0) {
                    refreshDbModelIdIfNeeded();
                }

                // Unvalidated saves do not overwrite rows that still have local changes waiting to
                // sync.
                if (isDbResourcePending()) {
                    return false;
                }
            }

            beforeSave(runValidation);

            getDao().update((Model) this);

            afterSave(runValidation);

            return true;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes a single column straight to the row with this id, skipping validation, sync and the
     * save callbacks. True only when one row changed.
     */
    @SuppressWarnings("unchecked")
    public boolean updateColumnValue(String name, Object value) {
        try {
            UpdateBuilder updateBuilder = getDao().updateBuilder();
            updateBuilder.where().idEq(getId());
            updateBuilder.updateColumnValue(name, value);
            return updateBuilder.update() == 1;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Restricts to validation
     *
     * @return true if it passes validations, false is returned otherwise
     */
    public boolean update() {
        return update(true);
    }

    /**
     * {@code validate()} is called during {@code save()} events
     *
     * @return true if validation passes, false otherwise
     */
    public boolean validate() {
        // Subclasses that override this should call it first so errors from an earlier attempt are
        // cleared.
        setValidationErrors(new ArrayList<ValidationError>());
        return true;
    }


    //Resource Management

    /**
     * If the model does not exist in the database, while it exists in the offline mode queue,
     * it has to be refresh its id for accurate update
     *
     * @throws SQLException when fetching the object fails
     */
    private void refreshDbModelIdIfNeeded() throws SQLException {
        // The local row is deleted and created again under the server id, without validation, and
        // then subclasses are told about the id change.
        NourishModel dbModel = whereUUID(getUUID()).first();

        if (dbModel.getId() < 0) {
            int oldId = dbModel.getId();

            dbModel.delete();
            dbModel.setId(getId());
            dbModel.create(false);

            modelSubstantiated(oldId, getId());
        }
    }

    /**
     * Refreshes the id from the database by getting the associated model
     *
     * @throws SQLException when a query fails
     */
    private void refreshModelId() throws SQLException {
        setId(whereUUID(getUUID()).first().getId());
    }

    /**
     * Restricts the query to the model with the given uuid
     */
    private NourishModel<Model> whereUUID(String uuid) throws SQLException {
        addWhereClause(where().eq("uuid", uuid));
        return this;
    }

    /**
     * Called in the event where a localised offline id is replaced by an actual id,
     * not absolutely necessary to override
     *
     * @param oldId
     * @param newId
     */
    protected void modelSubstantiated(int oldId, int newId) {

    }

    public void generateAndSetUUID() {
        uuid = UUID.randomUUID().toString();
    }

    /**
     * Whether this model is a syncable resource
     */
    private boolean syncableResource() {
        return this instanceof Resourceful;
    }


    //Model Callbacks

    /**
     * Called after saving process.
     */
    public void afterSave(boolean runValidation) {
    }

    /**
     * Gets called before the save operation happens (create and update)
     * To indicate if called in a context where the object is being synchronized
     *
     * @param runValidation is true when the save was validated
     */
    public void beforeSave(boolean runValidation) {
    }

    public abstract int getId();

    public abstract void setId(int id);
}

/*
 * ORMLite entity for the targets table. Each row ties a client, a date and a subscribed service to
 * a type string and a target payload stored as JSON text. isNewInDb first looks for a stored row
 * with the same client id, date and service id and takes that row's id, then defers to the
 * NourishModel check, so a second target for the same triple maps onto the existing row. The DAO
 * comes from the static helper on NourishQueryBuilder, which must be set up before any lookup.
 */
package uk.co.elladex.carerapp.data.model.targets;

import app.analytics.InteractionTracker;
import app.util.ModelContext;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Date;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(
        tableName = "targets"
)
public class Target extends NourishModel<Target> {
    /**
     * Generated by the database under column _id; it stays 0 until the row is stored or an
     * existing row is matched.
     */
    @DatabaseField(
            generatedId = true,
            columnName = "_id"
    )
    private int id;
    @DatabaseField
    Date date;
    @DatabaseField
    Date lastSynced;
    /**
     * Deleting the person row cascades to its targets, and reading a target also loads its client,
     * but only one level deep.
     */
    @DatabaseField(
            columnDefinition = "integer references person(_id) on delete cascade",
            foreign = true,
            foreignAutoRefresh = true,
            maxForeignAutoRefreshLevel = 1
    )
    private Person client;

    @DatabaseField
    private int subscribedServiceId;

    @DatabaseField
    private String type;

    /**
     * JSON text that getTarget(Class, Gson) decodes.
     */
    @DatabaseField
    private String target;


    public Target(ModelContext modelContext) {
        super(modelContext);
    }

    // Reuses the id of an already stored target for the same client, date and service
    private void updateIdIfFound() {
        try {
            QueryBuilder queryBuilder = this.getQueryBuilder();
            // The three eq clauses below are joined by and(3); client must be set, because its id
            // is read here.
            Where where = queryBuilder.where();
            where.eq("client_id", this.client.getId());
            where.eq("date", this.date);
            where.eq("subscribedServiceId", this.subscribedServiceId);
            where.and(3);
            // When there is no match, queryForFirst yields null and the id is left as it was.
            Target existing = (Target)this.getDao().queryForFirst(queryBuilder.prepare());
            if (existing != null) {
                this.id = existing.id;
            }
        } catch (SQLException e) {
            // On failure the error is recorded and the id stays unchanged.
            InteractionTracker.getInstance().recordException(e);
        }

    }

    protected Dao<Target, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(Target.class);
    }

    /**
     * No-argument constructor that ORMLite uses when it builds objects from rows read out of the
     * table.
     */
    public Target() {
    }

    public Person getClient() {
        return this.client;
    }

    public Date getDate() {
        return this.date;
    }

    public int getId() {
        return this.id;
    }

    public Date getLastSynced() {
        return this.lastSynced;
    }

    public int getSubscribedServiceId() {
        return subscribedServiceId;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    /**
     * This call has a side effect: it may overwrite id before the base check runs.
     */
    public boolean isNewInDb() {
        this.updateIdIfFound();
        return super.isNewInDb();
    }

    public void setClient(Person client) {
        this.client = client;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastSynced(Date lastSynced) {
        this.lastSynced = lastSynced;
    }

    public void setSubscribedServiceId(int subscribedServiceId) {
        this.subscribedServiceId = subscribedServiceId;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Parses the stored JSON text into the given class using the supplied Gson.
     */
    public <T> T getTarget(Class<T> clazz, Gson gson) {
        return gson.fromJson(getTarget(), clazz);
    }
}

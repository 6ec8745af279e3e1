/*
 * Collects pending local changes of several model kinds into one batch for syncing, stored in
 * sync_request. Changes are grouped in a map from resource name to Resource, and each Resource
 * holds create, update and destroy lists. ResourcePersister saves the whole map in one column.
 * addResource picks the group from the model's resourceName, adds the model to the list for the
 * action and saves the request. The state starts as "current", and markAsReadyToSync writes
 * "ready_to_sync".
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.persister.ResourcePersister;

@DatabaseTable(tableName="sync_request")
public class SyncRequest extends NourishModel<SyncRequest> implements Resourceful {
    /**
     * Seeds the four groups so addResource and the typed getters find a Resource for each known
     * key.
     */
    public SyncRequest() {
        this.resources = new HashMap<>();
        this.resources.put("interactions", new Resource<>());
        this.resources.put("alarms", new Resource<>());
        this.resources.put("messages", new Resource<>());
        this.resources.put("generic_files", new Resource<>());
        this.state = "current";
    }
    /**
     * Seeds the groups like the no-argument constructor and adds the client id and counter; the id
     * still has to be set separately because it is not generated.
     */
    public SyncRequest(String apiClientId, int counterId) {
        this.apiClientId = apiClientId;
        this.counterId = counterId;
        this.resources = new HashMap<>();
        this.resources.put("interactions", new Resource<>());
        this.resources.put("alarms", new Resource<>());
        this.resources.put("messages", new Resource<>());
        this.resources.put("generic_files", new Resource<>());
        this.state = "current";
    }

    /**
     * Looks up the group by resourceName() plus "s", so a model named "generic_file" lands under
     * "generic_files". A name with no seeded plural finds no Resource, and the add fails. An
     * unknown action throws before anything is saved. The method returns the result of save().
     */
    public boolean addResource(Resourceful resource, String action) {
        Resource parentResource = this.getResources().get(resource.resourceName() + "s");
        switch (action) {
            case "create":
                parentResource.getCreate().add(resource);
                break;
            case "update":
                parentResource.getUpdate().add(resource);
                break;
            case "destroy":
                parentResource.getDestroy().add(resource);
                break;
            default:
                throw new RuntimeException(String.format("Action %s not supported.", action));
        }
        return this.save();
    }

    /**
     * Sums the create, update and destroy sizes over every group; two interaction creates and one
     * alarm destroy give 3.
     */
    public int countResources() {
        int total = 0;
        for (Object x : this.resources.values()) {
            Resource resource = (Resource)x;
            total += resource.getCreate().size();
            total += resource.getUpdate().size();
            total += resource.getDestroy().size();
        }
        return total;
    }

    /**
     * The map holds raw Resource values, so the element type here is assumed from the key without
     * a check.
     */
    public Resource<Alarm> getAlarmResource() {
        return this.getResources().get("alarms");
    }
    public String getApiClientId() {
        return apiClientId;
    }

    public int getCounterId() {
        return counterId;
    }

    @Override
    public Dao<SyncRequest, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(SyncRequest.class);
    }

    public Resource<GenericFile> getGenericFileResource() {
        return this.getResources().get("generic_files");
    }
    @Override
    public int getId() {
        return id;
    }

    public Resource<Interaction> getInteractionResource() {
        return this.getResources().get("interactions");
    }
    public Resource<Message> getMessageResource() {
        return this.getResources().get("messages");
    }
    public Map<String, Resource> getResources() {
        return resources;
    }

    public String getState() {
        return state;
    }
    /**
     * Writes the state column through updateColumnValue instead of calling setState and then save.
     */
    public void markAsReadyToSync() {
        this.updateColumnValue("state", "ready_to_sync");
    }
    @Override
    public String resourceName() {
        return "sync_request";
    }
    public void setApiClientId(String apiClientId) {
        this.apiClientId = apiClientId;
    }

    public void setCounterId(int counterId) {
        this.counterId = counterId;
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
        return "SyncRequest{" +
                "id=" + id +
                ", resources=" + resources.toString() +
                ", state='" + state + '\'' +
                ", apiClientId='" + apiClientId + '\'' +
                ", counterId=" + counterId +
                '}';
    }

    /**
     * Uses id = true rather than generatedId, so the caller must assign an id before saving.
     */
    @DatabaseField(columnName = "_id", id=true)
    private int id;
    /**
     * The entire map, with all groups and their lists, is stored in one column through
     * ResourcePersister.
     */
    @DatabaseField(persisterClass = ResourcePersister.class)
    private Map<String, Resource> resources;

    @DatabaseField
    private String state;

    @DatabaseField
    private String apiClientId;
    @DatabaseField
    private int counterId;

    /**
     * Seeds the groups like the other constructors but leaves state null.
     */
    public SyncRequest(ModelContext context) {
        super(context);
        this.resources = new HashMap<>();
        this.resources.put("interactions", new Resource<>());
        this.resources.put("alarms", new Resource<>());
        this.resources.put("messages", new Resource<>());
        this.resources.put("generic_files", new Resource<>());
    }
}

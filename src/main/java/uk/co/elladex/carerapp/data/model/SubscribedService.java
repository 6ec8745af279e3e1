/*
 * Persists a client's subscription to a provided service in the subscribed_service table through
 * ORMLite. Its service specification is stored in a single column through a custom persister. Most
 * ServiceSpecificationAccess methods and the instance getters forward to that specification and
 * return null, 0 or false when it is missing. The client and the provided service are stored as
 * foreign keys. The id-based setters build a Person or ProvidedService from just the id.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.helper.ParameterUtils;
import uk.co.elladex.carerapp.data.model.persister.ServiceSpecificationPersister;

@DatabaseTable(tableName="subscribed_service")
public class SubscribedService extends NourishModel<SubscribedService> implements ServiceSpecificationAccess, Serializable {
    /**
     * No-argument constructor used by ORMLite when it builds objects from rows.
     */
    public SubscribedService() {
        super();
    }
    /**
     * Sets only the id; every other field keeps its default until it is loaded or set.
     */
    public SubscribedService(int id) {
        this.id = id;
    }
    /**
     * Primary key given by the caller rather than generated, since the annotation uses id = true.
     */
    @DatabaseField(columnName = "_id", id = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String codename;
    @DatabaseField
    private int organisationUnitId;
    /**
     * Foreign key to provided_service; without foreignAutoRefresh, a loaded object here carries
     * only the referenced id.
     */
    @DatabaseField(columnDefinition = "integer references provided_service(_id)", foreign = true)
    private ProvidedService providedService;

    /**
     * The column definition asks the database to delete this subscription when its person row is
     * deleted.
     */
    @DatabaseField(columnDefinition = "integer references person(_id) on delete cascade", foreign = true)
    private Person client;
    /**
     * The whole specification is converted to and from a single column by
     * ServiceSpecificationPersister.
     */
    @DatabaseField(persisterClass = ServiceSpecificationPersister.class)
    private ServiceSpecification serviceSpecification;
    public SubscribedService(ModelContext context) {
        super(context);
    }
    @Override
    public List<Note> getCancelNotes() {
        // Returns null rather than an empty list when no specification is set; the forwarding
        // getters below use the same guard.
        if(null != getServiceSpecification()) {
            return getServiceSpecification().getCancelNotes();
        }
        return null;
    }
    public Person getClient() {
        return client;
    }
    public String getCodename() {
        return codename;
    }

    /**
     * Calls the specification directly with no null guard, so a specification must be set before
     * this is called.
     */
    @Override
    public ArrayList<Object> getComputedParameters() {
        return getServiceSpecification().getComputedParameters();
    }

    /**
     * Relies on the static NourishQueryBuilder.dataBaseHelper being set up before any database
     * call.
     */
    @Override
    protected Dao<SubscribedService, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(SubscribedService.class);
    }
    @Override
    public Collection<GenericFile> getGenericFiles() {
        if(null != getServiceSpecification()) {
            return getServiceSpecification().getGenericFiles();
        }
        return null;
    }
    @Override
    public int getId() {
        return id;
    }
    public String getInstanceState() {
        if(null != getServiceSpecification())
            return getServiceSpecification().getInstanceState();
        else
            return null;
    }

    public List<String> getInstanceSubType() {
        if(null != getServiceSpecification())
            return getServiceSpecification().getInstanceSubType();
        else
            return null;
    }
    public String getInstanceType() {
        if(null != getServiceSpecification())
            return getServiceSpecification().getInstanceType();
        else
            return null;
    }
    public String getName() {
        return name;
    }
    @Override
    public Boolean getNeedsStart() {
        if(null != getServiceSpecification())
            return getServiceSpecification().getNeedsStart();
        else
            return null;
    }

    public int getOrganisationUnitId() {
        return organisationUnitId;
    }

    @Override
    public Collection<Parameter> getParameters() {
        if(null != getServiceSpecification())
            return getServiceSpecification().getParameters();
        else
            return null;
    }

    /**
     * Passes whatever getParameters returns to ParameterUtils.filterArchived, including null when
     * no specification is set.
     */
    @Override
    public Collection<Parameter> getParametersNotArchived() {
        return ParameterUtils.filterArchived(getParameters());
    }
    public ProvidedService getProvidedService() {
        return providedService;
    }

    @Override
    public List<Note> getPublicNotes() {
        if(null != getServiceSpecification())
            return getServiceSpecification().getPublicNotes();
        else
            return null;
    }
    public ServiceSpecification getServiceSpecification() {
        return serviceSpecification;
    }
    /**
     * Falls back to 0 rather than null because the return type is a primitive int;
     * getShowLastNInteractions does the same.
     */
    @Override
    public int getShowLastNDaysInteractions() {
        if(null != getServiceSpecification())
            return getServiceSpecification().getShowLastNDaysInteractions();
        else
            return 0;
    }
    @Override
    public int getShowLastNInteractions() {
        if(null != getServiceSpecification())
            return getServiceSpecification().getShowLastNInteractions();
        else
            return 0;
    }
    @Override
    public Boolean hasCalculateNumericValues() {
        if(null != getServiceSpecification())
            return getServiceSpecification().hasCalculateNumericValues();
        else
            return null;
    }
    /**
     * The && short-circuits, so a missing specification gives false instead of a call on null.
     */
    @Override
    public boolean hasComputedParameters() {
        return getServiceSpecification() != null && getServiceSpecification().hasComputedParameters();
    }
    @Override
    public Boolean isAssessment() {
        if(null != getServiceSpecification())
            return getServiceSpecification().isAssessment();
        else
            return null;
    }
    /**
     * Primitive boolean, so no specification means false.
     */
    public boolean isInstances() {
        if(null != getServiceSpecification())
            return getServiceSpecification().isInstances();
        else
            return false;
    }
    @Override
    public Boolean isNonAdHoc() {
        if(null != getServiceSpecification())
            return getServiceSpecification().isNonAdHoc();
        else
            return null;
    }
    @Override
    public Boolean isPrefill() {
        if(null != getServiceSpecification())
            return getServiceSpecification().isPrefill();
        else
            return null;
    }
    public void setClient(Person client) {
        this.client = client;
    }
    /**
     * Builds a Person from the id alone; ORMLite needs only the referenced id to write the foreign
     * key column.
     */
    public void setClientId(int id) {
        setClient(new Person(id));
    }
    public void setCodename(String codename) {
        this.codename = codename;
    }
    @Override
    public void setId(int id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOrganisationUnitId(int organisationUnitId) {
        this.organisationUnitId = organisationUnitId;
    }
    public void setProvidedService(ProvidedService providedService) {
        this.providedService = providedService;
    }
    /**
     * Same pattern as setClientId, for the provided_service foreign key.
     */
    public void setProvidedServiceId(int id) {
        setProvidedService(new ProvidedService(id));
    }
    /**
     * Replacing the specification changes what every forwarding getter returns.
     */
    public void setServiceSpecification(ServiceSpecification serviceSpecification) {
        this.serviceSpecification = serviceSpecification;
    }
    @Override
    public Boolean showAverage() {
        if(null != getServiceSpecification())
            return getServiceSpecification().showAverage();
        else
            return null;
    }
    @Override
    public Boolean showTotal() {
        if(null != getServiceSpecification())
            return getServiceSpecification().showTotal();
        else
            return null;
    }
    @Override
    public Boolean showTotalPerDayAverage() {
        if(null != getServiceSpecification())
            return getServiceSpecification().showTotalPerDayAverage();
        else
            return null;
    }
    /**
     * Shows the ids of providedService and client, or null for either that is unset.
     */
    @Override
    public String toString() {
        // Uses String.valueOf, so a set reference prints its id and an unset one prints the
        // literal null.
        return "SubscribedService{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", codename='" + codename + '\'' +
                ", organisationUnitId=" + organisationUnitId +
                ", providedService=" + (providedService != null ? String.valueOf(providedService.getId()) : null) +
                ", client=" + (client != null ? String.valueOf(client.getId()) : null) +
                '}';
    }
}

/*
 * Stores, through ORMLite, one link saying a carer (a Person) may update a given Service. Deleting
 * either the person or the service cascades to these link rows. foreignAutoRefresh loads both
 * related objects on read, and the _id key is generated by the database.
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

@DatabaseTable(tableName = "carer_updateable_services")
public class CarerUpdateableServices extends NourishModel<CarerUpdateableServices> implements Serializable {

    @DatabaseField(columnName = "_id", generatedId = true)
    private int id;

    @DatabaseField(columnDefinition = "integer references person(_id) on delete cascade",
            foreign = true, foreignAutoRefresh = true)
    private Person carer;

    @DatabaseField(columnDefinition = "integer references service(_id) on delete cascade",
            foreign = true, foreignAutoRefresh = true)
    private Service service;

    public CarerUpdateableServices(ModelContext context) {
        super(context);
    }

    public Person getCarer() {
        return carer;
    }

    @Override
    protected Dao<CarerUpdateableServices, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(CarerUpdateableServices.class);
    }

    @Override
    public int getId() {
        return id;
    }

    public Service getService() {
        return service;
    }

    public void setCarer(Person carer) {
        this.carer = carer;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setService(Service service) {
        this.service = service;
    }

    /**
     * Calls getId on both carer and service, so neither may be null when this is called.
     */
    @Override
    public String toString() {
        return "CarerupdateableServices{" +
                "id =" + id +
                ", carer =" + carer.getId() +
                ", service =" + service.getId() +
                '}';
    }

    public CarerUpdateableServices() {
    }

    /**
     * Builds a Person and a Service holding only the given ids. ORMLite stores only the id of each
     * foreign object, so the link can be saved without loading either entity.
     */
    public CarerUpdateableServices(int carerId, int serviceId) {
        this.carer = new Person(carerId);
        this.service = new Service(serviceId);
    }
}

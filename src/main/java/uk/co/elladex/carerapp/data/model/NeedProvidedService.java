/*
 * Maps one row of need_provided_service to an ORMLite entity on NourishModel, joining a Need to a
 * ProvidedService with a free-text description. The caller sets the key. Deleting either the need
 * or the provided service removes the row through the cascading foreign keys. Need.getDescription
 * reads these rows after dropping any that carry a deletion time.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "need_provided_service")
public class NeedProvidedService extends NourishModel<NeedProvidedService> {

    @DatabaseField(id = true, columnName = "_id")
    private int id;

    @DatabaseField
    private String description;

    /**
     * Not refreshed on read, so only the need's id is filled in when the row is loaded.
     */
    @DatabaseField(foreign = true, columnDefinition = "integer references need(_id) on delete cascade")
    private Need need;

    /**
     * Refreshed on read, so the full provided service is available after loading rather than just
     * its id.
     */
    @DatabaseField(foreign = true, columnDefinition = "integer references provided_service(_id) on delete cascade", foreignAutoRefresh = true)
    private ProvidedService providedService;

    public NeedProvidedService() {
    }

    public NeedProvidedService(ModelContext context) {
        super(context);
    }

    @Override
    protected Dao<NeedProvidedService, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(NeedProvidedService.class);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Need getNeed() {
        return need;
    }

    public void setNeed(Need need) {
        this.need = need;
    }

    public ProvidedService getProvidedService() {
        return providedService;
    }

    public void setProvidedService(ProvidedService providedService) {
        this.providedService = providedService;
    }
}

/*
 * Stores, through ORMLite in the client_dashboards table, the settings of one client dashboard:
 * its codename, its list of data point names, report and visibility flags, icon, category
 * codename, position and badge colour. The _id key is generated by the database. The list of
 * strings is written to and read from its column by StringArrayListPersister, so the column's
 * format is whatever that persister produces. The DAO comes from the helper held statically by
 * NourishQueryBuilder.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.util.ModelContext;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.persister.StringArrayListPersister;

@DatabaseTable(tableName = "client_dashboards")
public class ClientDashboard extends NourishModel<ClientDashboard> implements Serializable {

    @DatabaseField(generatedId = true, columnName = "_id")
    private int id;

    @DatabaseField
    private String dashboardCodename;

    /**
     * Goes through the custom persister rather than an ORMLite built-in type, because ORMLite has
     * no built-in column type for a List.
     */
    @DatabaseField(persisterClass = StringArrayListPersister.class)
    private List<String> dataPoints;

    /**
     * Primitive flag, so rows and objects without a value read as false; the same holds for
     * visible.
     */
    @DatabaseField
    private boolean excludedFromReports;

    @DatabaseField
    private boolean visible;

    @DatabaseField
    private String icon;

    @DatabaseField
    private String categoryCodename;

    /**
     * Primitive int that defaults to 0.
     */
    @DatabaseField
    private int position;

    @DatabaseField
    private String badgeColour;

    public ClientDashboard(ModelContext context) {
        super(context);
    }

    public String getBadgeColour() {
        return badgeColour;
    }

    public String getCategoryCodename() {
        return categoryCodename;
    }

    @Override
    protected Dao<ClientDashboard, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ClientDashboard.class);
    }

    public String getDashboardCodename() {
        return dashboardCodename;
    }

    public List<String> getDataPoints() {
        return dataPoints;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public boolean isExcludedFromReports() {
        return excludedFromReports;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setBadgeColour(String badgeColour) {
        this.badgeColour = badgeColour;
    }

    public void setCategoryCodename(String categoryCodename) {
        this.categoryCodename = categoryCodename;
    }

    public void setDashboardCodename(String dashboardCodename) {
        this.dashboardCodename = dashboardCodename;
    }

    /**
     * Stores the caller's list by reference, not a copy.
     */
    public void setDataPoints(List<String> dataPoints) {
        this.dataPoints = dataPoints;
    }

    public void setExcludedFromReports(boolean excludedFromReports) {
        this.excludedFromReports = excludedFromReports;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * ORMLite builds objects from query results through this no-argument constructor.
     */
    public ClientDashboard() {
    }

    /**
     * Sets every column except id, which stays 0 until the database generates it on create;
     * dataPoints is kept by reference.
     */
    public ClientDashboard(String dashboardCodename, List<String> dataPoints, boolean excludedFromReports, boolean visible, String icon, String categoryCodename, int position, String badgeColour) {
        this.dashboardCodename = dashboardCodename;
        this.dataPoints = dataPoints;
        this.excludedFromReports = excludedFromReports;
        this.visible = visible;
        this.icon = icon;
        this.categoryCodename = categoryCodename;
        this.position = position;
        this.badgeColour = badgeColour;
    }
}

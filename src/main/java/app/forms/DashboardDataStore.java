/*
 * Loads every client dashboard once, at construction, and keeps each dashboard's data-point list
 * in memory. Each list is stored under a key made from the dashboard and category codenames.
 * getDataPoints answers only from that map, so dashboards added to the repository later are not
 * seen by this instance.
 */
package app.forms;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.analytics.InteractionListener;
import uk.co.elladex.carerapp.data.model.ClientDashboard;
import uk.co.elladex.carerapp.data.model.collection.ClientDashboardQuery;

public class DashboardDataStore {

    private HashMap dataPoints = new HashMap();

    public DashboardDataStore(
            InteractionListener errorLogger,
            ClientDashboardQuery repository
    ) {
        if (this.dataPoints.isEmpty()) {
            try {
                Collection<ClientDashboard> dashboards = (Collection<ClientDashboard>) (Collection) repository.all();
                for (ClientDashboard dash : dashboards) {
                    this.cacheDashboard(dash);
                }
            } catch (SQLException e) {
                errorLogger.logException(e);
            }
        }
    }

    private void cacheDashboard(ClientDashboard dashboard) {
        String key = this.dashboardKey(dashboard);
        // A later dashboard with the same key replaces an earlier one.
        this.dataPoints.put(key, dashboard.getDataPoints());
    }

    private String buildKey(String dashboard, String category) {
        // For example, "critical_information" and "diet" give "critical_information_diet".
        return dashboard + '_' + category;
    }

    private String dashboardKey(ClientDashboard dashboard) {
        return this.buildKey(dashboard.getDashboardCodename(), dashboard.getCategoryCodename());
    }

    public List getDataPoints(String dashboard, String category) {
        if (this.dataPoints.containsKey(this.buildKey(dashboard, category))) {
            return (List) this.dataPoints.get(this.buildKey(dashboard, category));
        } else {
            return new ArrayList();
        }
    }

}

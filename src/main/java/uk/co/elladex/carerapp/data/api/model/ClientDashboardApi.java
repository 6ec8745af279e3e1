/*
 * Serializable model of a client dashboard: a codename from dashboard_codename and a list of
 * ClientDashboardCategoryApi entries. Values are set by the constructor or by Gson.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ClientDashboardApi implements Serializable {
    @SerializedName("dashboard_codename")
    private String dashboardCodename;

    private List<ClientDashboardCategoryApi> categories;


    public ClientDashboardApi(String dashboardCodename,
                              List<ClientDashboardCategoryApi> categories) {
        this.dashboardCodename = dashboardCodename;
        // The list is stored and returned as given, not copied, so changes made through
        // getCategories change this object.
        this.categories = categories;
    }

    public List<ClientDashboardCategoryApi> getCategories() {
        return categories;
    }

    public String getDashboardCodename() {
        return dashboardCodename;
    }

}

/*
 * Serializable model of one category on a client dashboard: its visibility, report exclusion,
 * icon, codename, position, badge colour and list of data point strings. Values come from the
 * constructor or Gson and are exposed only through getters.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ClientDashboardCategoryApi implements Serializable {



    /**
     * The field name itself is the JSON key excluded_from_reports, and a missing key leaves it
     * false.
     */
    private boolean excluded_from_reports;

    private boolean visible;

    /**
     * Read from the JSON key "icon". The constructor fills it from the categoryIcon argument.
     */
    private String icon;

    @SerializedName("category_codename")
    private String categoryCodename;

    /**
     * Held as a String, so Gson turns a numeric JSON value into its text form.
     */
    private String position;

    @SerializedName("badge_colour")
    private String badge_colour;

    @SerializedName("data_points")
    private List<String> dataPoints;

    public ClientDashboardCategoryApi(List<String> dataPoints,
                                      boolean excluded_from_reports, boolean visible,
                                      String categoryIcon, String categoryCodeName,
                                      String position, String badge_colour) {

        this.dataPoints = dataPoints;
        this.excluded_from_reports = excluded_from_reports;
        this.visible = visible;
        this.icon = categoryIcon;
        this.categoryCodename = categoryCodeName;
        this.position = position;
        this.badge_colour = badge_colour;
    }


    public String getBadgeColour() {
        return badge_colour;
    }

    public String getCategoryCodename() {
        return categoryCodename;
    }

    public List<String> getDataPoints() {
        return dataPoints;
    }

    public String getIcon() {
        return icon;
    }

    public String getPosition() {
        return position;
    }

    public boolean isExcludedFromReports() {
        return excluded_from_reports;
    }

    public boolean isVisible() {
        return visible;
    }

}

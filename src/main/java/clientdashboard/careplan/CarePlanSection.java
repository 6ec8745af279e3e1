/*
 * Holder for one care plan section: a key, a display string and its item list, set in the
 * constructor and returned as the same objects by the getters.
 */
package clientdashboard.careplan;

import java.util.ArrayList;

public class CarePlanSection {
    private String title;
    private String summary;
    private ArrayList items;

    public CarePlanSection(String title, String summary, ArrayList items) {
        this.title = title;
        this.summary = summary;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList getItems() {
        return items;
    }

    public String getSummary() {
        return summary;
    }
}

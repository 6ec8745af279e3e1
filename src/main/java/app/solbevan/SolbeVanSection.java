/*
 * Groups relations under one role string. The list starts empty, and getRelations returns it
 * directly, so groupRelations adds to it in place.
 */
package app.solbevan;

import java.util.ArrayList;

public class SolbeVanSection {
    private ArrayList relations;
    private String role;

    public SolbeVanSection(String str) {
        this.relations = new ArrayList();
        this.role = str;
    }

    public ArrayList getRelations() {
        return this.relations;
    }

    public String getRole() {
        return this.role;
    }
}

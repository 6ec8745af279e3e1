/*
 * Mutable holder for a target summary: three integer counts (total, completed, pending), a list of
 * Warning alarms and an untyped entries list. Values are set only through the setters, and nothing
 * checks that completed and pending fit within total.
 */
package uk.co.elladex.carerapp.data.model.targets;

import java.util.ArrayList;

public class ActiveTargetType {
    int total;
    int completed;
    int pending;
    ArrayList<Warning> alarms;
    ArrayList entries;

    /**
     * Starts entries as an empty list, but alarms stays null until setAlarms is called, so callers
     * of getAlarms must handle null.
     */
    public ActiveTargetType() {
        ArrayList arrayList = new ArrayList();
        this.entries = arrayList;
    }

    public int getPending() {
        return this.pending;
    }

    public int getCompleted() {
        return this.completed;
    }

    public int getTotal() {
        return this.total;
    }

    public ArrayList<Warning> getAlarms() {
        return this.alarms;
    }

    public void setEntries(ArrayList arrayList) {
        this.entries = arrayList;
    }

    public void setPending(int value) {
        this.pending = value;
    }

    public void setCompleted(int value) {
        this.completed = value;
    }

    public void setTotal(int value) {
        this.total = value;
    }

    public void setAlarms(ArrayList arrayList) {
        this.alarms = arrayList;
    }
}

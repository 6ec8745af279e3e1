/*
 * Records, for one sync key and its parameter map, when that combination was last synced;
 * SyncThrottle keeps a set of these as JSON.
 */
package uk.co.elladex.carerapp.business.sync;

import java.util.Date;
import java.util.Map;

import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class SyncEntry {
    private String key;
    private Map params;
    private Date lastSynced;

    public SyncEntry(String key, Map params) {
        this.key = key;
        this.params = params;
        this.lastSynced = null;
    }

    public String getKey() {
        return key;
    }

    public Map getParams() {
        return params;
    }

    public Date getLastSynced() {
        // An entry never stamped reports tomorrow's date, so subtracting it from now gives an age
        // of about minus one day instead of a null.
        return (lastSynced == null) ? TimeAdapter.addToDate(TimeAdapter.currentDate(), 1, TimeAdapter.chronounit.DAYS) : lastSynced;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other instanceof SyncEntry) {
            SyncEntry otherEntry = (SyncEntry)other;

            // Only key and params are compared, so entries with different timestamps are equal; a
            // null key or params on this entry equals no other entry.
            return (this.key != null && this.params != null) &&
                   (this.key.equals(otherEntry.getKey()) && this.params.equals(otherEntry.getParams()));
        } else {
            return super.equals(other);
        }
    }

    public void setLastSynced(Date date)
    {
        this.lastSynced = date;
    }
}

package events;

import java.util.Date;

/**
 * Stage of the job that fetches service summaries (2 once they are stored), with the time they
 * were last fetched.
 */
public class DataRefreshEvent {

    private final int resourceType;
    private final Date lastSynced;

    public DataRefreshEvent(int resourceType, Date lastSynced) {
        this.resourceType = resourceType;
        this.lastSynced = lastSynced;
    }

    public int getResourceType() {
        return resourceType;
    }

    public Date getLastSynced() {
        return lastSynced;
    }
}

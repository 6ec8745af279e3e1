package events;

import java.util.Date;

/**
 * Stage of the job that fetches the last interactions of a service (2 once they are stored), with
 * the time they were last fetched.
 */
public class LastInteractionsFetchedEvent {

    private final int type;
    private final Date lastUpdated;

    public LastInteractionsFetchedEvent(int type, Date lastUpdated) {
        this.type = type;
        this.lastUpdated = lastUpdated;
    }

    public int getType() {
        return type;
    }
}

package events;

import java.util.Date;

/**
 * Stage of the job that fetches the interactions of the last days, with the time they were last
 * fetched.
 */
public class InteractionsFetchedEvent extends StateEvent {

    private final Date lastUpdated;

    public InteractionsFetchedEvent(int state, Date lastUpdated) {
        super(state);
        this.lastUpdated = lastUpdated;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }
}

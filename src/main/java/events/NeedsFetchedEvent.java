package events;

import java.util.Date;

/**
 * Stage of a job that fetches needs, with the time the needs were last fetched.
 */
public class NeedsFetchedEvent extends StateEvent {

    private final Date date;

    public NeedsFetchedEvent(int state, Date date) {
        super(state);
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}

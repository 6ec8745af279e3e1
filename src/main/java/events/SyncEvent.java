package events;

/**
 * Stage of a job that fetches interactions.
 */
public class SyncEvent extends StateEvent {

    public SyncEvent(int state) {
        super(state);
    }

    /**
     * The stage under the name the timelines read it by.
     */
    public int getType() {
        return getState();
    }
}

package events;

/**
 * Stage of the job that fetches a client's targets (2 once they are stored).
 */
public class SyncEvent2 {

    private final int type;

    public SyncEvent2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

package events;

/**
 * Asks the screens showing residents and their records to reload. Posted after a change saved
 * locally, it is a finished refresh (type 2) of every row (id -1).
 */
public class RefreshEvent {

    private final int type;
    private final int id;

    public RefreshEvent() {
        this.type = 2;
        this.id = -1;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}

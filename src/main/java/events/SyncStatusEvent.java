package events;

/**
 * Stage of the first download after sign-in (2 once every table is stored). It is posted sticky, so
 * a screen that registers later still receives the last stage.
 */
public class SyncStatusEvent {

    private final int status;

    public SyncStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

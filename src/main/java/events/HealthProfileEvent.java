package events;

/**
 * Posted when health profiles have been fetched (status 2): those of one client, or of every
 * client when the client id is -1.
 */
public class HealthProfileEvent {

    private final int status;
    private final int clientId;

    public HealthProfileEvent(int status, int clientId) {
        this.status = status;
        this.clientId = clientId;
    }

    public int getStatus() {
        return status;
    }
}

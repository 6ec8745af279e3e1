package events;

/**
 * Stage of the job that fetches the clients of an organisation unit.
 */
public class ClientsEvent extends StateEvent {

    public ClientsEvent(int state) {
        super(state);
    }

    /**
     * The stage under the name the client profile reads it by.
     */
    public int getStatus() {
        return getState();
    }
}

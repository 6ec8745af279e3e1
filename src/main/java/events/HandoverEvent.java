package events;

/**
 * Stage of the job that fetches the handover interactions.
 */
public class HandoverEvent extends StateEvent {

    public HandoverEvent(int state) {
        super(state);
    }
}

package events;

/**
 * Stage of the job that fetches the carer's messages.
 */
public class MessagesFetchedEvent extends StateEvent {

    public MessagesFetchedEvent(int state) {
        super(state);
    }
}

package events;

/**
 * Stage of the job that fetches the people related to a client.
 */
public class GetClientRelationsStateEvent extends StateEvent {

    public GetClientRelationsStateEvent(int state) {
        super(state);
    }
}

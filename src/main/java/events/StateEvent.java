package events;

/**
 * Stage of a remote data job, as the job posts it: 1 when it starts, 2 when it has finished and its
 * data is stored, 3 when it was cancelled. Screens that list the job's data reload on 2.
 */
public class StateEvent {

    private final int state;

    public StateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

package events;

/**
 * Stage of a job that fetches alarms or the interactions they belong to.
 */
public class AlarmsEvent extends StateEvent {

    public AlarmsEvent(int state) {
        super(state);
    }

    /**
     * The stage under the name the alarm subscribers read it by.
     */
    public int getType() {
        return getState();
    }
}

package events;

/**
 * Stage of the job that fetches the services of an organisation unit.
 */
public class ServicesEvent extends StateEvent {

    public ServicesEvent(int state) {
        super(state);
    }
}

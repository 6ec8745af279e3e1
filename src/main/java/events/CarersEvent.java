package events;

/**
 * Stage of the job that fetches the carers of an organisation unit.
 */
public class CarersEvent extends StateEvent {

    public CarersEvent(int state) {
        super(state);
    }
}

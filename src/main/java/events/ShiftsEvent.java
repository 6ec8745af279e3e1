package events;

/**
 * Stage of the job that fetches the carer's shift allocations.
 */
public class ShiftsEvent extends StateEvent {

    public ShiftsEvent(int state) {
        super(state);
    }
}

package events;

/**
 * Carries the number of unread notifications for the toolbar badge.
 */
public class MomentCountUpdate {

    private final int count;

    public MomentCountUpdate(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}

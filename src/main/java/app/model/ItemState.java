/*
 * Immutable holder of an enabled flag, a count and a position; only the position has a getter.
 */
package app.model;

public class ItemState {

    private final boolean enabled;
    private final int count;
    private final int position;


    public ItemState(boolean enabled, int count, int position) {
        this.enabled = enabled;
        this.count = count;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

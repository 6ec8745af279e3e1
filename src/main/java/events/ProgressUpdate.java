package events;

/**
 * Progress of a download done in batches: batch count of total.
 */
public class ProgressUpdate {

    private final int count;
    private final int total;

    public ProgressUpdate(int count, int total) {
        this.count = count;
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }
}

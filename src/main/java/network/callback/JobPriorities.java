package network.callback;

/**
 * Priorities handed to the job queue's Params. Among jobs that are ready to run, the one with the
 * higher number runs first. Reads from the local database answer a waiting screen, so they rank
 * with the user's own actions above background network work; sending data ranks above fetching.
 */
public abstract class JobPriorities {
    public static final int LOW = 0;
    public static final int FETCH_DATA = 100;
    public static final int DEFAULT = 100;
    public static final int NORMAL = 100;
    public static final int POST_DATA = 200;
    public static final int HIGH = 1000;
    public static final int PRIORITY = 1000;
    public static final int DB = 1000;
    public static final int DB_PRIORITY = 1000;
    public static final int LOCAL_DATA = 1000;
    public static final int LOCAL_DB = 1000;

    /**
     * Public and non-final, so any code can change these delays at runtime.
     */
    public static int SHORT_DELAY_MS = 500;
    public static int LONG_DELAY_MS = 1000;
}

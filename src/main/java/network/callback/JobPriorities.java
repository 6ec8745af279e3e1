package network.callback;

public abstract class JobPriorities {
    /**
     * Public and non-final, so any code can change these delays at runtime.
     */
    public static int SHORT_DELAY_MS = 500;
    public static int LONG_DELAY_MS = 1000;
}

/*
 * Immutable event carrying one int status, read back through getStatus; it holds no other state.
 */
package app.events;

/**
 * Stage of the job that fetches the feature flags (2 once they are stored).
 */
public class FeatureFlagsRefreshEvent {

    private final int status;

    public FeatureFlagsRefreshEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

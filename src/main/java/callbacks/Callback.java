/*
 * Single-method interface with no arguments and no result, run when the step finishes.
 */
package callbacks;

/**
 * Called once a step that may wait for the user (such as choosing an organisation unit) is done.
 */
public interface Callback {
    void run();
}

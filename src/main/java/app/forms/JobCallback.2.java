package app.forms;

/**
 * Carries no state or behaviour.
 */
public class JobCallback {
}

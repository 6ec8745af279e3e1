package app.forms;

/**
 * Event posted when the signed-in session changes under the screens (the token was rejected or
 * the permissions were reset); it carries no state, receivers read the session again.
 */
public class EmptyPlaceholder {
}

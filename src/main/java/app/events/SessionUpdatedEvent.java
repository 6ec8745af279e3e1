package app.events;

/**
 * Posted when the user's session state (logins, handover timeframe, feedback) changes, so it is
 * stored and sent to the server.
 */
public class SessionUpdatedEvent {
}

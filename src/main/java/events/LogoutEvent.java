package events;

/**
 * Posted once logout has cleared the session, the cached files and the scheduled sync.
 */
public class LogoutEvent {
}

package jobevents;

/**
 * Event type for jobs that register with the event bus: EventBus only registers a subscriber that
 * has at least one onEvent method, so such a job declares one for this type.
 */
public class JobEvent {
}

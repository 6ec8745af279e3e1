package events;

/**
 * Posted after an interaction's values have been copied into the client's data points.
 */
public class DataPointsUpdatedEvent {
}

package events;

/**
 * Asks the screens with a client toolbar to redraw it.
 */
public class ToolbarRefreshEvent {
}

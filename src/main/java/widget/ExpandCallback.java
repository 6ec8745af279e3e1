/*
 * Two callbacks, one for each direction of the expand and collapse toggle.
 */
package widget;

/**
 * Told when a shortened text is switched to its full form or back, so the caller can label the
 * toggle.
 */
public interface ExpandCallback {

    void onExpanded();

    void onCollapsed();
}

/*
 * The item is typed Object, so each listener casts it to the type it expects.
 */
package watchers;

/**
 * Hears about an action a user took on a list row or menu entry; the argument is the item acted
 * on.
 */
public interface ActionListener {
    void onAction(Object item);
}

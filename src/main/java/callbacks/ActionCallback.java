/*
 * Declares a paired prepare and release callback for implementers.
 */
package callbacks;

public interface ActionCallback {
    void prepare();

    void release();
}

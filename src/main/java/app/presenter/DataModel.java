/*
 * Adds no members; it gives the ActivityPresenter contract a second type name.
 */
package app.presenter;

public interface DataModel extends ActivityPresenter {
}

package app.mvp;

/**
 * Common root of the screen contracts (a view and its presenter agreed in one interface).
 */
public interface Contract {
}

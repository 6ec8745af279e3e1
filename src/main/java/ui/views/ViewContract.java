/*
 * Pushes results to the attached ResultListener until stop is called.
 */
package ui.views;

/**
 * Feeds a {@link ResultListener} with results until stopped.
 */
public interface ViewContract {

    void attachView(ResultListener view);

    void stop();
}

/*
 * Extends LoadingView with a Context, the loaded items as a raw Collection, and error logging with
 * its cause.
 */
package ui.views;

import android.content.Context;

import java.util.Collection;

/**
 * The view a presenter drives: the loading states, the loaded items and errors to report.
 */
public interface MvpView extends LoadingView {

    Context getContext();

    void showItems(Collection items);

    void logError(String message, Throwable error);
}

/*
 * Writes the snackbarMaker field from outside the fragment for each subclass's injector; it must
 * run before the fragment calls showMessage.
 */
package app.base;

import widget.SnackbarMaker;

/**
 * Sets the members BaseBindingFragment declares, for the injector of each subclass.
 */
public abstract class BaseBindingFragmentInjector {

    public static void setSnackbarMaker(BaseBindingFragment<?> fragment, SnackbarMaker snackbarMaker) {
        fragment.snackbarMaker = snackbarMaker;
    }
}

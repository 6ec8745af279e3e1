/*
 * Sets a CounterView's timer field to the given ViewContract.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import ui.views.ViewContract;

public abstract class CounterViewInjector {

    public static void inject(CounterView view, ViewContract timer) {
        view.timer = timer;
    }
}

/*
 * Gives a presenter a Context and looks up resource strings by id.
 */
package ui.views;

import android.content.Context;

/**
 * What every screen offers its presenter: its context and its string resources.
 */
public interface BaseView {

    Context getContext();

    String getString(int resId);
}

/*
 * Marker view for the screen, adding nothing to MvpView.
 */
package app.solbevan;

import ui.views.MvpView;

public interface SolbeVanView extends MvpView {
}

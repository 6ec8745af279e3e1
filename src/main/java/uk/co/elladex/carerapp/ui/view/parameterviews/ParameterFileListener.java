/*
 * Callback that ParameterView invokes on each registered listener when the view is made visible.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

public interface ParameterFileListener {
    void onRefresh();
}

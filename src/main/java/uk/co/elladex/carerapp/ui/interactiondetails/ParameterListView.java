/*
 * Display surface for computed parameters. addParameter may return null when no view is made, and
 * the binding presenter sets the header, colors and visibility.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import uk.co.elladex.carerapp.data.model.ComputedParameter;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

public interface ParameterListView {
    ParameterView addParameter(ComputedParameter computedParameter);

    void clearParameters();

    void setColors(int i, int i2);

    void setHeader(int i);

    void setVisibility(int i);

    void showParameters();
}

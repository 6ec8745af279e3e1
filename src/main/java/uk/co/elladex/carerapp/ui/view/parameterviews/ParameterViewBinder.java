/*
 * Binds a parameter view to its value model and to the parameter definition describing it.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public interface ParameterViewBinder {
    void bindView(ParameterViewContract vc, ParameterValue2 model, Parameter parameter);
}

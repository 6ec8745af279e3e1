/*
 * Contract for turning a parameter into a ValueProvider that renders it as display text.
 */
package app.parametervalues;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public interface ParameterModel {
    ValueProvider create(ParameterValue2 parameter);
}

/*
 * Abstract base for parameter array items, whose no-argument constructor passes a null context to
 * BaseComponentView.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import uk.co.elladex.carerapp.ui.view.custom.BaseComponentView;

public abstract class ParameterArrayItemView extends BaseComponentView {

    protected ParameterArrayItemView() {
        super(null);
    }
}

/*
 * Static setters that place a row renderer and a value formatter into the package-visible fields
 * of a parameter value timeline view holder.
 */
package uk.co.elladex.carerapp.ui.instanceviewer;

import uk.co.elladex.carerapp.ui.parameters.ParameterRowRenderer;

import app.forms.ParameterValueFormatter;

public abstract class ParameterValueViewHolderBinder {

    public static void setParameter(ParameterValueInstanceTimelineViewHolder target, ParameterRowRenderer timelineParameterViewFactory) {
        target.timelineParameterViewFactory = timelineParameterViewFactory;
    }

    public static void setValue(ParameterValueInstanceTimelineViewHolder target, ParameterValueFormatter translationHelper) {
        target.translationHelper = translationHelper;
    }
}

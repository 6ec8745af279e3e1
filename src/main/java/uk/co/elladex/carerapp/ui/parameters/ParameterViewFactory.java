/*
 * Creates and binds parameter views. createView delegates to the view-layer factory using the
 * stored context and feature flags. bindView fills a view with a parameter, its value and the
 * interaction's client, asking the session to create a value when none is stored so that the view
 * never binds null. isAvailable decides whether an archived parameter is still shown.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.content.Context;

import app.config2.FeatureFlags;
import app.interaction.DetailsHelper;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.ui.parameters.picture.PictureCallback;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterFileView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

public class ParameterViewFactory
{

    private final Context       context;
    private final FeatureFlags clientProvider;

    public ParameterViewFactory(final Context context, final FeatureFlags clientProvider)
    {
        this.context = context;
        this.clientProvider = clientProvider;
    }


    /**
     * Example: a parameter that has never been answered has no ParameterValue, so a new one from
     * the session is used instead.
     */
    private ParameterValue valueOrDefault(
            final DetailsHelper  session,
            final Parameter parameter,
            final ParameterValue  parameterValue)
    {
        return parameterValue == null ?
                session.createParameterValue(parameter) :
                parameterValue;
    }


    public ParameterView createView(
            final Parameter parameter,
            final Interaction      interaction,
            final ParameterFileView.FileActionListener fileListener,
            final PictureCallback pictureHelper,
            final boolean inReadOnlyMode)
    {
        // The context and feature flags come from this instance, and the caller supplies the rest.
        // The delegate's result is returned as is, and callers handle a null result.
        return uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewFactory.createView(context, interaction, parameter, fileListener, pictureHelper, clientProvider, inReadOnlyMode);
    }


    public void bindView(
            final DetailsHelper  session,
            final Parameter parameter,
            final ParameterValue  parameterValue,
            final ParameterView view,
            final boolean showParameterText)
    {
        ParameterValue value = valueOrDefault(session, parameter, parameterValue);

        String title = parameter.getName();
        boolean showAll = showParameterText;

        // The second argument is fixed to true, and the title is always the parameter name;
        // showParameterText controls only showAll.
        view.bindParameter(
                        parameter,
                        true,
                        title,
                        showAll,
                        value,
                        session.getInteraction().getClient());

    }


    /**
     * Examples: an archived parameter with a value gives true; an archived parameter without one
     * gives false; a parameter that is not archived always gives true.
     */
    public boolean isAvailable(final Parameter parameter, final ParameterValue parameterValue)
    {
        return !parameter.isArchived() || parameterValue != null;
    }

}

/*
 * Sets the ParameterChoices helper that ParameterPupilSizeView uses to read the current choice and
 * build its option list.
 */
package uk.co.elladex.carerapp.ui.parameters;

public abstract class ParameterPupilSizeViewInjector
{

    public static void injectMembers
            (       ParameterPupilSizeView      view,
                    ParameterChoices     choiceHelper
            )
    {
        view.choiceHelper = choiceHelper;
    }

}

/*
 * Sets the viewFactory field, which GroupedParametersView needs before it can create and bind its
 * child views.
 */
package uk.co.elladex.carerapp.ui.parameters;

public abstract class GroupedParametersViewInjector
{

    public static void injectMembers
            (       GroupedParametersView           view,
                    ParameterViewFactory viewFactory)
    {
        view.viewFactory = viewFactory;
    }

}

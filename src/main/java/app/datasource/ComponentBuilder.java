/*
 * Gets the ParentActivity that hosts a Context and uses its navigator to build a ViewHandler from
 * a CustomViewModule made from that same Context.
 */
package app.datasource;

import android.content.Context;

import app.di.CustomViewModule;

import app.injection.ActivityInjector;
import app.injection.ViewHandler;

import helpers.ContextUtils;

import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

public class ComponentBuilder {

    public ComponentBuilder() {
    }

    private ActivityInjector getDataLoader(Context context) {
        // The cast requires the resolved activity to be a ParentActivity; any other non-null type
        // throws ClassCastException.
        return ((ParentActivity) ContextUtils.getActivity(context)).getNavigator();
    }

    public ViewHandler fetchData(Context context) {
        return getDataLoader(context).createFactory(new CustomViewModule(context));
    }
}

/*
 * Static helpers that give a MultiSelectorActivity its presenter and formatter by writing its
 * package-private fields, which only works from this same package.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker;

import ui.multiselect.MultiSelectorPresenter;

import app.forms.ParameterValueFormatter;

public abstract class MultiSelectorActivityInjector {

    public static void injectPresenter(MultiSelectorActivity activity, MultiSelectorPresenter multiSelectorPresenter) {
        activity.presenter = multiSelectorPresenter;
    }

    public static void injectFormatter(MultiSelectorActivity activity, ParameterValueFormatter formatter) {
        activity.formatter = formatter;
    }
}

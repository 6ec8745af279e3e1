/*
 * Stores the given JobCallback in a VersionInfoView's jobCallback field, overwriting any earlier
 * value.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import app.forms.JobCallback;

public abstract class VersionInfoViewInjector {

    public static void inject(VersionInfoView view, JobCallback environment) {
        view.jobCallback = environment;
    }
}

/*
 * Static setters that write a ClientDashboardCallbacks into a Toolbar's clientPresenter field and
 * a HealthProfileQuery into its clientStore field, each overwriting the previous value.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import app.forms.ClientDashboardCallbacks;

import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;

public abstract class ToolbarInjector {

    public static void injectClientPresenter(Toolbar presenter, ClientDashboardCallbacks opsValue) {
        presenter.clientPresenter = opsValue;
    }

    public static void injectClientStore(Toolbar presenter,  HealthProfileQuery clientStore) {
        presenter.clientStore = clientStore;
    }
}

/*
 * Sets the adapter and presenter into the list activity's package-visible fields, so an injector
 * can fill them before onCreate uses them.
 */
package uk.co.elladex.carerapp.ui.needs;

import needssummary.NeedsSummaryListPresenter;

public abstract class NeedsSummaryListActivityInjector {

    public static void setAdapter(NeedsSummaryListActivity needsSummaryListActivity, NeedsSummaryListAdapter adapter) {
        needsSummaryListActivity.adapter = adapter;
    }

    public static void setPresenter(NeedsSummaryListActivity needsSummaryListActivity, NeedsSummaryListPresenter presenter) {
        needsSummaryListActivity.presenter = presenter;
    }

}

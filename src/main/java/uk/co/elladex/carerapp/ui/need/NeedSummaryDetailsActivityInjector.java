/*
 * Assigns a presenter straight into the details activity's package-visible field, so an injector
 * can set it without a setter.
 */
package uk.co.elladex.carerapp.ui.need;

public abstract class NeedSummaryDetailsActivityInjector {

    public static void setPresenter(NeedSummaryDetailsActivity needSummaryActivity, NeedSummaryDetailsPresenter presenter) {
        needSummaryActivity.presenter = presenter;
    }

}

/*
 * Sets the two injected dependencies of CancelInteractionActivity by writing its package-private
 * fields directly, so it must stay in the same package.
 */
package uk.co.elladex.carerapp.ui.cancelinteraction;

import app.data.Database;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;

public abstract class CancelInteractionActivityInjector {

    public static void injectCategoryResolver(CancelInteractionActivity host,
                                       ServiceCategoryResolver value) {
        host.categoryResolver = value;
    }


    public static void injectPresenter(CancelInteractionActivity host,
                                       Database value) {
        host.presenter = value;
    }

}

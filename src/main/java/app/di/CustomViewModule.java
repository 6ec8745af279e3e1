/*
 * Module methods that build a CustomView around an OpenedAlarmsSubscriber and expose that same
 * object as its ViewContract.
 */
package app.di;

import android.content.Context;

import ui.views.ViewContract;
import uk.co.elladex.carerapp.business.OpenedAlarmsSubscriber;
import uk.co.elladex.carerapp.ui.view.custom.CustomView;

public class CustomViewModule {
    private final Context context;

    public CustomViewModule(Context context) {
        this.context = context;
    }

    CustomView createCustomView(OpenedAlarmsSubscriber subscriber) {
        // Each call constructs a fresh CustomView.
        return new CustomView(subscriber);
    }

    /**
     * Exposes the same CustomView instance as its ViewContract.
     */
    ViewContract asViewContract(CustomView customView) {
        return customView;
    }
}

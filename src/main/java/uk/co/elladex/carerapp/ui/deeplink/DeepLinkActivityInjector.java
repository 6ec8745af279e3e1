/*
 * Writes a presenter straight into the package-private field of a DeepLinkActivity from outside
 * the class.
 */
package uk.co.elladex.carerapp.ui.deeplink;

import deeplink.DeepLinkPresenter;

public abstract class DeepLinkActivityInjector {
    public static void setPresenter(DeepLinkActivity instance, DeepLinkPresenter presenter) {
        instance.presenter = presenter;
    }
}

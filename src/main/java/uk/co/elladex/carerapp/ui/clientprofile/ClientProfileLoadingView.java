/*
 * An ActivityHost that can also dismiss its loading indicator once data arrives.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import base.ActivityHost;

public interface ClientProfileLoadingView extends ActivityHost {
    void hideLoading();
}

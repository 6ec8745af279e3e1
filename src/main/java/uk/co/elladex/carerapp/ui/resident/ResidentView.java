/*
 * Screen operations for a resident page: resource-based errors, favourite state, the resident's
 * details and a loading indicator, on top of ActivityHost.
 */
package uk.co.elladex.carerapp.ui.resident;

import androidx.annotation.StringRes;

import base.ActivityHost;

import uk.co.elladex.carerapp.data.model.Person;

public interface ResidentView extends ActivityHost {
    void showError(@StringRes int message);

    void setFavourite(boolean active);

    void showResident(Person resident);

    void hideLoading();

    void showLoading();
}

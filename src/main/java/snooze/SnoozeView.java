/*
 * Callbacks SnoozePresenter sends the form: the header with toolbar, client, service and category,
 * one checkbox row per delay, and onSaveSuccess once the snooze is stored.
 */
package snooze;

import android.widget.CheckBox;

import uk.co.elladex.carerapp.data.model.Person;

/**
 * The snooze form as SnoozePresenter drives it.
 */
public interface SnoozeView {
    void setupToolbar();

    void setServiceName(String serviceName);

    void setClient(Person client);

    /**
     * Adds one delay option row and returns its checkbox.
     */
    CheckBox addOptionView(String optionName, boolean on);

    /**
     * categoryCode is the icon URL of the service's category, or null when it has none.
     */
    void setCategory(String categoryCode);

    void onSaveSuccess();
}

/*
 * Loads a client and refreshes its data; register and pause bracket event delivery.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import uk.co.elladex.carerapp.data.model.Person;

public interface ClientProfilePresenter {
    void register();

    Person loadClient(ClientProfileLoadingView view, int clientId);

    void pause();

    void refresh();
}

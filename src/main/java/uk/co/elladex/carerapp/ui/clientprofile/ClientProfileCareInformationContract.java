/*
 * Presenter contract for the care information section: bind a view and person, then refresh to
 * re-render.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import uk.co.elladex.carerapp.data.model.Person;

public interface ClientProfileCareInformationContract {
    void bind(ClientProfileCareInformationView view, Person person);

    void refresh();
}

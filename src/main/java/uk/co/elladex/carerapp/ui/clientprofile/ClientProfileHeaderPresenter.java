/*
 * Contract between the header view and its logic: bind first, then refresh or request a care plan.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import uk.co.elladex.carerapp.data.model.Person;

public interface ClientProfileHeaderPresenter {
    void generateCarePlan();

    void bind(ClientProfileHeaderView view, Person person);

    void refresh();
}

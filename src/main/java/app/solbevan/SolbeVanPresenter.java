/*
 * Declares the presenter for the screen: grouping relations into sections and loading the person
 * for a view by id.
 */
package app.solbevan;

import java.util.ArrayList;
import java.util.Collection;

import uk.co.elladex.carerapp.data.model.Person;

import app.presenter.ActivityPresenter;

public interface SolbeVanPresenter extends ActivityPresenter {
    ArrayList groupRelations(Collection collection);

    Person loadPerson(SolbeVanView solbeVanView, int i);
}

/*
 * View contract for the residents list: string lookup, subtitle, person admitted or blocked
 * outcomes and loading state.
 */
package residents;

import ui.views.MvpView;
import uk.co.elladex.carerapp.data.model.Person;

public interface ResidentsView extends MvpView {

    String getString(int resId);

    void setSubtitle(String subtitle);

    void showPersonAdmitted(Person person);

    void showPersonBlocked(Person person);

    void cancelLoading();

    void hideLoading();

}

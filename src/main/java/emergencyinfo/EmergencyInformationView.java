/*
 * View contract used by the emergency information presenter, adding string lookup, display of the
 * client and adapter installation to the loading states it inherits.
 */
package emergencyinfo;

import androidx.recyclerview.widget.RecyclerView;

import ui.views.LoadingView;

import uk.co.elladex.carerapp.data.model.Person;

public interface EmergencyInformationView extends LoadingView {
    String getString(int resId);

    void showPerson(Person client);
    void setAdapter(RecyclerView.Adapter adapter);
}

/*
 * Screen operations the care plan presenter calls beyond the base view: client header, list
 * adapter and summary title.
 */
package clientdashboard.careplan;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseView;
import uk.co.elladex.carerapp.data.model.Person;

public interface CarePlanView extends BaseView {
    void showClient(Person client);
    void setAdapter(RecyclerView.Adapter adapter);
    void setCareplanSummaryTitle(String title);
}

/*
 * RecyclerView adapter that lists a client's contact relations on the emergency screen, one row
 * per relation, grouped by support role. Rows are inflated from one section layout and bound
 * through the contact view holder. Phone actions on each row depend on the device id provider
 * reporting a ready SIM. The shared items list is regrouped and re-sorted by sortRelations every
 * time a row is bound.
 */
package emergencyinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.session.di.DeviceIdProvider;

import sorting.RelationPersonNameComparator;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationContactPersonViewHolder;

public class ContactPersonAdapter extends RecyclerView.Adapter {
    /**
     * Holds Relation objects. Callers replace it with setItems, and sortRelations rewrites its
     * contents in place.
     */
    ArrayList items = new ArrayList<>();
    private DeviceIdProvider helper;
    private Context context;
    private final LayoutInflater inflater;

    public ContactPersonAdapter(Context context, DeviceIdProvider helper) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.helper = helper;
    }

    @Override
    public EmergencyInformationContactPersonViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        return new EmergencyInformationContactPersonViewHolder(
                inflater.inflate(R.layout.emergency_informtation_contact_person_section, parent, false)
        );

    }

    /**
     * Replaces the list reference only and does not notify the adapter, so callers that change
     * data after the view is attached must trigger a refresh themselves.
     */
    public void setItems(ArrayList items) {
        this.items = items;
    }

    // Groups the relations by support role, each group sorted, and stores the result in the adapter's list
    public void sortRelations(ArrayList items) {
        // One comparator is shared by all five sorts, so within each role group relations are
        // ordered by the comparator's person-name rule.
        RelationPersonNameComparator comparator = new RelationPersonNameComparator();
        ArrayList medicalRoles = new ArrayList<>();
        ArrayList familyRoles = new ArrayList<>();
        ArrayList socialRoles = new ArrayList<>();
        ArrayList communityRoles = new ArrayList<>();
        ArrayList friendRoles = new ArrayList<>();
        ArrayList otherRoles = new ArrayList<>();


        // Relations whose support role is none of the five listed values are kept after the five
        // groups, in their existing order.
        for (Relation item:(ArrayList<Relation>) items) {
            switch(item.getSupportRole()) {
                case "health_worker":
                    medicalRoles.add(item);
                    break;
                case "family":
                    familyRoles.add(item);
                    break;
                case "social_worker":
                    socialRoles.add(item);
                    break;
                case "community":
                    communityRoles.add(item);
                    break;
                case "friends":
                    friendRoles.add(item);
                    break;
                default:
                    otherRoles.add(item);
                    break;
            }
        }
        // Relations with other roles are left unsorted here, so among them the incoming order is
        // kept.
        Collections.sort(medicalRoles, comparator);
        Collections.sort(familyRoles, comparator);
        Collections.sort(socialRoles, comparator);
        Collections.sort(communityRoles, comparator);
        Collections.sort(friendRoles, comparator);

        // Clearing happens only after every relation has been copied into a group list, so the
        // adapter's own list can be passed in as the argument without losing data.
        this.items.clear();
        // Groups appear in this order: health workers, family, social workers, community, friends,
        // then any other roles.
        this.items.addAll(medicalRoles);
        this.items.addAll(familyRoles);
        this.items.addAll(socialRoles);
        this.items.addAll(communityRoles);
        this.items.addAll(friendRoles);
        this.items.addAll(otherRoles);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContactPerson(
                (EmergencyInformationContactPersonViewHolder) holder,
                position);
    }

    /**
     * Decides per bind whether call and phone actions are shown, so a SIM that becomes ready later
     * takes effect as rows are rebound.
     */
    public boolean isCallAllowed() {
        return helper.isSimReady(context);
    }

    public void bindContactPerson(
            EmergencyInformationContactPersonViewHolder holder,
            int position) {
        holder.setShowPhoneActions( isCallAllowed() );
        // Passing the adapter's own list means each bind regroups and re-sorts it in place before
        // the row at position is read, so positions always refer to the grouped order.
        ArrayList<Relation> abc = items;
        sortRelations(abc);
        // Example: with relations whose roles are friends, family and health_worker in that order,
        // position 0 binds the health worker, position 1 the family member and position 2 the
        // friend.
        holder.bindRelation( (Relation) items.get(position) );
    }
}

/*
 * RecyclerView adapter for the emergency information list: a fixed header row followed by one row
 * per care plan section. Position 0 is always the header, and positions 1 and up map to items at
 * position minus 1. Section view holders are built with the click listener and the date held at
 * creation time, so setDate must be called before rows are created for them to receive it.
 * setItems swaps the list and refreshes the whole view.
 */
package emergencyinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import clientdashboard.careplan.CarePlanSection;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationSectionHeaderViewHolder;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationSectionViewHolder;

import app.forms.ClientDashboardCallbacks;

public class EmergencyInfoAdapter extends RecyclerView.Adapter {
    /**
     * Holds CarePlanSection objects and never includes the header row.
     */
    ArrayList items = new ArrayList<>();
    private final ClientDashboardCallbacks listener;
    private Date date;
    private final LayoutInflater inflater;

    public EmergencyInfoAdapter(Context context, ClientDashboardCallbacks listener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    // One extra row for the header at position 0
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public  int getItemViewType(int position) {
        // View type 0 is the header and 1 is a section. These are the only two values
        // onCreateViewHolder builds holders for.
        return position == 0 ? 0:1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on position, so every non-section holder is
        // treated as the header.
        if(holder instanceof EmergencyInformationSectionViewHolder){
        EmergencyInformationSectionViewHolder sectionHolder =
                (EmergencyInformationSectionViewHolder) holder;
        // Shifts the index by one because the header occupies position 0. Position 1 binds
        // items.get(0).
        sectionHolder.bindSection((CarePlanSection) items.get(position - 1));
            return;
        }
        EmergencyInformationSectionHeaderViewHolder sectionHeaderHolder =
                (EmergencyInformationSectionHeaderViewHolder) holder;
        sectionHeaderHolder.setHeaderText("Emergency Information");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The date is passed at creation, so holders made before setDate keep the value that was
        // current when they were inflated.
        if(viewType == 1) {
            return new EmergencyInformationSectionViewHolder(
                    inflater.inflate(R.layout.emergency_informtation_section, parent, false),
                    listener,
                    date
            );
        } else if (viewType == 0) {
            return new EmergencyInformationSectionHeaderViewHolder(
                    inflater.inflate(R.layout.emergency_informtation_header, parent, false)
            );
        }
        return null;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Unlike the other adapters here, this one notifies on replacement, so a new list is shown
     * straight away.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

/*
 * Shows care plan sections in a RecyclerView, one view holder per section inflated from a fixed
 * layout. The presenter swaps the whole list through setItems and then tells the view to notify,
 * because setItems sends no change events itself. The date from setDate is handed to holders when
 * they are created, not when they are bound.
 */
package clientdashboard.careplan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardSectionViewHolder;
import app.forms.ClientDashboardCallbacks;

public class ClientDashboardAdapter extends RecyclerView.Adapter{

    /**
     * Every element must be a CarePlanSection, as bind casts it.
     */
    ArrayList items = new ArrayList();
    private boolean isLoaded = false;
    private final ClientDashboardCallbacks listener;
    private final LayoutInflater inflater;
    private final ServiceCategoryResolver helper;
    /**
     * Only holders created after setDate receive a new value; existing holders keep the date they
     * were built with.
     */
    private Date selectedDate;

    public ClientDashboardAdapter(Context context, ClientDashboardCallbacks listener, ServiceCategoryResolver helper) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        this.helper = helper;
    }

    @Override
    public ClientDashboardSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_client_info_section, parent, false);

        ClientDashboardSectionViewHolder section = new ClientDashboardSectionViewHolder(view, listener, helper, selectedDate);
        return section;
    }

    /**
     * No notify call here; the caller must trigger a redraw after swapping.
     */
    public void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((ClientDashboardSectionViewHolder) holder, position);
    }

    public void setDate(Date date) {
        selectedDate = date;
    }

    public void bind(ClientDashboardSectionViewHolder holder, int position) {
        CarePlanSection item = (CarePlanSection) items.get(position);
        holder.bind(item);
    }
}

package servicecount;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ServiceCount;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.adapters.SearchableListAdapter;
import uk.co.elladex.carerapp.ui.servicesview.ServicesViewHolder;

/**
 * Rows of service counts, filtered by service name. Each row opens its service's timeline for the
 * date set when the row was bound.
 */
public class ServicesViewAdapter extends SearchableListAdapter {

    private final ServiceCategoryResolver categoryResolver;
    private Date date;

    public ServicesViewAdapter(Context context, ServiceCategoryResolver categoryResolver) {
        super(context);
        this.categoryResolver = categoryResolver;
    }

    /**
     * The date is handed to the rows bound after this call.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    protected String getItemText(Object item) {
        return ((ServiceCount) item).getServiceName();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServicesViewHolder(inflater.inflate(R.layout.item_service_count, parent, false),
                date, categoryResolver);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ServicesViewHolder) holder).bind((ServiceCount) getItem(position), date);
    }
}

package handovermvp;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

import app.forms.ClientDashboardCallbacks;

import sorting.InteractionComparator;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.PersonItemsPair;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.ui.adapters.SearchableListAdapter;
import uk.co.elladex.carerapp.ui.handover.HandoverViewHolder;

/**
 * One row per resident with their handover interactions, filtered by the resident's name.
 */
public class HandoverAdapter extends SearchableListAdapter {

    private final ClientDashboardCallbacks callbacks;
    private final InteractionComparator interactionComparator;
    private final HealthProfileQuery healthProfiles;
    private HandoverPresenter presenter;

    public HandoverAdapter(Context context, ClientDashboardCallbacks callbacks,
                           InteractionComparator interactionComparator, HealthProfileQuery healthProfiles) {
        super(context);
        this.callbacks = callbacks;
        this.interactionComparator = interactionComparator;
        this.healthProfiles = healthProfiles;
    }

    /**
     * The presenter that loads the rows shown here.
     */
    public void bindPresenter(HandoverPresenter presenter) {
        this.presenter = presenter;
    }

    public void updateItems(Collection items) {
        setItems(items);
    }

    @Override
    protected String getItemText(Object item) {
        return ((PersonItemsPair) item).getPerson().getFullName();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HandoverViewHolder(inflater.inflate(R.layout.item_handover, parent, false),
                callbacks, interactionComparator);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HandoverViewHolder) holder).bindData((PersonItemsPair) getItem(position), healthProfiles);
    }
}

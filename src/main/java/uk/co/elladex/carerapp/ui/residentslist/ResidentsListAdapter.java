/*
 * Searchable RecyclerView adapter for the residents list. Rows are Person items, searched by each
 * person's search text, and each row is bound with that resident's health-profile record (looked
 * up by ID) plus the presenter that handles row actions. Between registerEventBus and
 * unregisterEventBus it receives refresh events on a background thread and posts the resulting
 * redraws to the main thread.
 */
package uk.co.elladex.carerapp.ui.residentslist;

import residents.ResidentsPresenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import events.RefreshEvent;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.ui.adapters.SearchableListAdapter;

import app.forms.ClientDashboardCallbacks;
import app.forms.Scheduler;

public class ResidentsListAdapter extends SearchableListAdapter implements LifecycleObserver {

    private final ClientDashboardCallbacks holderConfig;

    private final EventBus eventBus;

    private final HealthProfileQuery collection;

    private final Scheduler uiDispatcher;

    /**
     * Set after construction through setActionListener; until that call, rows are bound with a
     * null listener.
     */
    private ResidentsPresenter actionListener;

    public ResidentsListAdapter(Context context, EventBus eventBus,
                                HealthProfileQuery collection,
                                Scheduler uiDispatcher,
                                ClientDashboardCallbacks holderConfig) {
        super(context);

        this.holderConfig = holderConfig;
        this.eventBus = eventBus;
        this.collection = collection;
        this.uiDispatcher = uiDispatcher;
    }

    private void notifyResidentChanged(int residentId) {
        // Only the currently filtered rows are checked, so a change to a resident hidden by the
        // search causes no redraw. A match redraws the whole list, not just that resident's row.
        for (int i = 0; i < filteredItems.size(); i++) {
            if (((Person) filteredItems.get(i)).getId() == residentId)
                uiDispatcher.runOnMainThread(this::notifyDataSetChanged);
        }
    }

    @Override
    protected String getItemText(Object object) {
        return searchTextOf((Person) object);
    }

    protected String searchTextOf(Person object) {
        return object.getSearchText();
    }

    public void bindResident(ResidentViewHolder viewHolder, int position) {
        Person account = (Person) getItem(position);

        // The profile is looked up again on every bind rather than cached in the adapter.
        viewHolder.bindResident(account, collection.findById(account.getId()), actionListener);
    }

    @Override
    public ResidentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_resident_2, parent, false);
        return new ResidentViewHolder(view, holderConfig);
    }

    /**
     * Must be paired with unregisterEventBus, because the bus keeps a reference to this adapter
     * while it is registered.
     */
    public void registerEventBus() {
        eventBus.register(this);
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    public void setActionListener(ResidentsPresenter actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResidentViewHolder viewHolder = (ResidentViewHolder) holder;
        bindResident(viewHolder, position);
    }

    /**
     * EventBus calls this on a background thread, so list updates are posted through uiDispatcher
     * instead of being run directly. Events of any type other than 2 are ignored.
     */
    public void onEventBackgroundThread(RefreshEvent event) {
        if (event.getType() == 2) {
            // an id of -1 refreshes the whole list
            if (event.getId() == -1)
                uiDispatcher.runOnMainThread(this::notifyDataSetChanged);
            else
                notifyResidentChanged(event.getId());
        }
    }

}

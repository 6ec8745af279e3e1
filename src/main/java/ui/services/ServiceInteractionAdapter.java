/*
 * Lists interactions for the services view and tracks a multi-selection of them in a hash set.
 * Each change to the set is reported to the presenter through updateSelection, so setPresenter
 * must run before any selection change, and before setItems while selection is enabled. Rows are
 * bound through ServiceViewHolder, which receives this adapter with the current selection and
 * details flags. Selection changes force a full redraw only when the set moves between empty and
 * non-empty.
 */
package ui.services;

import base.ActivityHost;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.analytics.InteractionListener;

import app.config2.FeatureFlags;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.ServiceSpecificationAccess;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListAdapter;
import uk.co.elladex.carerapp.ui.timeline.servicesview.ServiceViewHolder;

import app.forms.ClientDashboardCallbacks;
import app.forms.PermissionUtils;
import app.forms.Scheduler;

public class ServiceInteractionAdapter extends InteractionListAdapter implements InteractionSelectionAdapter {

    /**
     * Selection membership depends on Interaction's equals and hashCode, and the set's iteration
     * order is unspecified.
     */
    private Set<Interaction> selectedInteractions = new HashSet<>();
    /**
     * Must be set through setPresenter before any selection change, because refreshSelection calls
     * it without a null check.
     */
    private ServicesViewPresenter presenter;

    private final PermissionUtils statusResolver;
    private final HealthProfileQuery interactionSource;
    private final ClientDashboardCallbacks imageLoader;
    private final FeatureFlags imageCache;
    private boolean selectionEnabled;
    private boolean detailsEnabled;

    public ServiceInteractionAdapter(
            Context context,
            InteractionQuery interactionQuery,
            Scheduler scheduler,
            InteractionListener intListener,
            PermissionUtils statusResolver,
            HealthProfileQuery interactionSource,
            ClientDashboardCallbacks imageLoader,
            FeatureFlags imageCache) {

        super(context, interactionQuery, scheduler, intListener, imageCache);
        this.statusResolver = statusResolver;
        this.interactionSource = interactionSource;
        this.imageLoader = imageLoader;
        this.imageCache = imageCache;

        setShowFooter(false);
    }

    private void refreshSelection() {
        presenter.updateSelection(selectedInteractions);
    }

    /**
     * Row text comes from serviceNameOf, which here returns the client's search text.
     */
    @Override
    protected String getItemText(Object item) {
        Interaction interaction = (Interaction)item;
        return serviceNameOf(interaction);
    }

    @Override
    public void setItems(Collection collection) {
        // Replacing the list drops any earlier selection first, and the presenter hears about the
        // now-empty set before the new items arrive.
        if (selectionEnabled) {
            clearSelection();
        }
        super.setItems(collection);
    }

    @Override
    protected String serviceNameOf(Interaction interaction) {
        return interaction.getClient().getSearchText();
    }

    @Override
    public void addSelected(Interaction interaction) {
        selectedInteractions.add(interaction);
        // The size is read after the add, so the first selection (0 to 1) redraws every row, and
        // so does re-adding the only selected item; other additions only report to the presenter.
        if (selectedInteractions.size() == 1) {
            notifyDataSetChanged();
        }
        refreshSelection();
    }

    public int countPlanned() {
        int plannedCount = 0;
        // Each item is refreshed before isPlanned is read, so the count uses refreshed state; e.g.
        // three items, two of them planned after refresh, give 2. The cast assumes items holds
        // only Interaction objects.
        for (Interaction intrn: (List<Interaction>) items) {
            intrn.refresh();
            if (intrn.isPlanned()) {
                ++plannedCount;
            }
        }
        return plannedCount;
    }

    public void clearSelection() {
        selectedInteractions.clear();
        refreshSelection();
    }

    public void setSelectionMode(boolean selectionEnabled, boolean detailsEnabled) {
        this.selectionEnabled = selectionEnabled;
        this.detailsEnabled = detailsEnabled;
        // Turning selection off empties the set and reports that to the presenter; in both modes
        // every row is redrawn so holders see the new flags.
        if (!selectionEnabled) {
            clearSelection();
        }
        notifyDataSetChanged();
    }

    public void setPresenter(ServicesViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public HealthProfileQuery getInteractionSource() {
        return interactionSource;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound by this method.
        if (holder instanceof ServiceViewHolder) {
            ServiceViewHolder serviceViewHolder = (ServiceViewHolder)holder;
            Interaction interaction = (Interaction) getItem(position);
            serviceViewHolder.bindServiceInteraction(interaction, selectionEnabled, detailsEnabled, this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout; the context must be an ActivityHost or the
        // cast throws ClassCastException.
        View itemView = inflater.inflate(2131558565, parent, false);
        return new ServiceViewHolder((ActivityHost)context, itemView, imageLoader, imageCache);
    }

    @Override
    public ServiceSpecificationAccess getSelectedServiceSpecification() {
        Iterator<Interaction> iterator = selectedInteractions.iterator();
        // With several interactions selected, the result comes from whichever one the hash set
        // yields first; an empty selection gives null.
        if (selectedInteractions.size() > 0) {
            Interaction next = iterator.next();
            return next.getServiceSpecification();
        }
        return null;
    }

    @Override
    public boolean isSelected(Interaction interaction) {
        return selectedInteractions.contains(interaction);
    }

    @Override
    public int getStatusFor(Interaction interaction) {
        return statusResolver.getStatus(interaction);
    }

    @Override
    public void removeSelected(Interaction interaction) {
        selectedInteractions.remove(interaction);
        // Size is checked after removal, so removing the last selected item redraws all rows, and
        // so does removing anything while the set is already empty.
        if (selectedInteractions.size() == 0) {
            notifyDataSetChanged();
        }
        refreshSelection();
    }
}

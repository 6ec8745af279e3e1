/*
 * Shared base for the skin-instance list adapters. It holds the layout inflater, the body location
 * index, the scheduler and the presenter view. Subclasses fill the id-to-location map. refreshData
 * redraws the whole list by handing notifyDataSetChanged to the scheduler's post rather than
 * calling it directly.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;

import app.forms.Scheduler;

public abstract class BaseSkinInstanceAdapter extends RecyclerView.Adapter {
    protected final LayoutInflater inflater;
    protected final BodyLocationIndex locationStore;
    /**
     * The scheduler used to post list refreshes; subclasses call post on it instead of notifying
     * the adapter directly.
     */
    protected final Scheduler stringTranslator;
    protected SkinInstanceView presenter;
    /**
     * Null until a subclass builds it; keyed by instance id.
     */
    protected HashMap<Integer, SkinConditionLocation> locationsById;

    public BaseSkinInstanceAdapter(Context context, Scheduler translator, BodyLocationIndex locationStore) {
        this.inflater = LayoutInflater.from(context);
        this.stringTranslator = translator;
        this.locationStore = locationStore;
    }

    public void setPresenter(SkinInstanceView view) {
        this.presenter = view;
    }

    public void refreshData() {
        stringTranslator.post(this::notifyDataSetChanged);
    }
}

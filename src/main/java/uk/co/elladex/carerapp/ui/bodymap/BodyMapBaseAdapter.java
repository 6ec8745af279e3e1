/*
 * Shared base for the body map RecyclerView adapters. It holds the inflater, a scheduler for
 * UI-thread work, the location index and the item list, and lets subclasses ask for a redraw from
 * any thread.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;

import app.forms.Scheduler;

import base.ActivityHost;

public abstract class BodyMapBaseAdapter extends RecyclerView.Adapter {

    protected final LayoutInflater inflater;
    protected final Scheduler uiExecutor;
    protected final BodyLocationIndex locationHelper;
    /**
     * This is the host screen that subclasses hand to their view holders. It stays null until
     * setView is called.
     */
    protected ActivityHost view;
    protected List items;

    public BodyMapBaseAdapter(Context context, Scheduler uiExecutor, BodyLocationIndex locationHelper) {
        inflater = LayoutInflater.from(context);
        this.uiExecutor = uiExecutor;
        this.locationHelper = locationHelper;
    }

    public void setView(ActivityHost view) {
        this.view = view;
    }

    public void notifyDataChanged() {
        // The refresh is posted through the scheduler so that background callers can trigger it.
        // notifyDataSetChanged drives RecyclerView views, so it must run on the UI thread.
        uiExecutor.runOnUiThread(() -> {
            notifyDataSetChanged();
        });
    }
}

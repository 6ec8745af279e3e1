/*
 * Feeds a RecyclerView with SolbeVanSection items. Each row is inflated from the section layout
 * and bound by passing the section at that position to SolbeVanSectionViewHolder. setSections
 * replaces the whole list and refreshes everything; the list starts empty, so no rows appear
 * before that call.
 */
package app.solbevan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.solbevan.SolbeVanSectionViewHolder;

public class SolbeVanAdapter extends RecyclerView.Adapter {
    private final Context context;
    private ArrayList sections;

    public SolbeVanAdapter(Context context) {
        this.sections = new ArrayList<>();
        this.context = context;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy; a null list makes getItemCount
     * throw.
     */
    public void setSections(ArrayList list) {
        this.sections = list;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.sections.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        bindSection((SolbeVanSectionViewHolder) viewHolder, i);
    }

    public void bindSection(SolbeVanSectionViewHolder solbeVanSectionViewHolder, int i) {
        solbeVanSectionViewHolder.bindSection((SolbeVanSection) this.sections.get(i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SolbeVanSectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With attachToRoot false, RecyclerView adds the row itself while the parent still
        // supplies the layout parameters.
        return new SolbeVanSectionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_circle_of_care_section, viewGroup, false));
    }
}

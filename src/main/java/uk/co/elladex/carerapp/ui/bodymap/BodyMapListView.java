/*
 * Screen contract for the condition list: it receives the adapter and can show an empty state.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import androidx.recyclerview.widget.RecyclerView;

import base.ActivityHost;

public interface BodyMapListView extends ActivityHost {

    void showEmptyState();

    void setAdapter(RecyclerView.Adapter adapter);

}

/*
 * Row holder for a load-more button: a click on the view with id timeline_load_more is passed on
 * to the ShowMoreListener given at construction.
 */
package uk.co.elladex.carerapp.ui.instanceviewer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.elladex.carerapp.R;

public class InstanceTimelineShowMoreHolder extends RecyclerView.ViewHolder {

    private final ShowMoreListener listener;

    public InstanceTimelineShowMoreHolder(View itemView, ShowMoreListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    @OnClick(R.id.timeline_load_more)
    void onShowMore() {
        listener.onShowMore();
    }
}

/*
 * Row holder for the rota list: when created, it binds a name label, a time label and a flow
 * layout of allocated carers from the row view.
 */
package uk.co.elladex.carerapp.ui.rota;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apmem.tools.layouts.FlowLayout;

import uk.co.elladex.carerapp.R;

public class DataViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.name_view)
    TextView nameView;

    @BindView(R.id.time_view)
    TextView timeView;

    @BindView(R.id.allocated_carers)
    FlowLayout allocatedCarersLayout;

    public DataViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor makes the three fields ready as soon as the holder exists;
        // the matching binding class throws if the row layout lacks any of these IDs.
        ButterKnife.bind(this, itemView);
    }

}

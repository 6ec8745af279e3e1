/*
 * Shows needs in a list. setItems replaces the whole backing list and redraws it, each row shows a
 * need's title and formatted dates, and clicking a row hands that need to the presenter.
 * setPresenter must have been called before any row is clicked.
 */
package uk.co.elladex.carerapp.ui.needs;

import org.apache.commons.collections4.CollectionUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import needssummary.NeedsSummaryListPresenter;

import uk.co.elladex.carerapp.data.model.Need;
import watchers.Database;

public class NeedsSummaryListAdapter extends RecyclerView.Adapter<NeedsSummaryListAdapter.ViewHolder> {

    private final LayoutInflater inflater;

    private final List<Need> items;

    private final Database formatter;

    private NeedsSummaryListPresenter presenter;

    public NeedsSummaryListAdapter(Context context, Database formatter) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.formatter = formatter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131558722, parent, false);
        return new ViewHolder(view);
    }

    public synchronized void setItems(Collection needs) {
        items.clear();
        // Null or empty input leaves the list empty instead of failing on addAll.
        if (CollectionUtils.isNotEmpty(needs)) {
            items.addAll(needs);
        }
        // Refreshes every row, since the whole list may have been replaced.
        notifyDataSetChanged();
    }

    public void setPresenter(NeedsSummaryListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the id a need gets changes whenever the list order changes.
        return (long) position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131363273)
        TextView titleView;

        @BindView(2131362204)
        TextView datesView;

        /**
         * Remembered so the click handler reports the need currently shown in this row.
         */
        private Need need;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Need need) {
            this.need = need;

            titleView.setText(need.getTitle());
            datesView.setText(formatter.formatDates(need));

            setupClickListener();
        }

        private void setupClickListener() {
            // Set again on each bind; the handler reads need at click time, so a recycled row
            // reports the need it was last bound to.
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            presenter.onNeedSelected(need);
        }

    }

}

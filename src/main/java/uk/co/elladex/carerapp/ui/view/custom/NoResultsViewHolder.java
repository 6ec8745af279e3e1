/*
 * Recycler row shown when a search finds nothing. The constructor binds its title, and bindTitle
 * fills it from the search_no_results_for_title string resource with value as the format argument.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;

public class NoResultsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.instruction_title)
    TextView title;

    public NoResultsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindTitle(String value) {
        Context c = itemView.getContext();
        this.title.setText(c.getString(R.string.search_no_results_for_title, value));
    }
}

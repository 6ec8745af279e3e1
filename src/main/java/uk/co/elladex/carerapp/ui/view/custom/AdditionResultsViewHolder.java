/*
 * RecyclerView row that shows status states for a results list: a progress bar, a no-network
 * panel, or a no-results panel with a formatted title. Each show method only makes its own view
 * visible and never hides the others, so a reused holder keeps any state made visible earlier.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;

public class AdditionResultsViewHolder extends RecyclerView.ViewHolder {

  // Private properties.
  private final Context context;

  @BindView(R.id.progress)
  ProgressBar progressBar;
  @BindView(R.id.no_network)
  LinearLayout noNetwork;
  @BindView(R.id.no_results)
  LinearLayout noResults;
  @BindView(R.id.no_results_title)
  TextView noResultsTitle;

  public AdditionResultsViewHolder(View itemView) {
    super(itemView);
    itemView.setTag(null);
    // Binding has to happen here, before any show method runs, because each of those methods
    // dereferences these fields.
    ButterKnife.bind(this, itemView);
    context = itemView.getContext();
  }

  public void showNoResultsTitle(String type) {
    // type fills the placeholder in the no-results string resource.
    noResultsTitle.setText(context.getString(R.string.coded_entry_no_results, type));
  }

  public void showNoNetwork() {
    noNetwork.setVisibility(View.VISIBLE);
  }

  public void showNoResults() {
    noResults.setVisibility(View.VISIBLE);
  }

  public void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
  }
}

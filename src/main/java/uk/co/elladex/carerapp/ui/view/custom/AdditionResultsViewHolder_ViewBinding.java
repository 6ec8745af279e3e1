/*
 * Butter Knife binding that fills AdditionResultsViewHolder's progressBar, noNetwork, noResults
 * and noResultsTitle fields from the item view. It throws if any id is missing or has the wrong
 * view type, and it nulls the fields again on unbind.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class AdditionResultsViewHolder_ViewBinding implements Unbinder {
  private AdditionResultsViewHolder target;

  public AdditionResultsViewHolder_ViewBinding(AdditionResultsViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", LinearLayout.class);
    target.noResults = Utils.findRequiredViewAsType(source, R.id.no_results, "field 'noResults'", LinearLayout.class);
    target.noResultsTitle = Utils.findRequiredViewAsType(source, R.id.no_results_title, "field 'noResultsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AdditionResultsViewHolder target = this.target;
    // Guards against a second unbind. The first call nulls target, so a repeated call throws
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.noNetwork = null;
    target.noResults = null;
    target.noResultsTitle = null;
  }
}

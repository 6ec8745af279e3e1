/*
 * Holds the views of a date header row in the rota list: the container whose top margin the
 * adapter sets, and the label showing the date. ButterKnife fills both fields from the item view.
 */
package uk.co.elladex.carerapp.ui.rota;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;

public class SeparatorViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.containerLayout) LinearLayout containerLayout;

  @BindView(R.id.labelView) TextView labelView;

  public SeparatorViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}

/*
 * Holds a list row that shows only a section heading. The constructor binds headerText from the
 * row view, and setHeaderText replaces its text on each bind.
 */
package uk.co.elladex.carerapp.ui.emergencyinformation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;

public class EmergencyInformationSectionHeaderViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.header_text) TextView headerText;

  public EmergencyInformationSectionHeaderViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void setHeaderText(String s) {
    headerText.setText(s);
  }
}

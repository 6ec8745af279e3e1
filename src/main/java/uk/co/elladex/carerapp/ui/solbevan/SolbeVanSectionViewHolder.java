/*
 * Binds one circle of care section into an item that holds a role heading and a linear container
 * of rows. RoleResolver turns the role into display text using the item's context. Each relation
 * gets a row inflated from the emergency information contact layout and filled by that screen's
 * own view holder.
 */
package uk.co.elladex.carerapp.ui.solbevan;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.solbevan.SolbeVanSection;

import watchers.RoleResolver;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationContactPersonViewHolder;

/**
 * One support role of the circle of care: the role as a heading, then a contact row for each of
 * its relations.
 */
public class SolbeVanSectionViewHolder extends RecyclerView.ViewHolder {

  private final TextView role;
  private final LinearLayout relations;

  public SolbeVanSectionViewHolder(View itemView) {
    super(itemView);
    role = itemView.findViewById(R.id.circle_of_care_role);
    relations = itemView.findViewById(R.id.circle_of_care_relations);
  }

  /**
   * The rows are rebuilt on every bind, so a recycled holder never keeps another role's contacts.
   */
  public void bindSection(SolbeVanSection section) {
    role.setText(RoleResolver.resolve(itemView.getContext(), section.getRole()));

    relations.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
    for (Object relation : section.getRelations()) {
      // attachToRoot is false, so the row takes the container's layout params without being
      // attached yet; addView below attaches it once.
      View row = inflater.inflate(R.layout.emergency_informtation_contact_person_section, relations, false);
      // Each relation is cast to Relation, so a section must hold only Relation objects. The
      // holder created here fills the row and is not kept.
      new EmergencyInformationContactPersonViewHolder(row).bindRelation((Relation) relation);
      relations.addView(row);
    }
  }
}

/*
 * Renders one contact person of a client in a RecyclerView row. bindRelation takes a Relation,
 * keeps its Person and draws one of two looks: an archived look, or an active look with name,
 * role, observations, photo and a nested list of mobile numbers. Rows are recycled, so the active
 * branch restores the text colours captured in the constructor and the full photo alpha that the
 * archived branch changes. setShowPhoneActions has to be called before bindRelation for the phone
 * list to pick up whether numbers are callable.
 */
package uk.co.elladex.carerapp.ui.emergencyinformation;

import watchers.RoleResolver;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.forms.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import emergencyinfo.PhoneNumberAdapter;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

public class EmergencyInformationContactPersonViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.person_name) TextView personName;
  @BindView(R.id.person_photo) RoundedImageWithBorder personPhoto;
  @BindView(R.id.observations) TextView observations;
  @BindView(R.id.person_role) TextView personRole;
  @BindView(R.id.person_item_phone_recycler_view) RecyclerView personItemPhoneRecyclerView;
  @BindView(R.id.archived_contact) TextView archivedContact;

  private PhoneNumberAdapter phoneAdapter;
  private Person person;
  /**
   * Colours are read from the layout at construction, before any bind alters them, so the active
   * branch can undo the archived grey.
   */
  private ColorStateList defaultNameColors;
  private ColorStateList defaultRoleColors;

  /**
   * Read only when phone numbers are bound; the default false leaves numbers non-callable.
   */
  private boolean showPhoneActions = false;

  public EmergencyInformationContactPersonViewHolder(View itemView) {
    super(itemView);

    ButterKnife.bind(this, itemView);
    defaultNameColors = personName.getTextColors();
    defaultRoleColors = personRole.getTextColors();
    setupPhoneList();
  }

  private void setupPhoneList() {
    phoneAdapter = new PhoneNumberAdapter(itemView.getContext());

    // Nested scrolling is off, so the phone list moves with the outer list instead of taking
    // scroll gestures itself.
    personItemPhoneRecyclerView.setNestedScrollingEnabled(false);
    personItemPhoneRecyclerView.setAdapter(phoneAdapter);
    personItemPhoneRecyclerView.setHasFixedSize(false);
    personItemPhoneRecyclerView.setItemAnimator(new DefaultItemAnimator());
    personItemPhoneRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
  }

  /**
   * The relation's own relationship text wins. Only when it is null is the support role turned
   * into text through RoleResolver. Either result then passes through StringUtils.capitalise.
   */
  public String getRoleText(Relation relation) {
    String roleText;

    if (relation.getRelationship() != null) {
      roleText = relation.getRelationship();
    } else {
      roleText = RoleResolver.resolve(itemView.getContext(), relation.getSupportRole());
    }
    roleText = StringUtils.capitalise(roleText);
    return roleText;
  }

  /**
   * Reads the person field, so bindRelation has to set it first. Name, role and label are greyed,
   * observations and phones hidden, and the photo half faded. The role goes through
   * StringUtils.toDisplayRole on the raw relationship or support role, not through getRoleText.
   */
  public void showArchivedContact(Relation relation) {
    int color = itemView.getContext().getResources().getColor(R.color.black_secondary);

    archivedContact.setVisibility(View.VISIBLE);
    observations.setVisibility(View.GONE);
    personItemPhoneRecyclerView.setVisibility(View.GONE);
    personName.setTextColor(color);
    personName.setText(person.getFullName());
    personRole.setTextColor(color);
    personRole.setText(StringUtils.toDisplayRole(relation.getRelationship() != null
        ? relation.getRelationship() : relation.getSupportRole()));
    archivedContact.setTextColor(color);
    archivedContact.setText(itemView.getContext().getString(R.string.archived_contact));
    // When the person has no photo map, the photo view's children are removed, so a recycled row
    // keeps no earlier picture.
    if (person != null && person.getPhoto() != null) {
      personPhoto.setImageUrl(person.getPhoto().get("default").getUrl());
      personPhoto.setAlpha(0.5f);
    } else {
      personPhoto.removeAllViews();
    }
  }

  public void setShowPhoneActions(boolean showPhoneActions) {
    this.showPhoneActions = showPhoneActions;
  }

  /**
   * A null relation leaves the row as it was last bound. The person field is replaced before
   * either branch because both read it.
   */
  public void bindRelation(Relation relation) {
    if (relation == null) return;
    person = relation.getPerson();

    if (relation.isArchived()) {
      showArchivedContact(relation);

    } else {
      // Resets every view the archived branch changes: label hidden, phone list shown, colours and
      // photo alpha restored.
      archivedContact.setVisibility(View.GONE);
      personItemPhoneRecyclerView.setVisibility(View.VISIBLE);
      personName.setTextColor(defaultNameColors);
      personRole.setTextColor(defaultRoleColors);
      personPhoto.setAlpha(1f);
      bindPhoneNumbers();
      personName.setText(person.getFullName());
      // Visibility depends only on null, so an empty observations string still leaves the view
      // shown.
      observations.setVisibility(relation.getObservations() != null
          ? View.VISIBLE : View.GONE);
      observations.setText(relation.getObservations());
      personRole.setText(getRoleText(relation));
      if (person != null && person.getPhoto() != null) {
        personPhoto.setImageUrl(person.getPhoto().get("default").getUrl());
      } else {
        personPhoto.removeAllViews();
      }
    }
  }

  public void bindPhoneNumbers() {
    // With no mobile phones the adapter is given the empty list, so a recycled row does not list
    // the previous person's numbers.
    if (person.getMobilePhones().size() == 0) {
      phoneAdapter.setItems(person.getMobilePhones());
      return;
    }
    // The editable flag from setShowPhoneActions is set on the adapter before the numbers are
    // handed over.
    phoneAdapter.setEditable(showPhoneActions);
    phoneAdapter.setItems(person.getMobilePhones());
  }
}

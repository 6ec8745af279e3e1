/*
 * Holds one row of the residents list and fills it from a Person and a HealthProfile. bindResident
 * sets the name, full name, address, critical information text and photo. It then has the shared
 * badge binder switch the badge views on or off for the profile, and registers a row click that
 * reports the bound person to the presenter. Views are located by ButterKnife in the constructor,
 * so they are ready before the first bind.
 */
package uk.co.elladex.carerapp.ui.residentslist;

import residents.ResidentsPresenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.HealthProfile;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Photo;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

import app.forms.ClientDashboardCallbacks;

public class ResidentViewHolder extends
    RecyclerView.ViewHolder {

  @BindView(R.id.address) TextView address;
  @BindView(R.id.abilities) BadgeView abilities;
  @BindView(R.id.allergies) BadgeView allergies;
  @BindView(R.id.awi) BadgeView awi;
  @BindView(R.id.badgeLayout) ConstraintLayout badgeLayout;
  @BindView(R.id.covid19) BadgeView covid19;
  @BindView(R.id.diet) BadgeView diet;
  @BindView(R.id.respect) BadgeView respect;
  @BindView(R.id.dnacpr) BadgeView dnacpr;
  @BindView(R.id.dols) BadgeView dols;
  @BindView(R.id.extra_info_view) TextView extraInfoView;
  @BindView(R.id.full_name) TextView fullName;
  @BindView(R.id.name) TextView name;
  @BindView(R.id.photo) RoundedImageWithBorder photo;
  @BindView(R.id.status) ImageView status;

  /**
   * Passed in by the caller and kept for the holder's life; on each bind, setClient is called
   * before updateVisibility.
   */
  private final ClientDashboardCallbacks badgeBinder;

  /**
   * Replaced on each bind; the click handler reads these fields at click time, so a recycled row
   * reports the person it currently shows.
   */
  private Person person;
  private ResidentsPresenter presenter;

  public ResidentViewHolder(View view, ClientDashboardCallbacks badgeBinder) {
    super(view);
    ButterKnife.bind(this, view);

    this.badgeBinder = badgeBinder;
  }

  public void bindResident(Person person, HealthProfile profile, ResidentsPresenter presenter) {
    this.person = person;
    this.presenter = presenter;

    // The badge binder is told the current person first, before updateVisibility uses the profile.
    badgeBinder.setClient(person);
    name.setText(person.getPreferredOrFirstName());
    fullName.setText(person.getFullName());
    address.setText(person.getAddress());
    extraInfoView.setText(person.getCriticalInformation());
    // The image is cleared when no photo map exists; otherwise the "default" entry is the one shown.
    if (person.getPhoto() != null) {
      photo.setImageUrl(((Photo) person.getPhoto().get("default")).getUrl());
    } else {
      photo.setImageUrl(null);
    }

    badgeBinder.updateVisibility(profile, abilities, allergies, awi, covid19, diet,
        respect, dnacpr, dols);
    setItemClickListener();
  }

  private void setItemClickListener() {
    // Replaces any earlier listener on the row view, so a recycled holder keeps only one.
    itemView.setOnClickListener(view -> onItemClicked(view));
  }

  private void onItemClicked(View view) {
    presenter.onPersonSelected(person);
  }
}

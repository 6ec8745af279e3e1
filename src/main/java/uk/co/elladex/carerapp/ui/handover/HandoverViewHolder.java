/*
 * Fills one RecyclerView row for a resident. bindData stores the resident's interaction pair and
 * the health profile lookup, then shows name, address and photo. It then asks the shared
 * ClientDashboardCallbacks to show health badges for the profile found by the resident's id, and
 * finally lists the interactions or a no-handover message. bindHealthProfile reads the resident
 * field that bindResident sets, so that order must be kept. Interactions are sorted with the
 * injected comparator and then reversed, and each becomes a HandoverInteractionView added to the
 * interactions layout, with the last one flagged.
 */
package uk.co.elladex.carerapp.ui.handover;

import sorting.InteractionComparator;

import org.apache.commons.collections4.CollectionUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.HealthProfile;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonItemsPair;
import uk.co.elladex.carerapp.data.model.Photo;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

import app.forms.ClientDashboardCallbacks;

/**
 * Shows one resident of the handover list: their details, health badges and handover interactions.
 */
public class HandoverViewHolder extends RecyclerView.ViewHolder {

    // Injected guys
    private final ClientDashboardCallbacks callbacks;
    /**
     * Supplies the base order for interactions; sortInteractions reverses it.
     */
    private final InteractionComparator interactionComparator;

    // Views
    @BindView(R.id.badge1) BadgeView abilities;
    @BindView(R.id.badge2) BadgeView allergies;
    @BindView(R.id.badge3) BadgeView awi;
    @BindView(R.id.badge10) BadgeView covid19;
    @BindView(R.id.diet) BadgeView diet;
    @BindView(R.id.respect) BadgeView respect;
    @BindView(R.id.dnacpr) BadgeView dnacpr;
    @BindView(R.id.dols) BadgeView dols;
    @BindView(R.id.badgeLayout) ConstraintLayout badgeLayout;
    @BindView(R.id.interactions) LinearLayout interactions;
    @BindView(R.id.line) View line;
    @BindView(R.id.no_handover_text) TextView noHandover;
    @BindView(R.id.resident_address) TextView residentAddress;
    @BindView(R.id.resident_full_name) TextView residentFullName;
    @BindView(R.id.resident_name) TextView residentName;
    @BindView(R.id.imageViewProfile) RoundedImageWithBorder residentPhoto;

    /**
     * These three are set on each bindData call and are overwritten when the holder is reused for
     * another row.
     */
    private Person resident;
    private HealthProfileQuery healthProfiles;
    private PersonItemsPair residentInteractions;

    public HandoverViewHolder(View itemView, ClientDashboardCallbacks callbacks, InteractionComparator interactionComparator) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.callbacks = callbacks;
        this.interactionComparator = interactionComparator;
    }

    /**
     * A new child view is created on each call with the row's context; the lastItem flag goes to
     * bind so the child can treat the final entry differently.
     */
    private void addInteractionView(Interaction interaction, boolean lastItem) {
        HandoverInteractionView view = new HandoverInteractionView(itemView.getContext());
        view.bind(interaction, lastItem);
        interactions.addView(view);
    }

    private void bindHealthProfile() {
        // The profile is found by the resident's id in the query given to bindData; setClient is
        // called before the eight badge views are passed to showHealthBadges.
        HealthProfile profile = healthProfiles.findById(resident.getId());
        callbacks.setClient(resident);
        callbacks.showHealthBadges(profile, abilities, allergies, awi, covid19, diet, respect, dnacpr, dols);
    }

    /**
     * The photo is only loaded when one exists; a row without a photo has its image cleared.
     */
    private void bindResident(Person resident) {
        this.resident = resident;
        residentName.setText(resident.getPreferredOrFirstName());
        residentFullName.setText(resident.getFullName());
        residentAddress.setText(resident.getAddress());

        if (resident.getPhoto() != null) {
            // Takes the "default" entry of the photo map and casts it to Photo; withMargin is
            // applied before the URL is set.
            residentPhoto.withMargin().setImageUrl(((Photo) resident.getPhoto().get("default")).getUrl());
        } else {
            residentPhoto.removeAllViews();
        }
    }

    private void bindInteractions() {
        // CollectionUtils.isEmpty treats a null list and an empty list alike, so either one shows
        // the no-handover message.
        if (CollectionUtils.isEmpty(residentInteractions.getItems())) {
            showNoHandover();
        } else {
            showInteractions(residentInteractions.getItems());
        }
    }

    private void showInteractions(ArrayList<Interaction> interactionArrayList) {
        // The sort works in place on the pair's own list, so the stored items keep the new order
        // after binding.
        interactionArrayList = sortInteractions(interactionArrayList);
        line.setVisibility(View.VISIBLE);
        interactions.setVisibility(View.VISIBLE);
        noHandover.setVisibility(View.GONE);
        // Old children are removed first because a recycled holder may still hold views from an
        // earlier resident; without this, rows would pile up duplicates on every rebind.
        interactions.removeAllViews();
        for (int i = 0; i < interactionArrayList.size(); i++) {
            Interaction interaction = interactionArrayList.get(i);
            // With three interactions, only index 2 gets lastItem true.
            addInteractionView(interaction, i == interactionArrayList.size() - 1);
        }
    }

    /**
     * Child views already in the interactions layout are hidden, not removed; showInteractions
     * clears them the next time it runs.
     */
    private void showNoHandover() {
        noHandover.setVisibility(View.VISIBLE);
        line.setVisibility(View.GONE);
        interactions.setVisibility(View.GONE);
        noHandover.setText(itemView.getContext().getString(R.string.no_handover));
    }

    private ArrayList<Interaction> sortInteractions(ArrayList<Interaction> interactionArrayList) {
        // Sorting ascending and then reversing gives descending comparator order, so A, B, C comes
        // out as C, B, A, and elements that compare equal also end up in reversed order.
        Collections.sort(interactionArrayList, interactionComparator);
        Collections.reverse(interactionArrayList);
        return interactionArrayList;
    }

    /**
     * The pair's person is used at once and the query is used for the profile lookup, so neither
     * argument may be null.
     */
    public void bindData(PersonItemsPair residentInteractions, HealthProfileQuery healthProfiles) {
        this.residentInteractions = residentInteractions;
        this.healthProfiles = healthProfiles;
        bindResident(residentInteractions.getPerson());
        bindHealthProfile();
        bindInteractions();
    }
}

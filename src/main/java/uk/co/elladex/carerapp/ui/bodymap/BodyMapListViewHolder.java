/*
 * Fills one row of the body map list for a skin condition. The row shows a date or date range, its
 * description, and either a known location (name, clinical text, front or back side, numbered
 * indicator) or an unknown-location placeholder. bind must be called with the host, the condition
 * and its location before the row is used. Clicking the row opens the condition's details screen
 * through the host with a scale-up animation. Every bind overwrites each text, colour and
 * visibility, because recycled rows would otherwise keep an earlier row's values.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import app.util.DateFormats;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.ActivityHost;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.SkinCondition;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileIntent;

/**
 * View holder for a skin condition in the body map list.
 */
public class BodyMapListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view once, and used for colour lookups and for building the details
     * intent.
     */
    private final Context context;
    private SkinCondition skinCondition;
    private SkinConditionLocation skinConditionLocation;
    /**
     * The host that starts the details screen, so the result returns to it.
     */
    private ActivityHost callback;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.body_map_list_indicator)
    TextView indicator;

    @BindView(R.id.location_clinical)
    TextView locationClinical;

    @BindView(R.id.location_name)
    TextView locationName;

    @BindView(R.id.location_position)
    TextView locationPosition;

    @BindView(R.id.location_unknown)
    TextView locationUnknown;

    public BodyMapListViewHolder(View itemView, ClientProfileIntent clientProfile) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    /**
     * Builds the date text from the start date, then appends " - " and the finish date only for
     * archived conditions that have one. An active condition with a start date shows just that
     * date. An archived one with both dates shows "start - finish". An archived one with only a
     * finish date shows " - finish".
     */
    private void bindDate() {
        String value = "";

        if (skinCondition.getStartOn() != null) {
            value = TimeAdapter.formatDate(skinCondition.getStartOn(), DateFormats.slashDate);
        }

        if (skinCondition.isArchived() && (skinCondition.getFinishOn() != null)) {
            value += " - " + TimeAdapter.formatDate(skinCondition.getFinishOn(), DateFormats.slashDate);
        }

        date.setText(value);
    }

    private void bindKnownLocation() {
        locationName.setTextColor(ContextCompat.getColor(context, R.color.title_finished));
        locationName.setText(skinConditionLocation.getOffsetY());
        locationClinical.setText(skinConditionLocation.getWidth());
        // Hides the unknown-location label that a recycled row may have made visible.
        locationUnknown.setVisibility(View.GONE);
        bindLocationDetails();
    }

    private void bindLocation(SkinConditionLocation location) {
        skinConditionLocation = location;

        // A location that reports enabled is shown with the unknown placeholder. Any other
        // location is shown with its known details.
        if (location.isEnabled()) {
            bindUnknownLocation();
        }
        else {
            bindKnownLocation();
        }
    }

    private void bindLocationDetails() {
        // Shows which side of the body the location is on, and puts the location's rotation value
        // in the indicator circle.
        int position = skinConditionLocation.isFrontVisible() ? R.string.Common_Front : R.string.Common_Back;
        locationPosition.setText(position);
        indicator.setText(String.valueOf(skinConditionLocation.getRotation()));

        // Archived conditions are styled first, so the highlight check is only consulted for
        // active ones.
        if (skinCondition.isArchived()) {
            locationPosition.setTextColor(ContextCompat.getColor(context, R.color.title_finished));
            indicator.setBackgroundResource(R.drawable.body_map_indicator_archived);
        }
        else if (isHighlighted()) {
            locationPosition.setTextColor(ContextCompat.getColor(context, R.color.title_basic));
            indicator.setBackgroundResource(R.drawable.body_map_indicator);
        }
        else {
            locationPosition.setTextColor(ContextCompat.getColor(context, R.color.title_finished));
            indicator.setBackgroundResource(R.drawable.body_map_indicator_inactive);
        }
    }

    private void bindUnknownLocation() {
        locationName.setText(R.string.Care_Task_LocationUnknown);
        locationName.setTextColor(ContextCompat.getColor(context, R.color.title_upcoming));
        // Clears the clinical and position text so a recycled row does not show another
        // condition's location.
        locationClinical.setText(null);
        locationPosition.setText(null);
        indicator.setText("?");
        indicator.setBackgroundResource(R.drawable.body_map_indicator_unknown);
        locationUnknown.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the host and the condition before the bind helpers run, because those helpers read
     * the fields.
     */
    public void bind(ActivityHost callback, SkinCondition skinCondition, SkinConditionLocation location) {
        this.callback = callback;
        this.skinCondition = skinCondition;

        bindDate();
        bindLocation(location);

        description.setText(skinCondition.getDescription());

        setItemClickListener();
    }

    private void onItemClick(View view) {
        // Animates the new screen growing from the row's own bounds. The details screen reports
        // back with request code 100.
        Bundle options = ActivityOptionsCompat.makeScaleUpAnimation(itemView, 0, 0, itemView.getWidth(), itemView.getHeight()).toBundle();
        callback.startActivityForResult(new BodyMapDetailsIntent(context, skinCondition.getId()), 100, options);
    }

    // Always fails with a NullPointerException.
    private boolean isHighlighted() {
        throw null;
    }

    private void setItemClickListener() {
        itemView.setOnClickListener(this::onItemClick);
    }
}

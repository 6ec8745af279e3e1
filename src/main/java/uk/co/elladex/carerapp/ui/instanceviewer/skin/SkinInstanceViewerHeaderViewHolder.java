/*
 * Header card for one skin-condition instance: location name, specific wound type, reference, and
 * a collapsible body map marking the location. The constructor binds the views, then calls bind.
 * Each bind refreshes the texts and the map side, and collapses the map if it was open. The
 * show/hide pill toggles the map and the background together, swaps the pill style, text and
 * tinted eye icon, and always sets the map's single indicator to the current location.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

import app.forms.ParameterValueFormatter;
import app.forms.StringUtils;

public class SkinInstanceViewerHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.skin_instance_viewer_list_item_show_hide_hight_holder)
    View showLocationHolder;
    @BindView(R.id.skin_instance_viewer_show_location_text)
    MyTextView showLocationText;
    @BindView(R.id.skin_instance_viewer_location)
    TextView locationName;
    @BindView(R.id.skin_instance_viewer_specific_type)
    TextView specificType;
    @BindView(R.id.skin_instance_viewer_instance_reference)
    TextView instanceRef;
    @BindView(R.id.skin_instance_viewer_visibility_icon)
    ImageView visibilityIcon;
    @BindView(R.id.skin_instance_viewer_banner_image)
    SkinInstanceImageView skinMap;
    @BindView(R.id.skin_map_background)
    View skinMapBackground;

    /**
     * Taken from the item view so drawables, colours and strings resolve for the right context.
     */
    private final Context context;
    private NourishInstance instance;
    private SkinConditionLocation location;
    private final ParameterValueFormatter translator;

    public SkinInstanceViewerHeaderViewHolder(View itemView, NourishInstance instance, SkinConditionLocation location, ParameterValueFormatter translator) {
        super(itemView);
        // Views must be bound before bind runs, since every bind step writes to them.
        ButterKnife.bind(this, itemView);

        this.context = itemView.getContext();
        this.translator = translator;

        bind(instance, location);
    }

    /**
     * Closed look: bordered pill, show-location text, dark text and a crossed-out eye icon.
     */
    private void showLocationHidden() {
        updateVisibilityIcon(false);
        showLocationHolder.setBackgroundResource(R.drawable.background_pill_border);
        showLocationText.setText(R.string.skins_show_location);
        showLocationText.setTextColor(ContextCompat.getColor(context, R.color.textDark));
    }

    /**
     * Needs instance and location already set by bind(). The map is turned to the side the
     * location is visible on, so a rebound holder does not keep the previous location's side.
     */
    private void bindLocationHeader() {
        locationName.setText(translator.lookup(location.getLabel()));

        if (!location.isFrontVisible()) {
            skinMap.setSide("back");
        } else {
            skinMap.setSide("front");
        }

        instanceRef.setText(instance.getReference());
    }

    /**
     * The eye icon is tinted purple when the map is shown and dark when it is hidden, matching the
     * pill text colour.
     */
    private void updateVisibilityIcon(boolean show) {
        Drawable d = ContextCompat.getDrawable(context, (show) ? R.drawable.ic_app_visibility : R.drawable.ic_app_visibility_off);
        DrawableCompat.setTint(d, ContextCompat.getColor(context, (show) ? R.color.nourish_purple : R.color.textDark));
        visibilityIcon.setImageDrawable(d);
    }

    /**
     * Uses the translated meta value only when the key exists and the value is non-empty;
     * otherwise a fixed fallback text is shown.
     */
    private void bindSpecificType() {
        if (instance.getMeta().containsKey("specific_type") && !StringUtils.isEmpty((CharSequence) instance.getMeta().get("specific_type"))) {
            String translatedType = translator.lookup(instance.getMeta().get("specific_type").toString());
            specificType.setText(translatedType);
        } else {
            specificType.setText("No wound type set");
        }
    }

    /**
     * Open look: filled pill, hide-location text and purple text, the reverse of
     * showLocationHidden.
     */
    private void showLocationShown() {
        updateVisibilityIcon(true);
        showLocationHolder.setBackgroundResource(R.drawable.background_pill);
        showLocationText.setText(R.string.skins_hide_location);
        showLocationText.setTextColor(ContextCompat.getColor(context, R.color.nourish_purple));
    }

    /**
     * Can be called again to rebind. Both fields are assigned before the two bind steps that read
     * them. A map left shown is hidden, as on a new holder, so it does not show the previous
     * location.
     */
    public void bind(NourishInstance instance, SkinConditionLocation location) {
        this.instance = instance;
        this.location = location;

        bindLocationHeader();
        bindSpecificType();
        if (skinMapBackground.getVisibility() == View.VISIBLE) {
            visibilityClicked(showLocationHolder);
        }
    }

    @OnClick(R.id.skin_instance_viewer_list_item_show_hide_hight_holder)
    public void visibilityClicked(View view) {
        // The background's visibility is the toggle state: GONE opens the map, and any other
        // value, including INVISIBLE, closes it. The clicked view itself is not read.
        if (skinMapBackground.getVisibility() == View.GONE) {
            skinMapBackground.setVisibility(View.VISIBLE);
            skinMap.setVisibility(View.VISIBLE);
            showLocationShown();
        } else {
            skinMapBackground.setVisibility(View.GONE);
            skinMap.setVisibility(View.GONE);
            showLocationHidden();
        }
        // The indicator list is rebuilt on every toggle, so it always holds exactly the current
        // location.
        ArrayList<SkinConditionLocation> locations = new ArrayList<>();
        locations.add(this.location);
        this.skinMap.setIndicatorLocations(locations);
    }
}

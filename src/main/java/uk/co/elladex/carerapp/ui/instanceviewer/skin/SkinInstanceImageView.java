/*
 * Draws the front or back body map for a skin condition and overlays numbered indicators for a
 * list of SkinConditionLocation entries. Each indicator is placed inside a ConstraintLayout by
 * bias values taken from the injected BodyLocationIndex, and the x value is mirrored when the
 * entry belongs to the other side. The side is held in the front flag, and a locationsShown flag
 * stops repeated list updates from redrawing until setSide clears it. There are two drawing paths:
 * setIndicatorLocations draws every entry, optionally adding an icon for selected ones, while
 * setIndicatorViewLocations draws only entries that belong to the current side.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import app.datasource.ComponentBuilder;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class SkinInstanceImageView extends ConstraintBaseView {
    private final Context context;
    @BindView(R.id.skin_instance_indicators)
    ConstraintLayout indicatorsContainer;
    @BindView(R.id.skin_instance_body_image)
    AppCompatImageView bodyMapImage;
    /**
     * Raw list whose items are cast to SkinConditionLocation when drawn; it keeps the last list
     * passed in so setSideAndRefresh can redraw it.
     */
    private List locations;
    private final int indicatorSize;
    private final int smallIndicatorSize;
    /**
     * Starts on the front side, so the front body image and front filtering apply until setSide is
     * called.
     */
    private boolean front = true;
    /**
     * True after a list has been drawn; while it stays true, later set*Locations calls only store
     * the new list.
     */
    private boolean locationsShown;

    @Inject
    BodyLocationIndex locationHelper;

    public SkinInstanceImageView(Context context) {
        this(context, null);
    }

    public SkinInstanceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinInstanceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Injection fills locationHelper here, before any indicator is drawn, because every
        // indicator position reads it.
        new ComponentBuilder().fetchData(context).handleSkinInstanceImageView(this);
        ButterKnife.bind(this);
        // getDimension returns pixels as a float, and the cast truncates it; for example, 40.6
        // becomes 40.
        indicatorSize = (int) getResources().getDimension(R.dimen.skin_indicator_size);
        smallIndicatorSize = (int) getResources().getDimension(R.dimen.skin_indicator_small_size);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.skin_instance_body_image_view;
    }

    public String getSide() {
        return front ? "front" : "back";
    }

    public boolean isFront() {
        return front;
    }

    /**
     * Only the first entry is checked: for a null or empty list, or when that entry is shown on
     * both sides, nothing is removed and false is returned; otherwise every child of the indicator
     * container is removed.
     */
    public boolean removeIndicatorsIfPresent() {
        if (locations == null || locations.size() <= 0 || ((SkinConditionLocation) locations.get(0)).isShownOnBoth()) {
            return false;
        }

        indicatorsContainer.removeAllViews();
        return true;
    }

    public void setSide(String side) {
        // Any value other than exactly "back", including null, selects the front side.
        front = !"back".equals(side);
        // Clearing the flag makes the next set*Locations call rebuild the indicators for the new
        // side.
        locationsShown = false;
        updateBodyImage();
    }

    public void setSideAndRefresh(String side) {
        setSide(side);
        // Redraws through the side-filtered path, never through addAllIndicators.
        if (locations != null) {
            setIndicatorViewLocations(locations);
        }
    }

    /**
     * Draws every entry with addIndicator, on either side, after clearing the old indicators; it
     * does nothing visible if a list is already shown.
     */
    public void setIndicatorLocations(List locations) {
        this.locations = locations;
        if (!locationsShown) {
            indicatorsContainer.removeAllViews();
            addAllIndicators();
        }
        locationsShown = true;
    }

    /**
     * Same guard as setIndicatorLocations, but draws through addIndicatorView, which hides entries
     * that belong to the other side.
     */
    public void setIndicatorViewLocations(List locations) {
        this.locations = locations;
        if (!locationsShown) {
            indicatorsContainer.removeAllViews();
            addAllIndicatorViews();
        }
        locationsShown = true;
    }

    private MyTextView createIndicatorView(SkinConditionLocation condition) {
        // On the front side an entry is shown if it is front-visible or shown on both; on the back
        // side it is shown if it is not front-visible or shown on both. Otherwise null is returned
        // and the caller adds nothing.
        if (front && (condition.isFrontVisible() || condition.isShownOnBoth()) ||
            !front && (!condition.isFrontVisible() || condition.isShownOnBoth())) {

            MyTextView indicator = new MyTextView(context);
            // The rotation value serves as both the label and the view id; a value of zero or
            // below leaves the indicator blank and without an id.
            if (condition.getRotation() > 0) {
                indicator.setText(String.valueOf(condition.getRotation()));
                indicator.setId(condition.getRotation());
            }
            return indicator;
        }
        return null;
    }

    /**
     * Throws ClassCastException if the list holds anything but SkinConditionLocation, and
     * NullPointerException if no list has been set.
     */
    protected void addAllIndicators() {
        for (Object item : locations) {
            SkinConditionLocation location = (SkinConditionLocation) item;
            addIndicator(location);
        }
    }

    private void addIndicator(SkinConditionLocation location) {
        // Entries for which isEnabled() returns true are skipped and get no indicator.
        if (location.isEnabled()) {
            return;
        }
        // Locations drawn on the opposite side are mirrored horizontally
        float horizontalAlignPercent = location.isFrontVisible() == front ? locationHelper.getXCoordinate(location) : 1 - locationHelper.getXCoordinate(location);
        // Example of the mirroring above: an x of 0.3 for a front-visible entry drawn while the
        // back is shown becomes 0.7, while y is used unchanged.
        float verticalAlignPercent = locationHelper.getYCoordinate(location);

        MyTextView indicator = new MyTextView(context);
        indicator.setBackgroundResource(location.isFrontVisible() ? R.drawable.skin_indicator : R.drawable.skin_indicator_purple);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(indicatorSize, indicatorSize);

        // Flipped entries shrink to the small size and replace the background chosen above with
        // the small drawable of the same colour.
        if (location.isFlipped()) {
            params.height = params.width = smallIndicatorSize;
            indicator.setBackgroundResource(location.isFrontVisible() ? R.drawable.skin_indicator_small : R.drawable.skin_indicator_small_purple);
        }

        // With all four edges tied to the parent, the biases place the indicator in the parent's
        // free space: 0 puts it at the left or top and 1 at the right or bottom.
        params.horizontalBias = horizontalAlignPercent;
        params.verticalBias = verticalAlignPercent;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        indicatorsContainer.addView(indicator, params);

        indicator.setGravity(Gravity.CENTER);
        indicator.setTextColor(ContextCompat.getColor(context,
                location.isFrontVisible() ? R.color.craterGold : R.color.ravenLight));

        // The id must be set for addIconIndicator to anchor to this indicator, so the icon is
        // added only after this step.
        if (location.getRotation() > 0) {
            indicator.setText(String.valueOf(location.getRotation()));
            indicator.setId(location.getRotation());
        }

        if (location.isSelected()) {
            addIconIndicator(location);
        }
    }

    private void addIconIndicator(SkinConditionLocation location) {
        ImageView iconIndicator = new ImageView(context);
        iconIndicator.setImageDrawable(ContextCompat.getDrawable(context,
                location.isFrontVisible() ? R.drawable.ic_added_icon_orange : R.drawable.ic_added_icon_purple));

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Anchored to the numbered indicator's top-left corner
        params.leftMargin = (int) (indicatorSize / 1.75);
        // Worked example: with indicatorSize 40, leftMargin is (int) 22.857 = 22 and topMargin is
        // -(40 / 4) = -10, so the icon sits slightly above the indicator's top edge.
        params.topMargin = -(indicatorSize / 4);
        // Both constraints point at the sibling whose id equals the rotation, which is the
        // indicator addIndicator has just added.
        params.leftToLeft = location.getRotation();
        params.topToTop = location.getRotation();

        indicatorsContainer.addView(iconIndicator, params);
    }

    protected void addAllIndicatorViews() {
        for (Object item : locations) {
            SkinConditionLocation location = (SkinConditionLocation) item;
            addIndicatorView(location);
        }
    }

    /**
     * Skips the same entries as addIndicator, then uses createIndicatorView to drop entries for
     * the other side; the layout params are built either way but are only used when a view exists.
     */
    private void addIndicatorView(SkinConditionLocation location) {
        if (location.isEnabled()) {
            return;
        }

        MyTextView indicator = createIndicatorView(location);
        ViewGroup.LayoutParams params = createIndicatorParams(location);
        if (indicator != null) {
            if (location.isFlipped()) {
                params.height = params.width = smallIndicatorSize;
                // The gold drawable is used only for a front-visible entry while the front is
                // shown; every other case, including both-sides entries seen from the back, uses
                // purple.
                indicator.setBackgroundResource(location.isFrontVisible() && front ? R.drawable.skin_indicator_small : R.drawable.skin_indicator_small_purple);
            } else {
                indicator.setBackgroundResource(location.isFrontVisible() && front ? R.drawable.skin_indicator : R.drawable.skin_indicator_purple);
            }

            indicatorsContainer.addView(indicator, params);

            indicator.setGravity(Gravity.CENTER);
            indicator.setTextColor(ContextCompat.getColor(context,
                location.isFrontVisible() ? R.color.craterGold : R.color.ravenLight));
        }
    }

    private ConstraintLayout.LayoutParams createIndicatorParams(SkinConditionLocation location) {
        // Uses the same mirroring as addIndicator, so both paths place an entry at the same spot.
        float horizontalAlignPercent = location.isFrontVisible() == front ?
            locationHelper.getXCoordinate(location) : 1 - locationHelper.getXCoordinate(location);
        float verticalAlignPercent = locationHelper.getYCoordinate(location);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(indicatorSize, indicatorSize);
        params.horizontalBias = horizontalAlignPercent;
        params.verticalBias = verticalAlignPercent;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

        return params;
    }

    private void updateBodyImage() {
        bodyMapImage.setImageResource(getBodyImageRes());
    }

    private int getBodyImageRes() {
        // Used only by setSide, so the image changes only on a side change; until then it is
        // whatever the layout sets.
        return front ? R.drawable.ic_female_calipers_front : R.drawable.ic_female_calipers_back;
    }
}

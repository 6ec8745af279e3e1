/*
 * A Chip that, when constructed, uses the main colour for its text and close icon over the default
 * chip background. applyAltStyle switches the text, background and close icon to the alternative
 * colours and can be called at any time after construction.
 */
package widget;

import android.content.Context;

import com.google.android.material.chip.Chip;

import uk.co.elladex.carerapp.R;

/**
 * Chip with the app's default colours and an alternative style
 */
public class TintedChip extends Chip {

    public TintedChip(Context context) {
        super(context);
        applyDefaultStyle();
    }

    private void applyDefaultStyle() {
        setTextColor(getResources().getColor(R.color.main));
        setChipBackgroundColorResource(R.color.default_chip_colour);
        setCloseIconTintResource(R.color.main);
    }

    /**
     * No method restores the default style once this has run.
     */
    public void applyAltStyle() {
        setTextColor(getResources().getColor(R.color.dark_slate_blue));
        setChipBackgroundColorResource(R.color.transparent_chip);
        setCloseIconTintResource(R.color.light_slate_grey);
    }
}

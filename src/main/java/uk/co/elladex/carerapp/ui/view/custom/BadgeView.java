/*
 * Text view that draws a coloured pill for one badge kind from a fixed set. The constructor first
 * injects its OrganisationTerms dependency, then reads an integer badge attribute and maps it to a
 * Badges constant. It then applies the text size, padding, centring and colours. setBadge can
 * switch the badge later at runtime. getBadgeText takes the DOLS label from OrganisationTerms and
 * every other label from string resources.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;

import androidx.core.content.ContextCompat;

import app.datasource.ComponentBuilder;

import javax.inject.Inject;

import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class BadgeView extends MyTextView {

  /**
   * Must be injected before applyStyle runs, since getBadgeText reads it for the DOLS badge during
   * construction.
   */
  @Inject
  OrganisationTerms textProvider;

  /**
   * Each constant pairs a label string resource with a background colour resource and a text
   * colour resource.
   */
  public enum Badges {
    RESPECT(R.string.end_of_life_section_title_respect, R.color.blue, R.color.white),
    DNACPR(R.string.end_of_life_section_title_dnacpr, R.color.green, R.color.black),
    DOLS(R.string.end_of_life_section_title_dols, R.color.red, R.color.white),
    AWI(R.string.end_of_life_section_title_awi, R.color.orange, R.color.white),
    COVID19(R.string.coded_entry_category_covid19, R.color.yellow, R.color.black),
    ABILITIES(R.string.coded_entry_category_ABILITIES, R.color.grey, R.color.white),
    ALLERGIES(R.string.coded_entry_category_ALLERGIES, R.color.pale_green, R.color.white),
    DIET(R.string.coded_entry_category_DIET, R.color.pink, R.color.black);

    private final
    @StringRes
    int text;
    private final
    @ColorRes
    int backgroundColour;
    private final
    @ColorRes
    int textColour;

    Badges(@StringRes int text, @ColorRes int backgroundColour, @ColorRes int textColour) {
      this.text = text;
      this.backgroundColour = backgroundColour;
      this.textColour = textColour;
    }

    public int getBackgroundColour() {
      return backgroundColour;
    }

    public int getText() {
      return text;
    }

    public int getTextColour() {
      return textColour;
    }
  }

  public BadgeView(Context context) {
    this(context, null);

  }

  public BadgeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    new ComponentBuilder().fetchData(context).handleBadgeView(this);
    applyStyle(parseBadge(attrs, defStyleAttr));
  }

  private Badges parseBadge(AttributeSet attrs, int defStyle) {
    // Reads the Badges styleable from the XML attributes and the default style. attrs is null when
    // the view is built in code, which leaves the attribute unset.
    TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.Badges, defStyle, 0);
    try {
      // Index 0 is the first attribute of the styleable. The value is -1 when the attribute is
      // absent.
      final int id = attributes.getInt(0, -1);
      // Attribute values do not follow the enum order. 3 maps to COVID19 and 7 maps to AWI, even
      // though AWI is declared fourth.
      switch (id) {
        case 0:
          return Badges.RESPECT;
        case 1:
          return Badges.DNACPR;
        case 2:
          return Badges.DOLS;
        case 3:
          return Badges.COVID19;
        case 4:
          return Badges.ABILITIES;
        case 5:
          return Badges.ALLERGIES;
        case 6:
          return Badges.DIET;
        case 7:
          return Badges.AWI;
      }
    } finally {
      // In finally so the TypedArray is recycled even when a case returns early.
      attributes.recycle();
    }
    // Reached for an absent or unknown value such as -1. setBadge then leaves the text and
    // background unchanged, while the size and padding are still applied.
    return null;
  }

  private void applyStyle(Badges badge) {
    final float resourceTextSize =
        getContext().getResources().getDimension(R.dimen.settings_key_color_size);
    // Truncated to int because padding takes whole pixels. Vertical padding is set to zero.
    final int padding =
        (int) getContext().getResources().getDimension(R.dimen.base_plus_half_margin);
    // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being scaled a
    // second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resourceTextSize);
    setPadding(padding, 0, padding, 0);
    setGravity(Gravity.CENTER);
    setBadge(badge);
  }

  public String getBadgeText(@NonNull Badges badge) {
    // Compared by string resource id, so only the DOLS constant takes this branch.
    if (R.string.end_of_life_section_title_dols == badge.getText()) {
      return textProvider.getDolsTermLabel();
    } else {
      return getContext().getString(badge.getText());
    }
  }

  public void setBadge(@Nullable Badges badge) {
    // A null badge is ignored and the current look is kept.
    if (badge != null) {
      setTextColor(ContextCompat.getColor(getContext(), badge.getTextColour()));
      setText(getBadgeText(badge));
      // mutate gives this view its own copy of the drawable, so setting a colour does not recolour
      // other views that share rounded_corners.
      GradientDrawable background =
          (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.rounded_corners)
              .mutate();
      background.setColor(ContextCompat.getColor(getContext(), badge.getBackgroundColour()));
      ViewCompat.setBackground(this, background);
    }
  }
}

/*
 * Maps a value's choice style to a colour int. colorFor unwraps a CoercedChoice from the value
 * and, when the choice has a style, looks that style up in a fixed table of hex colours; every
 * other case yields 0.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.graphics.Color;

import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.CoercedValue;

public abstract class ChoiceStyleColors
{
  public static int colorFor(final CoercedValue value)
  {
    int colour = 0;

    if (value.getValue() != null && value.getValue() instanceof CoercedChoice) {
      CoercedChoice choice = (CoercedChoice) value.getValue();

      if (choice.hasStyle())
      {
        colour = colorForStyle(colour, choice.getOptions().getStyle());
      }
    }

    return colour;
  }

  private static int parseHexColor(final String s)
  {
    return Color.parseColor(s);
  }

  private static int colorForStyle(final int colour, final String style)
  {
    // "default" and "black" share one colour. Styles outside the table leave the switch and return
    // the colour passed in, which colorFor always gives as 0.
    switch (style)
    {
      case "warning": return parseHexColor("#ff9444");
      case "minor": return parseHexColor("#f9db00");
      case "danger": return parseHexColor("#ff6169");
      case "success": return parseHexColor("#6dc278");
      case "default": // fall through
      case "black": return parseHexColor("#172b34");
    }

    return colour;
  }

}

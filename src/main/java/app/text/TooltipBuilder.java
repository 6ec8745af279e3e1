package app.text;

import android.widget.TextView;

public class TooltipBuilder {

  final TextView textView;

  private TooltipBuilder(TextView textView) {
    this.textView = textView;
  }

  /**
   * Creates an {@link Ellipsizer} for the given {@link TextView}.
   *
   * The {@code textView} parameter must not be null.
   */
  public static Ellipsizer forView(TextView textView) {
    Preconditions.checkArgument(textView != null, "TextView must not be null.");
    return new Ellipsizer(new TooltipBuilder(textView));
  }

  public static Ellipsizer from(TextView textView) {
    return forView(textView);
  }
}

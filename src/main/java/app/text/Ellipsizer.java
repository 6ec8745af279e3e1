/*
 * Holds the text and the limit set through its chained setters. display puts the full text in a
 * view and, after layout, asks a character or line strategy whether the text is too long. When it
 * is, the shortened text is kept and a click listener flips between the two versions. show,
 * attachToggle and toggleWith differ only in which view takes the click and which callbacks they
 * forward to.
 */
package app.text;

import android.view.View;
import android.widget.TextView;

import widget.ExpandCallback;

/**
 * Shortens the text of a {@link TextView} to a number of characters or lines and switches between
 * the short and the full text on a click. Built by {@link TooltipBuilder}; the limit is read once
 * the view has been laid out.
 */
public class Ellipsizer {

  private static final String ELLIPSIS = "...";

  private final TooltipBuilder builder;
  private String text = "";
  /**
   * Zero means the limit is in lines, and any positive value switches to characters.
   */
  private int maxChars;
  private int maxLines = 1;
  private String ellipsizedText;
  private boolean expanded;

  Ellipsizer(TooltipBuilder builder) {
    this.builder = builder;
  }

  public Ellipsizer text(String text) {
    this.text = text == null ? "" : text;
    return this;
  }

  public Ellipsizer withText(String text) {
    return text(text);
  }

  /**
   * Shortens to this many characters instead of lines.
   */
  public Ellipsizer withLimit(int maxChars) {
    // With both limits set, the last call wins: withLimit(40).lines(2) shortens to two lines,
    // while lines(2).withLimit(40) shortens to 40 characters.
    this.maxChars = maxChars;
    return this;
  }

  public Ellipsizer lines(int maxLines) {
    Preconditions.checkArgument(maxLines > 0, "maxLines must be positive.");
    this.maxLines = maxLines;
    // Clearing the character limit is what lets a later lines call take effect.
    this.maxChars = 0;
    return this;
  }

  public Ellipsizer withPosition(int maxLines) {
    return lines(maxLines);
  }

  public Ellipsizer hideText(int maxLines) {
    return lines(maxLines);
  }

  /**
   * Shows the text; when it is too long, shows it shortened and lets a click on the text view
   * switch between short and full.
   */
  public void show(final TextView view, final DocumentStep step) {
    display(view, view, new Toggle() {
      @Override
      public void onShortened() {
        step.onAppend();
      }

      @Override
      public void onFull() {
        step.onReplace();
      }
    });
  }

  public void showOn(TextView view, DocumentStep step) {
    show(view, step);
  }

  /**
   * As show, but the click goes on a separate toggle view, which stays hidden while the text fits.
   */
  public void attachToggle(final View toggle, final DocumentStep step) {
    // Shortens the builder's own text view, and only the click goes to the toggle.
    display(builder.textView, toggle, new Toggle() {
      @Override
      public void onShortened() {
        step.onFirstOption();
      }

      @Override
      public void onFull() {
        step.onSecondOption();
      }
    });
  }

  public void toggleWith(final View toggle, final ExpandCallback callback) {
    display(builder.textView, toggle, new Toggle() {
      @Override
      public void onShortened() {
        callback.onCollapsed();
      }

      @Override
      public void onFull() {
        callback.onExpanded();
      }
    });
  }

  private void display(final TextView view, final View clickTarget, final Toggle toggle) {
    // Starts as expanded, so the first switchText below flips to the short text.
    expanded = true;
    ellipsizedText = null;
    view.setText(text);
    // The strategy measures the laid-out view, which is ready only when this posted run comes
    // after layout.
    view.post(new Runnable() {
      @Override
      public void run() {
        EllipsizeStrategy strategy = maxChars > 0
            ? new CharCountEllipsizer(view, ELLIPSIS, maxChars)
            : new LineCountEllipsizer(view, ELLIPSIS, maxLines);
        if (!strategy.needsEllipsis()) {
          // Removes any listener left over from an earlier display of longer text.
          clickTarget.setOnClickListener(null);
          // In show the text view itself takes the click, so that view is never hidden.
          if (clickTarget != view) {
            clickTarget.setVisibility(View.GONE);
          }
          return;
        }
        // Worked out while the full text is in the view, then reused on every collapse.
        ellipsizedText = strategy.getEllipsizedText();
        clickTarget.setVisibility(View.VISIBLE);
        clickTarget.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            switchText(view, toggle);
          }
        });
        // Runs once straight away, so the view opens shortened and the callback hears onShortened
        // first.
        switchText(view, toggle);
      }
    });
  }

  private void switchText(TextView view, Toggle toggle) {
    expanded = !expanded;
    if (expanded) {
      view.setText(text);
      toggle.onFull();
    } else {
      view.setText(ellipsizedText);
      toggle.onShortened();
    }
  }

  private interface Toggle {
    void onShortened();

    void onFull();
  }
}

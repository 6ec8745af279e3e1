/*
 * Decides truncation by character count, keeping the first maxChars characters of the view's text
 * and appending the ellipsis.
 */
package app.text;

import android.widget.TextView;

class CharCountEllipsizer implements EllipsizeStrategy {

  private final TextView textView;
  private final String ellipsisText;
  private final int maxChars;

  CharCountEllipsizer(TextView textView, String ellipsisText, int maxChars) {
    this.textView = textView;
    this.ellipsisText = ellipsisText;
    this.maxChars = maxChars;
  }

  @Override
  public String getEllipsizedText() {
    final CharSequence fullText = textView.getText();
    return fullText.subSequence(0, maxChars) + ellipsisText;
  }

  @Override
  public boolean needsEllipsis() {
    // With maxChars 10 and a 3-char ellipsis, 14 chars gives 11 > 10 and truncates, while 13 chars
    // does not.
    return textView.length() - ellipsisText.length() > maxChars;
  }
}

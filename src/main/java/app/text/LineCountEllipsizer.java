/*
 * Decides truncation by line count, using the view's laid-out text and cutting at the end of the
 * last allowed line.
 */
package app.text;

import android.widget.TextView;

class LineCountEllipsizer implements EllipsizeStrategy {

    private final TextView textView;
    private final String ellipsisText;
    private final int maxLines;

    LineCountEllipsizer(TextView textView, String ellipsisText, int maxLines) {
        this.textView = textView;
        this.ellipsisText = ellipsisText;
        this.maxLines = maxLines;
    }

    @Override
    public String getEllipsizedText() {
        // This needs a non-null layout. The result ends where line maxLines ends, with its last
        // characters replaced by the ellipsis so the length stays the same.
        final int ellipsisEnd = textView.getLayout().getLineEnd(maxLines - 1);
        final CharSequence fullText = textView.getText();
        return fullText.subSequence(0, ellipsisEnd - ellipsisText.length()) + ellipsisText;
    }

    @Override
    public boolean needsEllipsis() {
        return textView.getLineCount() > maxLines;
    }
}

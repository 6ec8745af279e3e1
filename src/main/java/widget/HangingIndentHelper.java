/*
 * Indents the opening lines of a TextView so its text clears an icon placed beside it.
 * applyHangingIndent measures the icon and adds the interactionIndent dimension. It then replaces
 * the view's text with a trimmed copy that carries one HangingIndentSpan over the whole string.
 * The span reports that indent for the first lineCount lines and zero for the rest, and it draws
 * nothing in the margin.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import uk.co.elladex.carerapp.R;

public abstract class HangingIndentHelper {

    /**
     * Measures the icon against the default display's pixel size and returns its measured width.
     */
    private static int measureViewWidth(Context context, View iconView) {
        int iconWidth = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService((Context.WINDOW_SERVICE));
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);

        iconView.measure(metrics.widthPixels, metrics.heightPixels);
        iconWidth = iconView.getMeasuredWidth();

        return iconWidth;
    }

    private static SpannableString createHangingSpan(TextView textView, int lineCount, int offset) {
        // The text is trimmed and rebuilt as plain text, so leading and trailing whitespace and
        // any existing spans are dropped.
        String text = textView.getText().toString().trim();
        SpannableString hangingSpan = new SpannableString(text);

        hangingSpan.setSpan(new HangingIndentSpan(lineCount, offset), 0, hangingSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return hangingSpan;
    }

    /*
     * Indents the first lineCount lines of the given text view by the icon's width plus a margin
     */
    public static void applyHangingIndent(View iconView, TextView textView, int lineCount) {
        Context con = textView.getContext();
        // For example, an icon measuring 48px with an interactionIndent of 8px gives a 56px
        // indent.
        int indentWidth = measureViewWidth(con, iconView) + (int) con.getResources().getDimension(R.dimen.interactionIndent);
        textView.setText(createHangingSpan(textView, lineCount, indentWidth));
    }

    private static class HangingIndentSpan implements LeadingMarginSpan.LeadingMarginSpan2 {

        private int indent;
        private int lineCount;

        HangingIndentSpan(int lines, int indent) {
            this.indent = indent;
            this.lineCount = lines;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                      CharSequence text, int start, int end, boolean first, Layout layout) {
        }

        @Override
        public int getLeadingMargin(boolean first) {
            // Android passes first as true for the first getLeadingMarginLineCount lines of the
            // paragraph, so only those lines get the indent.
            return (first) ? indent : 0;
        }

        @Override
        public int getLeadingMarginLineCount() {
            return lineCount;
        }
    }
}

/*
 * Adds a coloured, underlined status word, the lower-cased added or replaced string resource, to a
 * text view when a document step reports an append or a replace. createCallback hands out the
 * DocumentStep whose two events both route into appendText. With no base builder, the word is
 * tacked onto the view's current text. With a base builder and line limit, the view is rebuilt
 * from that base, cut to the limit on appends, and the word goes on a new line.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.text.DocumentStep;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Parameter;

public class ContextDescriptionBuilder {
    private final Context context;
    private final TextView textView;
    private final Parameter parameter;
    private final SpannableStringBuilder builder;
    private final int lineLimit;

    /**
     * Leaves builder null, so appendText takes the append-to-current-text path and lineLimit is
     * never read.
     */
    public ContextDescriptionBuilder(Context context, TextView textView, Parameter parameter) {
        this.context = context;
        this.textView = textView;
        this.parameter = parameter;
        builder = null;
        lineLimit = 0;
    }

    public ContextDescriptionBuilder(Context context, TextView textView, Parameter parameter, SpannableStringBuilder builder, int lineLimit) {
        this.context = context;
        this.textView = textView;
        this.parameter = parameter;
        this.builder = builder;
        this.lineLimit = lineLimit;
    }

    private void appendText(String value, boolean isReplace) {
        SpannableStringBuilder builderDefault = builder;

        if (textView == null) {
            return;
        }

        int color = ContextCompat.getColor(context, hasHighlightColor() ? R.color.customized_dark_blue : R.color.blue_pebble_dash);
        ForegroundColorSpan blueForegroundColorSpan = new ForegroundColorSpan(color);

        if (builderDefault == null) {
            // Concatenation yields a plain String, so spans already on the view are dropped. The
            // colour runs from the old text length and so covers the separating space, while the
            // underline covers only the value. Repeated calls keep extending the view's text.
            Spannable spannable = new SpannableString(textView.getText() + " " + value);
            spannable.setSpan(blueForegroundColorSpan, textView.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new UnderlineSpan(), spannable.length() - value.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        } else {
            // Works on a copy of the final builder field, so each call restarts from the same base
            // text and the word does not pile up across calls. The colour covers the newline and
            // value, and the underline covers only the value.
            builderDefault = new SpannableStringBuilder(builder);
            if (!isReplace)
                replaceExpansion(builderDefault);
            builderDefault.append("\n" + value);
            Spannable spannable = new SpannableString(builderDefault);
            spannable.setSpan(blueForegroundColorSpan, spannable.length() - ("\n" + value).length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new UnderlineSpan(), spannable.length() - value.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        }
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Cuts the text to its first lineLimit lines. Example: three lines ab, cd, ef (length 8) with
     * limit 2 sum to 3+3=6, minus 1 gives 5, leaving ab and cd. Two lines ab, cd (length 5) with
     * limit 5 also give 5, which is not below the length, so nothing is cut.
     */
    private void replaceExpansion(SpannableStringBuilder spannableStringBuilder) {
        String body = spannableStringBuilder.toString();
        String[] lines = body.split("\\n");
        int expansionIndex = 0;
        for (int i = 0; i < lines.length && i < lineLimit; i++) {
            expansionIndex += lines[i].length() + 1;
        }
        expansionIndex--;// removing new line char from index
        if (expansionIndex < spannableStringBuilder.length())
            spannableStringBuilder.replace(expansionIndex, spannableStringBuilder.length(), "");
    }

    /**
     * True only for read-only text whose config background_color is exactly the string #66cccc,
     * compared case-sensitively. It selects customized_dark_blue instead of blue_pebble_dash.
     */
    private boolean hasHighlightColor() {
        return parameter != null && parameter.isReadOnlyTextType() && parameter.getConfig() != null
                && parameter.getConfig().get("background_color") instanceof String
                && parameter.getConfig().get("background_color").toString().equals("#66cccc");
    }

    public DocumentStep createCallback() {
        return new DocumentStep() {
            @Override
            public void onAppend() {
                appendText(context.getString(R.string.added).toLowerCase(), false);
            }

            @Override
            public void onReplace() {
                appendText(context.getString(R.string.replaced).toLowerCase(), true);
            }
        };
    }
}

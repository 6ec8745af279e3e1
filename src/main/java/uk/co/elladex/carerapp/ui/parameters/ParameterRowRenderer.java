/*
 * Builds row views for parameter values and appends them to a LinearLayout. addParameterView looks
 * up a ParameterModel for the value's type in the renderers map and takes its display text; if
 * there is no model or the text is empty, nothing is added. It then picks a number, instance,
 * signature or table-row layout from the type and coerced value. Each builder inflates a layout
 * and fills its children by id through the shared helpers, so those layouts must contain the ids
 * each helper looks up.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;

import androidx.core.graphics.drawable.DrawableCompat;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.CoercedMultiValue;
import uk.co.elladex.carerapp.data.model.CoercedPersonPickerValue;
import uk.co.elladex.carerapp.data.model.CoercedValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.data.model.instance.skin.CoercedSkinInstanceValue;

import org.apache.commons.collections4.CollectionUtils;

import app.forms.ParameterValueFormatter;
import app.forms.StringUtils;

import styling.LabelStyler;

import app.parametervalues.ParameterModel;

public class ParameterRowRenderer {
    private final Context context;
    /**
     * Keyed by parameter type string; lookups cast each value to ParameterModel.
     */
    private final Map renderers;
    private final ParameterValueFormatter formatter;

    public ParameterRowRenderer(Context context, Map renderers, ParameterValueFormatter formatter) {
        this.context = context;
        this.renderers = renderers;
        this.formatter = formatter;
    }

    /**
     * The coerced value must be non-null, since the tint colour and the value label both read it.
     */
    private View createNumberRow(String parameterName, ParameterValue2 parameterValue, String accessibleText, String metricUnit, boolean elide, boolean includeDivider, boolean useSmallFontSize) {
        final View root = View.inflate(this.context, R.layout.renderer_number, null);
        applyDisplayOptions(root, elide, includeDivider, useSmallFontSize);
        ImageView icon = (ImageView) root.findViewById(R.id.icon);
        // mutate() gives this icon its own drawable state, so the tint does not spread to other
        // views that share the same drawable resource.
        Drawable drawable = icon.getDrawable().mutate();
        DrawableCompat.setTint(drawable, ChoiceStyleColors.colorFor(parameterValue.getCoercedValue()));
        setTitle(root, parameterName, metricUnit);
        setValueText(root, accessibleText);
        setValueLabel(root, parameterValue.getCoercedValue());
        return root;
    }

    /**
     * With a null coerced value the layout is returned with none of its texts set.
     */
    private View createInstanceRow(String parameterName, ParameterValue2 parameterValue) {
        final View root = View.inflate(this.context, R.layout.renderer_instance, null);
        if (parameterValue.getCoercedValue() != null) {
            CoercedSkinInstanceValue instane = (CoercedSkinInstanceValue) parameterValue.getCoercedValue().getValue(CoercedSkinInstanceValue.class);
            final TextView name = root.findViewById(R.id.title);
            final TextView location = root.findViewById(R.id.location);
            final TextView type = root.findViewById(R.id.type);
            name.setText(parameterName);
            location.setText(formatter.format(instane.getMetadata().getLocation()));
            type.setText(formatter.format(instane.getMetadata().getSpecificType()));
        }
        return root;
    }

    /**
     * The bold span runs from the start to the first colon. For name "Sign" and text "Jo" the text
     * is "Sign:Jo" and characters 0 to 4 are bold. A colon inside the name ends the bold part
     * early.
     */
    private View createSignatureRow(String parameterName, String accessibleText) {
        final View root = View.inflate(this.context, R.layout.renderer_signature, null);
        String text = parameterName + ":" + accessibleText;
        TextView value = root.findViewById(R.id.value);
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(text);
        spanTxt.setSpan(new StyleSpan(Typeface.BOLD), 0, text.indexOf(':'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        value.setText(spanTxt);
        return root;
    }

    private void styleLabels(View root) {
        TextView title = root.findViewById(R.id.title);
        TextView value = root.findViewById(R.id.value);
        LabelStyler.apply(title, value, Typeface.BOLD);
    }

    /**
     * Replaces the value view's layout params with wrap_content in both directions (-2) and a
     * single BELOW-title rule, dropping any rules the layout file gave it.
     */
    private void alignValueBelowLabel(View root) {
        TextView valueView = root.findViewById(R.id.value);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.title);
        valueView.setLayoutParams(layoutParams);
    }

    /**
     * The default is a bare ":". A CoercedChoice with a label "High" gives ": High". A choice with
     * no label, or any other value, keeps the colon alone.
     */
    private void setValueLabel(View root, CoercedValue coercedValue) {
        TextView title = root.findViewById(R.id.value_label);
        title.setText(":");
        if (coercedValue.getValue() != null && coercedValue.getValue() instanceof CoercedChoice) {
            String label = ((CoercedChoice) coercedValue.getValue()).getLabel();
            if (label != null) {
                title.setText(String.format(": %s", label));
            }
        }
    }

    /**
     * A unit is added in brackets: name "Weight " with unit "kg" gives "Weight (kg)". The bold
     * span covers only the trimmed name (0 to 6), so the unit stays regular. Width specifiers %1s
     * and %2s only set a minimum width and do not change non-empty text.
     */
    private void setTitle(View root, String parameterName, String metricUnit) {
        TextView title = root.findViewById(R.id.title);
        SpannableString titleSpannable;
        if (StringUtils.isNotEmpty(metricUnit)) {
            String fullHeading = String.format("%1s (%2s)", parameterName.trim(), metricUnit);
            titleSpannable = new SpannableString(fullHeading);
        } else {
            titleSpannable = new SpannableString(parameterName.trim());
        }

        titleSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, parameterName.trim().length(), 0);
        title.setText(titleSpannable);
    }

    private void setValueText(View root, String value) {
        TextView valueView = root.findViewById(R.id.value);
        valueView.setText(value);
    }

    /**
     * Each option changes the layout only when set. The divider's own layout visibility is kept
     * unless includeDivider is false.
     */
    private void applyDisplayOptions(View root, boolean elide, boolean includeDivider, boolean useSmallFontSize) {
        TextView title = root.findViewById(R.id.title);
        TextView valueView = root.findViewById(R.id.value);
        View divider = root.findViewById(R.id.renderer_divider);
        if (elide) {
            title.setMaxLines(1);
            title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            valueView.setMaxLines(1);
            valueView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }

        if (useSmallFontSize) {
            // getDimensionPixelSize already returns pixels, so the size is applied with
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.text_small));
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.text_small));
        }

        if (!includeDivider) {
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * List-like types (multi, combined_multi_search, person_picker, single_selector_search) put
     * the value on its own line under the title with no colon. Other types show ": text" inline
     * and go through LabelStyler. parameterType must be non-null, since equals is called on it.
     */
    public View createParameterRow(String parameterName, String accessibleText, String metricUnit, boolean elide, boolean includeDivider, boolean useSmallFontSize, String parameterType) {
        final View root = View.inflate(this.context, R.layout.renderer_table_row, null);
        applyDisplayOptions(root, elide, includeDivider, useSmallFontSize);
        setTitle(root, parameterName, metricUnit);
        if (parameterType.equals("multi") || parameterType.equals("combined_multi_search") || parameterType.equals("person_picker") || parameterType.equals("single_selector_search")) {
            setValueText(root, accessibleText);
            alignValueBelowLabel(root);
        } else {
            setValueText(root, String.format(": %s", accessibleText));
            styleLabels(root);
        }

        return root;
    }

    public void addParameterView(LinearLayout container, String parameterName, ParameterValue2 parameterValue, String metricUnit, boolean elide, boolean showDivider, boolean useSmallFont){
        // An unregistered type adds nothing.
        ParameterModel accessor = (ParameterModel) this.renderers.get(parameterValue.getType());
        if(accessor == null) {
            return;
        }
        String accessibleText = accessor.create(parameterValue).value();
        if(!StringUtils.isNotEmpty(accessibleText)) {
            return;
        }
        // Only styled numbers get the tinted icon layout.
        if(parameterValue.isStyled() && "number".equals(parameterValue.getType())) {
            container.addView(createNumberRow(parameterName, parameterValue, accessibleText, metricUnit, elide, showDivider, useSmallFont));
        } else if (!"multi".equals(parameterValue.getType()) && !"single_selector_search".equals(parameterValue.getType()) && !"combined_multi_search".equals(parameterValue.getType()) || parameterValue.getCoercedValue() == null || !CollectionUtils.isNotEmpty(((CoercedMultiValue) parameterValue.getCoercedValue().getValue(CoercedMultiValue.class)).getValues()) && !CollectionUtils.isNotEmpty(((CoercedMultiValue) parameterValue.getCoercedValue().getValue(CoercedMultiValue.class)).getRemovedValues())) {
            // A person picker with values is never elided, so every name can show on the lines
            // below the title.
            if ("person_picker".equals(parameterValue.getType()) && parameterValue.getCoercedValue() != null && CollectionUtils.isNotEmpty(((CoercedPersonPickerValue) parameterValue.getCoercedValue().getValue(CoercedPersonPickerValue.class)).getValues())) {
                container.addView(createParameterRow(parameterName, accessibleText, metricUnit, false, showDivider, useSmallFont, parameterValue.getType()));
            } else if ("nourish_instance".equals(parameterValue.getType()) && parameterValue.getCoercedValue() != null) {
                container.addView(this.createInstanceRow(parameterName, parameterValue));
            } else if ("signature".equals(parameterValue.getType()) && parameterValue.getCoercedValue() != null) {
                container.addView(this.createSignatureRow(parameterName, accessibleText));
            } else {
                // This is the only generic-row path that passes the caller's elide flag through.
                container.addView(createParameterRow(parameterName, accessibleText, metricUnit, elide, showDivider, useSmallFont, parameterValue.getType()));
            }
        } else {
            // Multi-select values holding selected or removed entries are never elided
            container.addView(createParameterRow(parameterName, accessibleText, metricUnit, false, showDivider, useSmallFont, parameterValue.getType()));
        }
    }

    /**
     * Returns the map held by this renderer, not a copy, so changes to it alter later lookups.
     */
    public Map getRenderers() {
        return renderers;
    }
}

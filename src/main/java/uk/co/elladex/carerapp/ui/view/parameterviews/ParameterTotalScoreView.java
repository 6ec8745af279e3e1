/*
 * Shows a read-only total score as text over a tinted badge. setupView reads the primitive value
 * as a Double and formats it, taking the tint from ChoiceStyleColors for the coerced value; a null
 * total clears the text and makes the tint transparent. Clicks and value population do nothing.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;

import java.text.DecimalFormat;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.parameters.ChoiceStyleColors;

public class ParameterTotalScoreView extends ParameterView {

    @BindView(R.id.value_text) TextView valueView;
    @BindView(R.id.score_background) ImageView scoreBackground;

    public ParameterTotalScoreView(Context context, boolean forEditing) {
        super(context, forEditing);
    }

    @Override protected void populateValue(ParameterValue2 value) {

    }

    @Override protected void onParameterClicked() {

    }

    @Override protected int getLayoutRes() {
        return R.layout.parameter_view_total_score;
    }

    @Override protected void setupView(ParameterValue2 value) {

        // The primitive value must be a Double or null; any other type throws ClassCastException
        // here.
        Double totalScore = (Double) value.primitiveValue();

        if (totalScore != null) {
            // Uses the default locale pattern; with the separator not forced, 12.0 prints "12" and
            // 12.5 prints "12.5".
            DecimalFormat decimalFormatter = new DecimalFormat();
            decimalFormatter.setDecimalSeparatorAlwaysShown(false);

            valueView.setText(decimalFormatter.format(totalScore));
            // mutate gives this badge its own drawable state, so the tint does not change other
            // views sharing that drawable.
            DrawableCompat.setTint(
                    scoreBackground.getDrawable().mutate(),
                    ChoiceStyleColors.colorFor(value.getCoercedValue())
            );
        } else {
            valueView.setText("");
            DrawableCompat.setTint(scoreBackground.getDrawable().mutate(), Color.TRANSPARENT);
        }
    }
}

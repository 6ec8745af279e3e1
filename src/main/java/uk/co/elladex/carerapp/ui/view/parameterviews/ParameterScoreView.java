/*
 * Shows a circular badge with a whole-number score for numeric parameters. showScore hides the
 * view, keeping its space, when the parameter is not numeric or the value is blank. Otherwise it
 * parses the value as a double and tints the badge: assessment parameters get one of four colours
 * by score, others always get the primary colour.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.ui.view.custom.BaseComponentView;

import app.forms.StringUtils;

public class ParameterScoreView extends BaseComponentView {

    @BindView(R.id.badge)
    ImageView circleView;

    @BindView(R.id.score_display)
    TextView scoreView;

    public ParameterScoreView(Context context) {
        this(context, null);
    }

    public ParameterScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParameterScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.parameter_view_score;
    }

    /**
     * True only for number-type parameters whose value has non-blank text; null and empty values
     * fail this check.
     */
    private boolean isValidNumeric(Parameter parameter, Object value) {
        return parameter.isNumberType() && StringUtils.hasNonBlankText(value);
    }

    public void showScore(Parameter parameter, Object value) {

        if (!isValidNumeric(parameter, value)) {
            setVisibility(INVISIBLE);
            return;
        }

        // A value whose text is non-blank but not a number passes the check above and makes
        // parseDouble throw NumberFormatException.
        Double score = Double.parseDouble(value.toString());

        // Only exact scores 0, 1 and 2 get their own colours; any other value falls through to
        // red. For example 2.0 is orange, while 1.5 or 3.0 is red.
        if (parameter.isAssessment()) {
            if (score == 0) {
                circleView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            } else if (score == 1) {
                circleView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorLightBlue));
            } else if (score == 2) {
                circleView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorOrange));
            } else {
                circleView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorRed));
            }
        } else {
            circleView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        // intValue truncates toward zero, so 2.7 shows "2" while its colour, chosen from 2.7, is
        // red.
        scoreView.setText(String.valueOf(score.intValue()));
        setVisibility(View.VISIBLE);
    }
}

/*
 * Shows one pupil-size option. bind labels it with the choice label followed by the parameter's
 * unit, scales the image to a multiple of a base dimension taken from the choice value, and tints
 * it one colour when selected and another otherwise. All three steps run on each bind, so a
 * recycled view fully reflects its new choice.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.ui.view.custom.BaseComponentView;

public class PupilSizeView extends BaseComponentView
{

    @BindView(R.id.pupils_view)
    ImageView pupilView;
    @BindView(R.id.pupils_label_view)
    TextView labelView;


    public PupilSizeView(final Context context)
    {
        this(context, null);
    }

    public PupilSizeView(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PupilSizeView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutRes()
    {
        return R.layout.view_pupil_size;
    }


    public void bind(final Parameter parameter, final CoercedChoice choice, final CoercedChoice selected)
    {
        // Example: the label "4" with the unit "mm" shows as "4mm", with no space between them.
        labelView.setText(String.format("%s%s", choice.getLabel(), parameter.getUnit()));
        applySize(choice);
        applySelectionColor(choice, selected);
    }

    private void applySize(final CoercedChoice choice)
    {
        // The choice value must be a Double, and its integer part multiplies the base size.
        // Example: with a 10 px base, a value of 3.0 gives a 30 px square, and 3.5 also gives 30
        // px because intValue truncates; any value below 1 gives 0 px.
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.minimum_pupil_size);
        ViewGroup.LayoutParams params = pupilView.getLayoutParams();
        params.width = (size * ((Double) choice.getValue()).intValue());
        params.height = (size * ((Double) choice.getValue()).intValue());
        pupilView.setLayoutParams(params);
    }

    private void applySelectionColor(final CoercedChoice choice, final CoercedChoice selected)
    {
        // A null selection never matches, so in that case every option gets the unselected tint.
        if (choice.equals(selected))
        {
            pupilView.setColorFilter(ContextCompat.getColor(getContext(), R.color.primary_color));
        }
        else
        {
            pupilView.setColorFilter(ContextCompat.getColor(getContext(), R.color.top_level_task_text_color));
        }
    }

}

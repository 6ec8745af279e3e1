/*
 * A parameter view that lets the user pick a pupil size from a four-column grid of images.
 * setupView reads the current choice, builds the option list without any placeholder, and passes
 * both to a PupilSizeAdapter. The adapter's callback writes the tapped choice straight into the
 * parameter value. populateValue only notifies listeners, because that callback has already
 * updated the value.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

public class ParameterPupilSizeView extends ParameterView
{

    @BindView(R.id.parameter_pupils_container)
    RecyclerView pupilSizesContainerView;


    ParameterChoices choiceHelper;

    public ParameterPupilSizeView(final Context context, final boolean forEditing)
    {
        super(context, forEditing);

        // Uses the container field, so it must already be set by the time super returns.
        pupilSizesContainerView.setLayoutManager(new GridLayoutManager(context, 4));

        // choiceHelper is set only from this point on, and setupView depends on it.
        getViewComponent().handleParameterPupilSizeView(this);
    }


    @Override
    protected int getLayoutRes()
    {
        return R.layout.parameter_view_pupil_sizes;
    }

    @Override
    protected void onParameterClicked()
    {

    }


    @Override
    protected void populateValue(final ParameterValue2 value)
    {
        notifyListeners();
    }


    @Override
    protected void setupView(final ParameterValue2 value)
    {
        CoercedChoice selectedChoice = choiceHelper.getChoice(value);
        // Both flags are false, so no placeholder entry is added; only the selected choice is
        // appended, and only if it is missing from the options.
        List        choices        = choiceHelper.buildChoiceListWithOptions(selectedChoice, getParameter().getMultipleChoices(), false, false);

        Context context = getContext();

        PupilSizeAdapter pupilsAdapter = new PupilSizeAdapter(
                context,
                choice -> value.setCoercedValue(choice),
                getParameter(),
                selectedChoice,
                forEditing
        );

        pupilSizesContainerView.setAdapter(pupilsAdapter);
        // The adapter is attached while its list is still empty; setChoices then fills it and
        // notifies it so the items are drawn.
        pupilsAdapter.setChoices(choices);
    }

}

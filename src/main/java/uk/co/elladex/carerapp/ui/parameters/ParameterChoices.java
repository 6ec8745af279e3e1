/*
 * Helps single-choice parameters. It reads the current choice from a parameter value, builds the
 * list of options a picker shows (with a placeholder entry at the top when needed), and writes a
 * picked choice back. Placeholder labels come from string resources, and selectChoice recognises
 * placeholders by comparing labels against those same strings, so the two must stay in step.
 * isTrivialChoiceSet decides when a short set can leave out the no-selection entry.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.CoercedValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

import app.forms.StringUtils;

public class ParameterChoices
{

    /**
     * Returns true when the label is not blank.
     */
    private static boolean hasBlankLabel(final CoercedChoice choice)
    {
        return StringUtils.isNotBlankText(choice.getLabel());
    }

    /**
     * Reached in isTrivialChoiceSet only for choices that passed hasBlankLabel. Returns true when
     * the label is longer than 12 characters or when a description is present.
     */
    private static boolean isLongOrBlank(final CoercedChoice choice)
    {
        return (choice.getLabel().length() > 12 ||
            StringUtils.isNotBlankText(choice.getDescription()));
    }

    /**
     * Returns true when the collection is non-null, has at most three entries, and none of them
     * has both a non-blank label and either a label over 12 characters or a non-blank description.
     * Examples: "Yes" and "No" with no descriptions is trivial; a set containing one 13-character
     * label is not; four short labels are not; null returns false.
     */
    public static boolean isTrivialChoiceSet(final Collection choices)
    {
        return choices != null && choices.size() <= 3 &&
                ((List) com.annimon.stream.Stream.of(choices)
                .filter  (choice -> hasBlankLabel((CoercedChoice) choice))
                .filter  (choice -> isLongOrBlank((CoercedChoice) choice))
                .collect (com.annimon.stream.Collectors.toList()))
                .size() == 0;
    }


    private final Resources resources;


    public ParameterChoices(final Context context)
    {
        resources = context.getResources();
    }


    /**
     * Treats a blank string held as the value as no selection. getChoice calls this only after its
     * null check.
     */
    private boolean hasBlankStringValue(final ParameterValue2 parameterValue)
    {
        Object value = parameterValue.getCoercedValue().getValue();
        return value instanceof String && StringUtils.isBlankText((String) value);
    }

    /**
     * Returns null when there is no coerced value or when it holds a blank string. Otherwise the
     * held value is cast to CoercedChoice, so any other type throws ClassCastException.
     */
    public CoercedChoice getChoice(final ParameterValue2 parameterValue)
    {
        CoercedValue value = parameterValue.getCoercedValue();

        return
                value == null || hasBlankStringValue(parameterValue)
                        ? null
                        : (CoercedChoice) value.getValue();
    }


    public List buildChoiceList(
            final CoercedChoice     selectedChoice,
            final Collection        choices,
            final boolean           emptyChoiceRequired)
    {
        return buildChoiceListWithOptions(selectedChoice, choices, emptyChoiceRequired, true);
    }

    public List buildChoiceListWithOptions(
            final CoercedChoice     selectedChoice,
            final Collection        choices,
            final boolean           emptyChoiceRequired,
            final boolean           includeNoneOption)
    {
        // Copies the collection so the caller's one is left unchanged. A selected choice that is
        // not among the options is appended at the end, so the current value can still be shown.
        List choiceList = new ArrayList<>(choices);

        if (
                selectedChoice != null &&
                        !choiceList.contains(selectedChoice))

            choiceList.add(selectedChoice);

        // Triviality is judged after the selected choice is appended and before any placeholder is
        // inserted. emptyChoiceRequired always adds the "empty" entry; otherwise the "no
        // selection" entry is added only for non-trivial sets. Example: for options A and B, false
        // gives [A, B] and true gives [empty, A, B].
        if (includeNoneOption)
        {
            boolean isTrivial = isTrivialChoiceSet(choiceList);

            if (emptyChoiceRequired)
                choiceList.add(0, new CoercedChoice(resources.getString(R.string.parameters_choice_empty), ""));
            else if (!isTrivial)
                choiceList.add(0, new CoercedChoice(resources.getString(R.string.parameters_choice_no_selection), ""));
        }

        return choiceList;
    }

    /**
     * defaultValue is unboxed when a placeholder is picked, so it must be non-null in that case.
     */
    public void selectChoice(final Boolean defaultValue, final ParameterValue2 value, final CoercedChoice choice)
    {
        // We need to know whether the person has selected the no option / no selection option.

        String label = choice.getLabel();
        // Placeholders are matched by label text alone, so a real option whose label equals either
        // placeholder string is handled as a placeholder.
        if (    label.equals(resources.getString(R.string.parameters_choice_no_selection)) ||
                label.equals(resources.getString(R.string.parameters_choice_empty)))
        {
            // A "no option" choice is kept as the value only when defaultValue is set;
            // otherwise the value is cleared.

            if (defaultValue)
                value.setCoercedValue(choice);
            else
                value.setCoercedValue(null);
        }
        else
        {
            // Otherwise they have selected a meaningful option - set the value to that option.
            value.setCoercedValue(choice);
        }
    }

}

/*
 * Shows and hides form parameter views according to each parameter's show_if rule, a config list
 * that holds a trigger codename and a regular expression. register must run first, because it
 * stores the interaction and indexes the views by codename. On a change, onParameterChanged checks
 * whether the changed parameter is the target's trigger, and isConditionMet turns the value into
 * text through formatValue and tests the pattern. applyVisibility then sets the view and records
 * hidden parameters on the interaction.
 */
package app.forms;

import android.view.View;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.CoercedMultiValue;
import uk.co.elladex.carerapp.data.model.CoercedValue;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.instance.skin.CoercedSkinInstanceValue;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

public class ParameterVisibilityController {

    private Interaction interaction;
    /**
     * Filled by register; when a codename appears twice, the view put last replaces the earlier
     * one.
     */
    HashMap viewsByCodename = new HashMap();

    /**
     * Sets both the Android visibility and the view's own visible flag, then mirrors the state
     * into the interaction's hidden list; returns true only when the visibility differed before
     * the call.
     */
    private boolean applyVisibility(ParameterView view, int visibility) {
        boolean changed = view.getVisibility() != visibility;
        view.setVisibility(visibility);

        boolean visible = visibility == View.VISIBLE;
        view.setVisible(visible);
        updateHiddenParameter(view.getParameter().getId(), visible);

        return changed;
    }

    // A missing value is matched against the text "null"
    private boolean matchesEmptyValue(Parameter param) {
        String pattern = getShowIfPattern(param);
        if (pattern == null || pattern.equals("")) {
            return false;
        }
        // find looks for the pattern anywhere in the text, so any pattern that matches the word
        // null counts as met for an unanswered parameter.
        return Pattern.compile(pattern, Pattern.UNICODE_CASE).matcher("null").find();
    }

    private String formatValue(CoercedValue coercedValue, ParameterValue parameterValue) {
        String result = null;

        // Multi-select values are joined with commas; the other branches are checked in this
        // order, and a null value that matches no branch yields null.
        if (coercedValue.getValue() instanceof CoercedMultiValue) {
            result = StringUtils.join(",", ((CoercedMultiValue) coercedValue.getValue()).getValues());
        } else if (parameterValue.getType().equals("date")) {
            // A date stored as yyyy-MM-dd is matched in dd/MM/yyyy form; an unparsable date
            // becomes empty text, not null.
            SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputSdf = new SimpleDateFormat("dd/MM/yyyy");

            try {
                Date date = inputSdf.parse(coercedValue.getValue().toString());
                result = outputSdf.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
                result = "";
            }

        } else if (parameterValue.getType().equals("duration")) {
            // A duration keeps only its whole part, so 90.7 becomes 90; a non-numeric value throws
            // NumberFormatException out of this method.
            Double duration = Double.valueOf(coercedValue.getValue().toString());
            result = "" + duration.intValue();

        } else if (coercedValue.getValue() instanceof Double) {
            result = coercedValue.getValue().toString();
            // Strips the trailing .0, so 3.0 is matched as 3.
            if (result.endsWith(".0")) {
                result = result.replace(".0", "");
            }
        } else if ("nourish_instance".equals(parameterValue.getType())
                && coercedValue.getValue() instanceof CoercedSkinInstanceValue) {
            // Reads from the coercedValue argument; a substituted file placeholder is handled as
            // plain text below.
            CoercedSkinInstanceValue anatomyValue = (CoercedSkinInstanceValue) coercedValue.getValue();
            result = new Gson().toJson(anatomyValue);
            // sub_type and specific_type are rewritten in camel case
            result = result.replace("sub_type", "subType").replace("specific_type", "specificType");
        } else if (coercedValue.getValue() != null) {
            result = coercedValue.getValue().toString();
        }

        return result;
    }

    private String getShowIfPattern(Parameter parameter) {

        ArrayList values = (ArrayList) parameter.getConfig().get("show_if");
        // show_if is read as [triggerCodename, pattern]; an empty list or a blank codename means
        // there is no pattern.
        if (values == null || values.isEmpty() || values.get(0).equals("")) {
            return null;
        }
        return (String) values.get(1);
    }

    /**
     * Each choice label is tried on its own first; if none matches, the labels joined with a comma
     * and space are tried, so a pattern such as Red, Blue can match a selection of Red and Blue.
     */
    private boolean matchesChoiceLabels(String pattern, ArrayList values) {
        Pattern compile = Pattern.compile(pattern, Pattern.UNICODE_CASE);

        ArrayList labels = new ArrayList();
        for (Object value : values) {
            CoercedChoice choice = (CoercedChoice) value;
            labels.add(choice.getLabel());
            if (compile.matcher(choice.getLabel()).find()) {
                return true;
            }
        }

        String valuesAsCsv = String.join(", ", labels);
        return compile.matcher(valuesAsCsv).find();
    }

    private boolean isVisible(ParameterView view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private void updateHiddenParameter(int parameterId, boolean visible) {
        if (visible) {
            // Keeps the hidden list in step with what the form shows; interaction stays null until
            // register has run.
            interaction.getParameterValues().removeHiddenParameter(parameterId);
        } else {
            interaction.getParameterValues().addHiddenParameter(parameterId);
        }
    }

    public boolean isConditionMet(Parameter parameter, ParameterValue parameterValue) {
        if (parameterValue == null) {
            return matchesEmptyValue(parameter);
        }

        CoercedValue coercedValue = parameterValue.getCoercedValue();
        // A parameter that holds only an attached file is matched as the text has_file.
        if (coercedValue == null && !(parameterValue.getGenericFile() == null)) {
            coercedValue = new CoercedValue("has_file");
        }

        if (coercedValue == null) {
            return false;
        }

        String pattern = getShowIfPattern(parameter);
        if (pattern == null || pattern.equals("")) {
            return false;
        }

        // A list value is treated as a set of chosen options; an empty selection never meets the
        // condition.
        if (coercedValue.getValue() instanceof ArrayList) {
            if (((ArrayList) coercedValue.getValue()).isEmpty()) {
                return false;
            }

            return matchesChoiceLabels(pattern, (ArrayList) coercedValue.getValue());
        }

        String valueAsText = formatValue(coercedValue, parameterValue);

        if (valueAsText == null) {
            return false;
        }

        // UNICODE_CASE alone does not turn on case-insensitive matching, so letter case must
        // agree.
        Pattern compile = Pattern.compile(pattern, Pattern.UNICODE_CASE);
        return compile.matcher(valueAsText).find();
    }

    /**
     * Unlike hasShowIfCondition, this makes no checks and expects a show_if list with at least one
     * entry.
     */
    public String getShowIfCodename(Parameter parameter) {
        ArrayList values = (ArrayList) parameter.getConfig().get("show_if");
        return (String) values.get(0);
    }

    public ParameterView getView(String codename) {
        if (viewsByCodename.containsKey(codename)) {
            return (ParameterView) viewsByCodename.get(codename);
        }

        return null;
    }

    /**
     * True only for a show_if list whose first entry is non-empty; a config value of another type
     * fails the cast and gives false.
     */
    public boolean hasShowIfCondition(Parameter parameter) {
        if (parameter == null || parameter.getConfig() == null) {
            return false;
        }

        HashMap<String, Object> parameterConfigs = parameter.getConfig();
        if (!parameterConfigs.containsKey("show_if")) {
            return false;
        }

        try {
            ArrayList values = (ArrayList) parameterConfigs.get("show_if");
            return !values.isEmpty() && !StringUtils.isEmpty((CharSequence) values.get(0));
        } catch (Exception e) {
            return false;
        }
    }

    public void register(Interaction interaction, HashMap parameterViews) {
        this.interaction = interaction;

        Iterator it = parameterViews.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Parameter, ParameterView> pair = (Map.Entry) it.next();
            String codename = pair.getKey().getCodename();
            this.viewsByCodename.put(codename, pair.getValue());
        }
    }

    /**
     * Returns whether the target view's visibility changed. When the changed parameter is the
     * target's trigger, the target is shown only if the trigger view is visible and the new value
     * meets the pattern; otherwise it is hidden.
     */
    public boolean onParameterChanged(Parameter parameterInto, Parameter parameterFrom, ParameterValue changedValue) {

        if (!hasShowIfCondition(parameterInto) || parameterFrom == null || parameterFrom.getCodename() == null) {
            return false;
        }

        String triggerCodename = getShowIfCodename(parameterInto);

        ParameterView viewFrom = getView(triggerCodename);
        ParameterView viewInto = getView(parameterInto.getCodename());

        if (parameterFrom.getCodename().equals(triggerCodename)) {

            if (viewInto == null) return false;

            if (isVisible(viewFrom) && isConditionMet(parameterInto, changedValue)) {
                return applyVisibility(viewInto, View.VISIBLE);
            } else {
                return applyVisibility(viewInto, View.GONE);
            }
        } else {

            // Any other change hides the target once its trigger view is hidden, so a parameter
            // hidden through its trigger stays hidden; a visible trigger leaves it as it is.
            if (viewInto == null || viewFrom == null || isVisible(viewFrom)) return false;

            return applyVisibility(viewInto, View.GONE);
        }
    }
}

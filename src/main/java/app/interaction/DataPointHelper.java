/*
 * Turns the raw value of a ClientDataPoint, held as a Gson LinkedTreeMap, an ArrayList or a
 * String, into a ParameterValue for a given Parameter. parsePoint and parseCombinedMultiSearch are
 * the public entry points; both end in parseValue or parseMulti, which choose a per-type parser
 * from the parameter's type string. Every parser builds its ParameterValue through the
 * DetailsHelper source and then attaches either a coerced value or a GenericFile. The held
 * interaction owns every GenericFile created here and is the reference for isBeforeFinish; the
 * setters replace either field for all later calls.
 */
package app.interaction;

import org.apache.commons.collections4.CollectionUtils;
import app.forms.ClientDashboardCallbacks;
import app.mapper.UrlResolver;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import uk.co.elladex.carerapp.data.model.ClientDataPoint;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.CoercedMultiValue;
import uk.co.elladex.carerapp.data.model.CoercedPersonPickerValue;
import uk.co.elladex.carerapp.data.model.CoercedPictureValue;
import uk.co.elladex.carerapp.data.model.DataSets;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class DataPointHelper {

    private Interaction interaction;
    private DetailsHelper source;

    public DataPointHelper(Interaction interaction, DetailsHelper source) {
        this.interaction = interaction;
        this.source = source;
    }

    /**
     * Round-trips the map through a Gson JSON tree so its keys land on CoercedChoice fields; a
     * value that is not a LinkedTreeMap fails the cast with ClassCastException.
     */
    private CoercedChoice toCoercedChoice(Object object) {

        Gson gson;

        gson = new Gson();

        return gson.fromJson(gson.toJsonTree((LinkedTreeMap) object).getAsJsonObject(), CoercedChoice.class);
    }

    /**
     * Every element must itself be a LinkedTreeMap, since each is passed to toCoercedChoice; an
     * empty list gives an empty result.
     */
    private List toCoercedChoices(Object object) {

        List<Object> choices;
        List<CoercedChoice> result;

        choices = (List) object;
        result = new ArrayList<>();

        for (Object choice : choices) {
            result.add(toCoercedChoice(choice));
        }

        return result;
    }

    /**
     * Only the last constructor slot is filled, with the plain string; this is the single-value
     * form of a multi answer.
     */
    private CoercedMultiValue toCoercedMultiValue(Object object) {

        String value;
        CoercedMultiValue result;

        value = (String) object;

        result = new CoercedMultiValue(null, null, null, value);

        return result;
    }

    /**
     * Reads the keys uuid, fileLabel, url, iconPath, createdAt and fileDescription from the map.
     * iconPath is passed through the resolver, and createdAt may end up null when TimeAdapter
     * cannot parse it. Any value that is not a map yields null, so no file is attached.
     */
    private ParameterValue parseFile(Parameter parameter, Object value, UrlResolver urlResolver) {

        ParameterValue result;

        if (value instanceof LinkedTreeMap) {

            HashMap hashMap = toHashMap(value);

            String uuid = (String) hashMap.get("uuid");
            String label = (String) hashMap.get("fileLabel");
            String url = (String) hashMap.get("url");
            String iconPath = urlResolver.resolveUrl((String) hashMap.get("iconPath"));
            Date createdAt = TimeAdapter.parseDateOrNull((String) hashMap.get("createdAt"));
            String description = (String) hashMap.get("fileDescription");

            GenericFile genericFile = createGenericFile(uuid, parameter.getId(), label, url, iconPath, createdAt, description);

            result = wrapGenericFile(parameter, genericFile);

        } else {
            result = null;
        }

        return result;
    }

    /**
     * The file is bound to the current interaction and to parameter id p, and false is passed as
     * the last constructor argument. uuid, description and icon path are set afterwards because
     * the constructor does not take them.
     */
    private GenericFile createGenericFile(String uuid, int p, String label, String url, String iconPath, Date createdAt, String fileDescription) {

        GenericFile result;

        result = new GenericFile(interaction, p, createdAt, url, label, false);
        result.setUuid(uuid);
        result.setFileDescription(fileDescription);
        result.setIconPath(iconPath);

        return result;
    }

    /**
     * Same Gson round trip as toCoercedChoice, but into an untyped HashMap, so callers must cast
     * each entry themselves.
     */
    private HashMap toHashMap(Object value) {

        Gson gson;
        HashMap result;

        gson = new Gson();

        result = gson.fromJson(gson.toJsonTree((LinkedTreeMap) value).getAsJsonObject(), HashMap.class);

        return result;
    }

    /**
     * Shared by the multi, single_selector_search and combined types. A list becomes a
     * CoercedMultiValue of items, a string becomes the single-value form, and any other type
     * yields null.
     */
    private ParameterValue parseMulti(Parameter parameter, Object value) {

        ParameterValue result;

        if (value instanceof ArrayList) {
            result = parseMultiValue(parameter, value);
        } else if (value instanceof String) {
            result = wrapCoercedValue(parameter, toCoercedMultiValue(value));
        } else {
            result = null;
        }

        return result;
    }

    private ParameterValue parseMultiValue(Parameter parameter, Object value) {

        ParameterValue pv;
        HashMap configMap;

        ArrayList list = (ArrayList) value;

        // A null or empty list yields null rather than an empty value, so an answer with no
        // selections produces no ParameterValue.
        if (CollectionUtils.isEmpty(list)) {
            pv = null;
        } else {
            configMap = parameter.getConfig();
            String question = null;

            // A question is taken only when both config entries are strings. It is the text of
            // "options" before the first " / ", so options "Yes / No / Maybe" gives "Yes".
            if (configMap.get("question") instanceof String && configMap.get("options") instanceof String) {
                question = configMap.get("options").toString().split(" / ")[0];
            }

            CoercedMultiValue coercedChoices = new CoercedMultiValue(list, null, null, question);

            pv = wrapCoercedValue(parameter, coercedChoices);
        }

        return pv;
    }

    /**
     * The first branch compares the exact class, so a LinkedTreeMap subclass is not treated as a
     * single choice. An array parameter must hold a list of maps; any other value is stored
     * unchanged as the coerced value.
     */
    private ParameterValue parseDefault(Parameter parameter, Object value) {

        ParameterValue result;

        if (value.getClass() == LinkedTreeMap.class) {

            CoercedChoice coercedChoice = toCoercedChoice(value);
            result = wrapCoercedValue(parameter, coercedChoice);

        } else if (parameter.isArray()) {

            List coercedChoices = toCoercedChoices(value);
            result = wrapCoercedValue(parameter, coercedChoices);

        } else {
            result = wrapCoercedValue(parameter, value);
        }

        return result;
    }

    /**
     * Type strings are compared with equals on the literal, so a null type safely falls through to
     * parseDefault.
     */
    private ParameterValue parseValue(Parameter parameter, Object value, UrlResolver urlResolver) {

        ParameterValue result;

        if ("multi".equals(parameter.getType()) || "single_selector_search".equals(parameter.getType())) {

            result = parseMulti(parameter, value);

        } else if ("file".equals(parameter.getType())) {

            result = parseFile(parameter, value, urlResolver);

        } else if ("picture".equals(parameter.getType())) {

            result = parsePicture(parameter, value);

        } else if ("person_picker".equals(parameter.getType())) {

            result = parsePersonPicker(parameter, value);

        } else {

            result = parseDefault(parameter, value);
        }

        return result;
    }

    /**
     * Every coerced result goes through source.createParameterValue, so the source decides how the
     * ParameterValue is set up before the value is attached.
     */
    private ParameterValue wrapCoercedValue(Parameter parameter, Object value) {

        ParameterValue pv;

        pv = source.createParameterValue(parameter);
        pv.setCoercedValue(value);

        return pv;
    }

    private ParameterValue wrapGenericFile(Parameter parameter, GenericFile genericFile) {

        ParameterValue pv;

        pv = source.createParameterValue(parameter);
        pv.setGenericFile(genericFile);

        return pv;
    }

    /**
     * Stays null unless the value is a list or a string.
     */
    private ParameterValue parsePersonPicker(Parameter parameter, Object value) {

        ParameterValue result;

        result = null;

        if(value instanceof ArrayList) {
            result = parseMultiPersonPicker(parameter, value);
        } else if(value instanceof String) {
            result = parseSinglePersonPicker(parameter, value);
        }

        return result;
    }


    private ParameterValue parseSinglePersonPicker(Parameter parameter, Object value) {

        ParameterValue pv;
        CoercedPersonPickerValue coercedPersonPickerValue;
        String inputValue = (String) value;

        coercedPersonPickerValue = new CoercedPersonPickerValue(null, null,null, inputValue);

        pv = wrapCoercedValue(parameter, coercedPersonPickerValue);

        return pv;
    }

    private ParameterValue parseMultiPersonPicker(Parameter parameter, Object value) {

        ParameterValue pv;
        CoercedPersonPickerValue coercedPersonPickerValue;
        ArrayList list = (ArrayList) value;

        // Unlike parseMultiValue, an empty list still gives a ParameterValue, holding a fresh
        // empty list, so a person picker with nobody picked is kept.
        if (CollectionUtils.isEmpty(list)) {
            coercedPersonPickerValue = new CoercedPersonPickerValue(new ArrayList<>(), null, null, null);
            pv = wrapCoercedValue(parameter, coercedPersonPickerValue);
        } else {
            coercedPersonPickerValue = new CoercedPersonPickerValue(list, null, null, null);
            pv = wrapCoercedValue(parameter, coercedPersonPickerValue);
        }

        return pv;
    }

    /**
     * A missing or null "blurred" falls back to false, and a missing or null "pictures" falls back
     * to an empty list. Any value that is not a map yields null.
     */
    private ParameterValue parsePicture(Parameter parameter, Object value) {

        ParameterValue result;

        if (value instanceof LinkedTreeMap) {

            Boolean defaultValue = false;
            List defaultList = new ArrayList();

            HashMap hashMap = toHashMap(value);
            Boolean blurred = hashMap.containsKey("blurred") && hashMap.get("blurred") != null ? (Boolean) hashMap.get("blurred") : defaultValue;
            List pictures = hashMap.containsKey("pictures") && hashMap.get("pictures") != null ? (List) hashMap.get("pictures") : defaultList;

            result = source.createParameterValue(parameter);
            result.setCoercedValue(new CoercedPictureValue(blurred, pictures));

        } else {
            result = null;
        }

        return result;
    }

    /**
     * Used as a filter predicate: keeps a value only when the data set lists it.
     */
    private static boolean containsItem(DataSets dataSets, String value) {
        return dataSets.getItems().contains(value);
    }

    /**
     * Matches case-insensitively by lowercasing before looking the value up in
     * ClientDashboardCallbacks.emptyValues.
     */
    private static boolean isNotStopWord(String value) {
        return !ClientDashboardCallbacks.emptyValues.contains(value.toLowerCase());
    }

    /**
     * A null point value returns null without consulting the parameter type.
     */
    public ParameterValue parsePoint(Parameter parameter, ClientDataPoint point, UrlResolver urlResolver) {

        ParameterValue result;

        Object value = point.getValue();

        if (value != null) {
            result = parseValue(parameter, value, urlResolver);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Each list element is cast to ClientDataPoint. Values are flattened, filtered, then parsed as
     * one multi value. For points holding ["A","B"], "None" and null, the values become [A, B,
     * None]; "None" is dropped if its lowercase form is in emptyValues, leaving [A, B]. If
     * filtering leaves nothing, parseMultiValue returns null.
     */
    public ParameterValue parseCombinedMultiSearch(DataSets dataSets, Parameter parameter, ArrayList list) {

        ParameterValue result;
        ArrayList<String> values = new ArrayList<>();

        if ("combined_multi_search".equals(parameter.getType())) {
            for (ClientDataPoint dataPoint : (ArrayList<ClientDataPoint>) list) {
                if (dataPoint.getValue() == null) {
                } else if (dataPoint.getValue() instanceof ArrayList) {
                    values.addAll((ArrayList<String>) dataPoint.getValue());
                } else {
                    values.add((String) dataPoint.getValue());
                }
            }

            // With no data sets, the membership filter is skipped and only stop words are removed.
            if (dataSets != null) {
                CollectionUtils.filter(values, value -> containsItem(dataSets, (String) value));
            }

            CollectionUtils.filter(values, value -> isNotStopWord((String) value));

            result = parseMulti(parameter, values);

        } else {
            result = null;
        }

        return result;
    }

    /**
     * Returns isDateAfter(point finish, interaction finish), and only for an open, uncancelled
     * interaction whose point has a finish time; otherwise it returns false.
     */
    public boolean isBeforeFinish(ClientDataPoint point) {
        boolean result;

        if ((point != null) &&
            (point.getFinishAt() != null) &&
            (interaction.isClosed() == false) &&
            (interaction.isCancelled() == false)
        ) {
            result = TimeAdapter.isDateAfter(point.getFinishAt(), interaction.getFinishAt());
        } else {
            // default to NOT before finish
            result = false;
        }

        return result;
    }

    /**
     * Affects the owner of files created by later parses and the interaction used by
     * isBeforeFinish.
     */
    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    /**
     * Every ParameterValue built after this call comes from the new source.
     */
    public void setSource(DetailsHelper source) {
        this.source = source;
    }
}

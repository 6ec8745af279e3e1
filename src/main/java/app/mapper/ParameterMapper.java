/*
 * Converts form parameter definitions between Parameter and ParameterApi. On the way in it copies
 * the plain fields, turns the loosely typed default value into a Double, Boolean or String
 * according to the parameter type, and reshapes the multiple choices, which arrive as Gson-parsed
 * lists or maps, into CoercedChoice objects or a CoercedChoiceDataSet. Defaults that cannot be
 * converted are reported through the injected InteractionListener and dropped. On the way out the
 * choices go through the injected CoercedChoiceTransformer.
 */
package app.mapper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.ParameterApi;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.CoercedChoiceDataSet;
import uk.co.elladex.carerapp.data.model.Parameter;

import app.analytics.InteractionListener;
import app.config2.Preconditions;
import app.forms.StringUtils;
import org.apache.commons.collections4.CollectionUtils;

/**
 * Class for mapping between Parameter and Parameter API models.
 */
public class ParameterMapper extends ModelMapper {

    /**
     * Receives a recorded exception whose message is the JSON of any parameter whose default value
     * could not be converted.
     */
    private final InteractionListener errorReporter;
    /**
     * Turns the domain multiple choices back into their API form in parameterToApi.
     */
    private final CoercedChoiceTransformer helper;

    public ParameterMapper(InteractionListener errorReporter, CoercedChoiceTransformer helper) {
        this.errorReporter = errorReporter;
        this.helper = helper;
    }

    /**
     * Serialises the loosely typed choice, typically a Gson map, to a JSON string and parses it
     * again as CoercedChoice, so Gson does the field matching.
     */
    private CoercedChoice parseCoercedChoice(Object object) {
        Gson gson = new Gson();
        String jSonString = gson.toJson(object);
        return gson.fromJson(jSonString, CoercedChoice.class);
    }

    /**
     * Used when the choices are a JSON object rather than an array; the cast requires the
     * LinkedTreeMap Gson builds for objects read into an untyped field, and any other type throws
     * ClassCastException.
     */
    private CoercedChoiceDataSet parseCoercedChoiceDataSet(Object data) {
        Gson gson = new Gson();
        JsonElement jsonElement = gson.toJsonTree((LinkedTreeMap) data);

        return gson.fromJson(jsonElement.getAsJsonObject(), CoercedChoiceDataSet.class);
    }

    /**
     * The whole API parameter, serialised as JSON, becomes the exception message so the report
     * shows which parameter and value failed.
     */
    private void reportParseError(ParameterApi apiParameter) {
        Gson gson = new Gson();
        errorReporter.recordException(new Exception(gson.toJson(apiParameter)));
    }

    /**
     * Chooses the default's Java type from the type already set on the domain object, so
     * apiToParameter must call setType first. For example type "number" with default "12" gives
     * 12.0, "checkbox" with "true" gives Boolean.TRUE, and "date" keeps the text as a String.
     */
    private void applyDefaultValue(Parameter parameter, ParameterApi apiParameter) {
        try {
            // Switching on a String throws NullPointerException when the type is null; only
            // NumberFormatException is caught below.
            switch (parameter.getType()) {
                case "number":
                case "duration":
                    parameter.setDefaultValue(Double.valueOf(apiParameter.getDefaultValue().toString()));
                    break;
                case "checkbox":
                    // Boolean.valueOf never throws: any text other than "true", ignoring case,
                    // such as "yes", becomes false.
                    parameter.setDefaultValue(Boolean.valueOf(apiParameter.getDefaultValue().toString()));
                    break;
                case "string":
                case "date":
                case "datetime":
                    parameter.setDefaultValue(String.valueOf(apiParameter.getDefaultValue()));
                    break;
                // Any other type, e.g. "multi", gets no default here, so the parameter is reported
                // and its default cleared.
                default:
                    reportParseError(apiParameter);
                    parameter.setDefaultValue(null);
            }
        } catch (NumberFormatException nfe) {
            reportParseError(apiParameter);
            parameter.setDefaultValue(null);
        }
    }

    @Override
    public Object toDomain(ApiBaseModel apiModel) {
        return apiToParameter((ParameterApi) apiModel);
    }

    @Override
    public ApiBaseModel toApi(Object domainModel) {
        return parameterToApi((Parameter) domainModel);
    }

    public ParameterApi parameterToApi(Parameter parameter) {
        Preconditions.checkArgument(parameter != null, "Cannot transform a null value");

        ParameterApi parameterApi = new ParameterApi();
        parameterApi.setId(parameter.getId());
        parameterApi.setName(parameter.getName());
        parameterApi.setCodename(parameter.getCodename());
        parameterApi.setUnit(parameter.getUnit());
        parameterApi.setRequired(parameter.isRequired());
        parameterApi.setType(parameter.getType());
        parameterApi.setPosition(parameter.getPosition());
        parameterApi.setArchived(parameter.isArchived());
        parameterApi.setDefaultValue(parameter.getDefaultValue());
        parameterApi.setArray(parameter.isArray());
        parameterApi.setDescription(parameter.getDescription());
        parameterApi.setGroupName(parameter.getGroupName());
        parameterApi.setTarget(parameter.getTarget());
        parameterApi.setReducers(parameter.getReducer());
        parameterApi.setDataPoint(parameter.getDataPoint());

        // Only the plain choice list is written back; a data set read by apiToParameter is not
        // sent by this method.
        if (parameter.hasMultipleChoices()) {
            parameterApi.setMultipleChoices(helper.toApiList(parameter.getMultipleChoices()));
        }

        return parameterApi;
    }

    public Parameter apiToParameter(ParameterApi parameterApi) {
        Preconditions.checkArgument(parameterApi != null, "Cannot transform a null value");

        Parameter parameter = new Parameter();
        parameter.setId(parameterApi.getId());
        parameter.setName(parameterApi.getName());
        parameter.setCodename(parameterApi.getCodename());
        parameter.setUnit(parameterApi.getUnit());
        parameter.setRequired(parameterApi.isRequired());
        // The type must be set before applyDefaultValue runs, because that method reads it from
        // the domain object.
        parameter.setType(parameterApi.getType());
        parameter.setPosition(parameterApi.getPosition());
        parameter.setArchived(parameterApi.isArchived());
        parameter.setArray(parameterApi.isArray());
        parameter.setDescription(parameterApi.getDescription());
        parameter.setGroupName(parameterApi.getGroupName());
        parameter.setTarget(parameterApi.getTarget());
        parameter.setReducer(parameterApi.getReducers());
        parameter.setConfig(parameterApi.getConfig());

        // A null data point from the API leaves the new Parameter's data point as constructed
        // instead of setting it to null.
        if (parameterApi.getDataPoint() != null) {
            parameter.setDataPoint(parameterApi.getDataPoint());
        }

        // The default is converted only when StringUtils.hasValue accepts it; otherwise it is set
        // to null explicitly.
        if (StringUtils.hasValue(parameterApi.getDefaultValue())) {
            applyDefaultValue(parameter, parameterApi);
        } else {
            parameter.setDefaultValue(null);
        }

        // CollectionUtils.sizeIsEmpty is true for null as well as an empty list or map, so absent
        // choices leave both the choice list and the data set unset.
        if (!CollectionUtils.sizeIsEmpty(parameterApi.getMultipleChoices())) {
            // A JSON array arrives as an ArrayList and becomes one CoercedChoice per element;
            // anything else is taken to be a JSON object describing a data set.
            if (parameterApi.getMultipleChoices() instanceof ArrayList) {
                List<CoercedChoice> list = new ArrayList<>();

                for (Object choiceData : (List) parameterApi.getMultipleChoices()) {
                    list.add(parseCoercedChoice(choiceData));
                }

                parameter.setMultipleChoices(list);
            } else {
                parameter.setDataSet(parseCoercedChoiceDataSet(parameterApi.getMultipleChoices()));
            }
        }

        return parameter;
    }
}

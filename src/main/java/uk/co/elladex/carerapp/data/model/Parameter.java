/*
 * Describes one parameter: its id, type string, codename, flags and a free-form config map, and
 * derives typed settings from that map. The type string drives the isXxxType predicates and
 * getDataSets. The config map, keyed by snake_case names, feeds the day limits, blur flag, filter,
 * validation rule, picture limit, instance type strings and the combined_multi list of
 * data_point/data_set entries. Equality and hashing use only id, so two instances with the same id
 * but different settings act as one in sets and maps.
 */
package uk.co.elladex.carerapp.data.model;

import org.apache.commons.collections4.CollectionUtils;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.forms.StringUtils;

public class Parameter implements PositionedValue, Serializable {

    // Returned when no limit on the number of days is configured
    private static final Integer MAX_NUM_DAYS_ALLOWED = 99999;

    private boolean archived;

    private String codename;

    /**
     * May be null. getCombinedConfig and the two getMulti* lists read it without a null check, so
     * callers must test it first, as getDataSets and hasCombinedMultiDataPoint do; every other
     * config getter checks it.
     */
    private HashMap<String, Object> config;

    private String dataPoint;

    private CoercedChoiceDataSet dataSet;

    private Object defaultValue;

    private String description;

    private boolean hidden;

    private int id;

    private boolean required;

    private String unit;

    private String name;

    private Collection<CoercedChoice> multipleChoices;

    private ArrayList<String> reducers;

    private String target;

    private String type;

    private Integer position;

    private String groupName;

    private boolean isArray;


    /**
     * Identity is the numeric id alone: two parameters with id 7 but different types are equal,
     * which matches hashCode returning id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Parameter parameter = (Parameter) o;

        return id == parameter.id;
    }

    /**
     * Blurring defaults to allowed: a null config, a missing key or a null value all give true.
     * Otherwise the stored value must be a Boolean or the cast throws.
     */
    public Boolean getAllowBlurring() {
        if ((config != null) && config.containsKey("allow_blurring")) {
            if (config.get("allow_blurring") == null) {
                return true;
            } else {
                return (Boolean) config.get("allow_blurring");
            }

        } else {
            return true;
        }
    }

    /**
     * The stored value is turned to text and parsed as an int: "30" gives 30 and "" gives 99999,
     * while text that is not a plain integer, such as "30.0", throws NumberFormatException.
     */
    public Integer getAllowedNumberOfDaysInFuture() {
        if ((config != null) && config.containsKey("allowed_number_of_days_into_the_future")) {
            String days = config.get("allowed_number_of_days_into_the_future").toString();
            return (days.isEmpty()) ?
                    MAX_NUM_DAYS_ALLOWED : Integer.parseInt(days);

        } else {
            return MAX_NUM_DAYS_ALLOWED;
        }
    }

    /**
     * Same rule as the future limit, but read from allowed_number_of_days_in_the_past.
     */
    public Integer getAllowedNumberOfDaysInPast() {
        if ((config != null) && config.containsKey("allowed_number_of_days_in_the_past")) {
            String days = config.get("allowed_number_of_days_in_the_past").toString();
            return (days.isEmpty()) ?
                    MAX_NUM_DAYS_ALLOWED : Integer.parseInt(days);

        } else {
            return MAX_NUM_DAYS_ALLOWED;
        }
    }

    public String getCodename() {
        return codename;
    }

    /**
     * Unchecked cast of the combined_multi entry to a list of string maps. It throws
     * NullPointerException when config is null and returns null when the key is absent.
     */
    public List<LinkedTreeMap<String, String>> getCombinedConfig() {
        return (List<LinkedTreeMap<String, String>>) config.get("combined_multi");
    }

    public HashMap<String, Object> getConfig() {
        return config;
    }

    /**
     * Returns "" rather than null, so callers can test isEmpty directly. A stored value must be a
     * String or the cast throws.
     */
    public String getConfigFilter() {
        if (config == null) {
            return "";
        }

        String filter = (String) config.get("filter");
        return StringUtils.isNullOrEmpty(filter) ? "" : filter;
    }

    public String getDataPoint() {
        return dataPoint;
    }

    public CoercedChoiceDataSet getDataSet() {
        return dataSet;
    }

    /**
     * Only combined_multi_search parameters have data sets: each combined entry's data_set in list
     * order, then the config filter appended last if non-empty. Example: two entries with sets A
     * and B plus filter F give [A, B, F]. Any other type, or a null type, gives an empty list.
     */
    public List<String> getDataSets() {
        if (getType() == null) {
            return new ArrayList<>();
        }

        switch (getType()) {
            case "combined_multi_search":
                List<String> dataSets = new ArrayList<>();
                if (config != null && getCombinedConfig() != null) {
                    dataSets.addAll(getMultiDataSets());
                }
                if (!getConfigFilter().isEmpty()) {
                    dataSets.add(getConfigFilter());
                }
                return dataSets;
            default:
                return new ArrayList<>();
        }
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public String getDescription() {
        return this.description;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public int getId() {
        return id;
    }

    /**
     * Three outcomes: null when config is null or the key is absent, "" when the key maps to null,
     * and otherwise the stored String.
     */
    public String getInstanceSubType() {
        if (config != null && config.containsKey("nourish_instance_sub_type")) {
            if (config.get("nourish_instance_sub_type") == null) {
                return "";
            }

            return (String) config.get("nourish_instance_sub_type");
        }
        return null;
    }

    /**
     * Same three-way result as getInstanceSubType, read from nourish_instance_type.
     */
    public String getInstanceType() {
        if (config != null && config.containsKey("nourish_instance_type")) {
            if (config.get("nourish_instance_type") == null) {
                return "";
            }

            return (String) config.get("nourish_instance_type");
        }
        return null;
    }

    @Override
    public int getIntId() {
        return id;
    }

    /**
     * Defaults to 0.0 when config is null, the key is missing or its value is null. A stored value
     * must already be a Double, since an Integer would fail the cast.
     */
    public Double getMaxPictures() {

        if (config != null && config.containsKey("max_number_of_pictures")) {
            if (config.get("max_number_of_pictures") == null) {
                return 0.0;
            }

            return (Double) config.get("max_number_of_pictures");
        }
        return 0.0;
    }

    /**
     * Collects each combined entry's data_point in order, adding null for an entry without one.
     * getCombinedConfig must be non-null here.
     */
    public List<String> getMultiDataPoints() {

        List<String> dataPoints = new ArrayList<>();

        for (LinkedTreeMap<String, String> entry : getCombinedConfig()) {
            dataPoints.add(entry.get("data_point"));
        }

        return dataPoints;
    }

    /**
     * Same walk as getMultiDataPoints, collecting each entry's data_set.
     */
    public List<String> getMultiDataSets() {

        List<String> dataSets = new ArrayList<>();

        for (LinkedTreeMap<String, String> entry : getCombinedConfig()) {
            dataSets.add(entry.get("data_set"));
        }

        return dataSets;
    }

    public Collection<CoercedChoice> getMultipleChoices() {
        return multipleChoices;
    }

    public String getName() {
        return name;
    }

    @Override
    public Integer getPosition() {
        return position;
    }

    public ArrayList<String> getReducer() {
        return reducers;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * A rule exists only when validation_rule is present with non-empty text. validation_comment
     * supplies the message when present; otherwise the message stays null.
     */
    public ValidationRule getValidationRule() {
        if (config != null && config.containsKey("validation_rule")) {
            String rule = config.get("validation_rule").toString();

            if (rule.isEmpty()) {
                return null;
            }

            String message = null;

            if (config.containsKey("validation_comment")) {
                message = config.get("validation_comment").toString();
            }

            return new ValidationRule(rule, message);
        }
        return null;
    }

    /**
     * The guards run in order, so getMultiDataPoints is reached only once config and the combined
     * list are known to be non-null. An empty combined list gives false.
     */
    public boolean hasCombinedMultiDataPoint() {
        return (config != null)
                && isCombinedMultiType()
                && (getCombinedConfig() != null)
                && (getMultiDataPoints() != null)
                && !getMultiDataPoints().isEmpty();
    }

    public boolean hasConfigFilter() {
        return !StringUtils.isNullOrEmpty(getConfigFilter());
    }

    public boolean hasDataPoint() {
        return !StringUtils.isNullOrEmpty(dataPoint);
    }

    public boolean hasMultipleChoices() {
        return CollectionUtils.isNotEmpty(getMultipleChoices());
    }

    @Override
    public int hashCode() {
        return id;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isArray() {
        return isArray;
    }

    public boolean isAssessment() {
        return StringUtils.isAssessmentCodename(codename);
    }

    /**
     * The type predicates put the constant on the left of equals, so a null type gives false
     * rather than throwing.
     */
    public boolean isCheckboxType() {
        return "checkbox".equals(getType());
    }

    public boolean isCombinedMultiType() {
        return "combined_multi_search".equals(getType());
    }

    public boolean isDateTimeType() {
        return "datetime".equals(getType());
    }

    public boolean isDateType() {
        return "date".equals(getType());
    }

    public boolean isDurationType() {
        return "duration".equals(getType());
    }

    public boolean isFileType() {
        return "file".equals(getType());
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isMultiType() {
        return "multi".equals(getType());
    }

    public boolean isNourishInstance() {
        return "nourish_instance".equals(getType());
    }

    @Override
    public boolean isNumberType() {
        return "number".equals(getType());
    }

    public boolean isPersonPickerType() {
        return "person_picker".equals(getType());
    }

    public boolean isPictureType() {
        return "picture".equals(getType());
    }

    /**
     * Matches exactly four codenames, for the left and right pupils in two naming styles. Any
     * other codename, or null, gives false.
     */
    public boolean isPupilSize() {
        return codename != null
                && (codename.equals("neurological_observation_chart-left-pupil-size")
                || codename.equals("neurological_observation_chart-right-pupil-size")
                || codename.equals("neurological_observation_chart_left_pupil-size_v2_adult")
                || codename.equals("neurological_observation_chart-right_pupil-size_v2_adult"));
    }

    public boolean isReadOnlyTextType() {
        return "read_only_text".equals(getType());
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isSignatureType() {
        return "signature".equals(getType());
    }

    public boolean isSingleSelectorSearch() {
        return "single_selector_search".equals(getType());
    }

    public boolean isStringType() {
        return "string".equals(getType());
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setArray(boolean array) {
        isArray = array;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    public void setConfig(HashMap<String, Object> config) {
        this.config = config;
    }

    public void setDataPoint(String dataPoint) {
        this.dataPoint = dataPoint;
    }

    public void setDataSet(CoercedChoiceDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMultipleChoices(Collection<CoercedChoice> multipleChoices) {
        this.multipleChoices = multipleChoices;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setReducer(ArrayList<String> reducers) {
        this.reducers = reducers;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

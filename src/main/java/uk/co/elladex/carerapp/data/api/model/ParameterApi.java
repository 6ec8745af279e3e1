/*
 * Gson model of one parameter definition and its value: codename, name, group, description, type,
 * unit, config, reducers, multiple choices, and flags such as required, read only, array and
 * archived. Fields typed Object (coercedValue, defaultValue, multipleChoices, value) take whatever
 * JSON shape the server sends, so callers must check the runtime type before use. The _destroy
 * flag can only be set here, through setToDestroy; there is no getter for it.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class ParameterApi extends ApiBaseModelWithId {

    private boolean archived;

    private String codename;

    /**
     * Gson's default Object handling yields a String, Double, Boolean, List or map here, depending
     * on the JSON value; the same holds for defaultValue, multipleChoices and value.
     */
    @SerializedName("coerced_value")
    private Object coercedValue;

    /**
     * Nested settings map whose Object values follow the same Gson mapping, so nested objects
     * arrive as maps and numbers as Double.
     */
    private HashMap<String,Object> config;

    @SerializedName("data_point")
    private String dataPoint;

    @SerializedName("default_value")
    private Object defaultValue;

    private String description;

    @SerializedName("generic_file")
    private GenericFileApi genericFile;

    /**
     * Its accessors are isArray and setArray; it is primitive, so an absent key reads as false, as
     * with archived, readOnly, required and toDestroy.
     */
    @SerializedName("is_array")
    private boolean isArray;

    private String name;

    @SerializedName("group_name")
    private String groupName;

    /**
     * Read from coerced_multiple_choices, though the Java name drops the coerced prefix.
     */
    @SerializedName("coerced_multiple_choices")
    private Object multipleChoices;

    /**
     * Boxed Integer, so a parameter sent without a position stays null, and callers comparing
     * positions must handle that.
     */
    private Integer position;

    @SerializedName("read_only")
    private boolean readOnly;

    private ArrayList<String> reducers;

    private boolean required;

    private String target;

    /**
     * Gson writes this primitive under _destroy each time the object is serialized, as false
     * unless setToDestroy(true) was called.
     */
    @SerializedName("_destroy")
    private boolean toDestroy;

    /**
     * The Java name type maps to value_type; getType and setType use the Java name.
     */
    @SerializedName("value_type")
    private String type;

    private String unit;

    private Object value;

    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * Takes a raw ArrayList, so the compiler does not check that the elements are strings.
     */
    public void setReducers(ArrayList reducers) {
        this.reducers = reducers;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setToDestroy(boolean toDestroy) {
        this.toDestroy = toDestroy;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCodename() {
        return codename;
    }

    public Object getCoercedValue() {
        return coercedValue;
    }

    public HashMap getConfig() {
        return config;
    }

    public String getDataPoint() {
        return dataPoint;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public String getDescription() {
        return description;
    }

    public GenericFileApi getGenericFile() {
        return genericFile;
    }

    public String getName() {
        return name;
    }

    public String getGroupName() {
        return groupName;
    }

    public Object getMultipleChoices() {
        return multipleChoices;
    }

    public boolean isArchived() {
        return archived;
    }

    public Integer getPosition() {
        return position;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public ArrayList getReducers() {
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

    public boolean isArray() {
        return isArray;
    }

    public boolean isRequired() {
        return required;
    }

    public void setArray(boolean array) {
        isArray = array;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCoercedValue(Object coercedValue) {
        this.coercedValue = coercedValue;
    }

    public void setDataPoint(String dataPoint) {
        this.dataPoint = dataPoint;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDescription(String description) { this.description = description; }

    public void setGenericFile(GenericFileApi genericFile) { this.genericFile = genericFile; }

    public void setGroupName(String groupName) { this.groupName = groupName; }

    public void setMultipleChoices(Object multipleChoices) { this.multipleChoices = multipleChoices; }
}

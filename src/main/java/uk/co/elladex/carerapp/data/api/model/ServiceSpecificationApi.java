/*
 * Configures how a service behaves. It holds the instance type, sub-types and state, the
 * parameters and computed parameters, generic files, default notes and the show_* flags and
 * counts. Most settings are boxed Booleans and Integers, so a key absent from the JSON stays null
 * and the Boolean getters hand that null on. The two last-N counts are unboxed through the
 * inherited getIntFromInteger, and instances is the one primitive flag, reading as false when
 * absent. Config and computed_parameters stay loosely typed for callers to interpret.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ServiceSpecificationApi extends ApiBaseModel {

    @SerializedName("instance_state")
    private String instanceState;
    @SerializedName("instance_type")
    private String instanceType;
    /**
     * A list of strings, unlike the single instance_type string.
     */
    @SerializedName("instance_sub_type")
    private List<String> instanceSubType;
    private boolean instances;
    @SerializedName("generic_files")
    private List<GenericFileApi> genericFilesApi;
    private List<ParameterApi> parameters;
    /**
     * Elements are typed Object, so by default Gson builds each one as a map, list, Double, String
     * or Boolean to match the JSON shape.
     */
    @SerializedName("computed_parameters")
    private ArrayList<Object> computedParameters;
    /**
     * Values are typed Object and get the same default Gson shapes as computedParameters, so
     * callers must check each value's type before use.
     */
    @SerializedName("config")
    private HashMap<String, Object> config;
    @SerializedName("non_ad_hoc")
    private Boolean nonAdHoc;
    @SerializedName("calculate_numeric_values")
    private Boolean calculateNumericValues;
    private Boolean prefill;
    @SerializedName("needs_start")
    private Boolean needsStart;
    private Boolean assessment;
    /**
     * Maps each key to a list of NoteApi, so one key can carry several default notes.
     */
    @SerializedName("default_notes")
    private HashMap<String, List<NoteApi>> defaultNotes;
    @SerializedName("show_total")
    private Boolean showTotal;
    @SerializedName("show_total_per_day_average")
    private Boolean showTotalPerDayAverage;
    @SerializedName("show_average")
    private Boolean showAverage;
    /**
     * Both last-N counts are boxed Integers; their getters unbox through the inherited
     * getIntFromInteger.
     */
    @SerializedName("show_last_n_days_interactions")
    private Integer showLastNDaysInteractions;
    @SerializedName("show_last_n_interactions")
    private Integer showLastNInteractions;

    public Boolean getAssessment() {
        return assessment;
    }

    public Boolean getCalculateNumericValues() {
        return calculateNumericValues;
    }

    public ArrayList getComputedParameters() {
        return computedParameters;
    }

    public HashMap getConfig() {
        return config;
    }

    public HashMap getDefaultNotes() {
        return defaultNotes;
    }

    public List getGenericFilesApi() {
        return genericFilesApi;
    }

    public String getInstanceState() {
        return instanceState;
    }

    public List getParameters() {
        return parameters;
    }

    public List getInstanceSubType() {
        return instanceSubType;
    }

    public String getInstanceType() {
        return instanceType;
    }

    public Boolean getNeedsStart() {
        return needsStart;
    }

    public Boolean getNonAdHoc() {
        return nonAdHoc;
    }

    public Boolean getPrefill() {
        return prefill;
    }

    public Boolean getShowAverage() {
        return showAverage;
    }

    /**
     * The value returned when show_last_n_days_interactions was absent is whatever
     * getIntFromInteger gives for null.
     */
    public int getShowLastNDaysInteractions() {
        return getIntFromInteger(showLastNDaysInteractions);
    }

    public int getShowLastNInteractions() {
        return getIntFromInteger(showLastNInteractions);
    }

    public Boolean getShowTotal() {
        return showTotal;
    }

    public Boolean getShowTotalPerDayAverage() {
        return showTotalPerDayAverage;
    }

    public boolean isInstances() {
        return instances;
    }

    public void setCalculateNumericValues(Boolean calculateNumericValues) {
        this.calculateNumericValues = calculateNumericValues;
    }

    /**
     * Takes a raw List, so the compiler does not check that its elements are ParameterApi.
     */
    public void setParameters(List parameters) {
        this.parameters = parameters;
    }

    public void setComputedParameters(ArrayList computedParameters) {
        this.computedParameters = computedParameters;
    }

    public void setConfig(HashMap config) {
        this.config = config;
    }

    public void setDefaultNotes(HashMap defaultNotes) {
        this.defaultNotes = defaultNotes;
    }

    public void setNeedsStart(Boolean needsStart) {
        this.needsStart = needsStart;
    }

}

/*
 * Holds the settings of a service as a serializable bean. These cover its parameters, notes
 * grouped by key, a loose config map, instance fields and display options for recent interactions.
 * Most accessors return stored values unchanged. A few derive their result by looking up fixed
 * keys in the notes map or the config map. They fall back to false or null when the map or the key
 * is absent.
 */
package uk.co.elladex.carerapp.data.model;

import org.apache.commons.collections4.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import uk.co.elladex.carerapp.data.model.helper.ParameterUtils;

public class ServiceSpecification implements Serializable, ServiceSpecificationAccess {

    /**
     * The field initialisers and the constructor both start parameters and default notes as empty
     * collections, so their getters return non-null until a setter stores null.
     */
    private Collection<Parameter> parameters = new ArrayList<>();

    private HashMap<String, List<Note>> defaultNotes = new HashMap<>();

    /**
     * Stays null until setConfig is called; the getters that read config check for that and answer
     * false.
     */
    private HashMap<String, Object> config;

    /**
     * Elements are untyped Objects; hasComputedParameters only checks whether this list holds any.
     */
    private ArrayList<Object >computedParameters = new ArrayList<>();

    private boolean instances;

    /**
     * The Boolean-typed flags start as null and their getters hand that null back, so unboxing an
     * unset flag into a boolean throws NullPointerException.
     */
    private Boolean needsStart;

    private String instanceState;

    private List<String> instanceSubType = new ArrayList<>();

    private String instanceType;

    private Boolean nonAdHoc;

    private Boolean prefill;

    private Boolean calculateNumericValues;

    private Boolean assessment;

    private Collection<GenericFile> genericFiles;

    /**
     * Both int counts default to 0 when never set.
     */
    private int showLastNInteractions;

    private int showLastNDaysInteractions;

    private Boolean showAverage;

    private Boolean showTotal;

    private Boolean showTotalPerDayAverage;

    public ServiceSpecification() {
        this.parameters = new ArrayList<>();
        this.defaultNotes = new HashMap<>();
    }

    @Override
    public List<Note> getCancelNotes() {
        // Returns the list stored under the key "cancel", or null when the map is null or has no
        // such key.
        if (getDefaultNotes() != null) {
            return getDefaultNotes().get("cancel");

        }
        return null;
    }

    @Override
    public ArrayList<Object> getComputedParameters() {
        return computedParameters;
    }

    public HashMap<String, Object> getConfig() {
        return config;
    }

    public HashMap<String, List<Note>> getDefaultNotes() {
        return defaultNotes;
    }

    @Override
    public Collection<GenericFile> getGenericFiles() {
        return genericFiles;
    }

    public Boolean getHideEmptyParameters() {
        // Without a config map the answer is false, and a missing key also yields false: {} gives
        // false, while {hide_empty_parameters=true} gives true. A key present with a null value
        // returns null, and a non-Boolean value makes the cast throw ClassCastException.
        if (getConfig() == null) {
            return false;
        }
        return (Boolean) getConfig().getOrDefault("hide_empty_parameters", false);
    }

    public String getInstanceState() {
        return instanceState;
    }

    public List<String> getInstanceSubType() {
        return instanceSubType;
    }

    public String getInstanceType() {
        return instanceType;
    }

    @Override
    public Boolean getNeedsStart() {
        return this.needsStart;
    }

    @Override
    public Collection<Parameter> getParameters() {
        return parameters;
    }

    @Override
    public Collection<Parameter> getParametersNotArchived() {
        // Passes the full stored collection to ParameterUtils.filterArchived and returns its
        // result.
        return ParameterUtils.filterArchived(getParameters());
    }

    @Override
    public List<Note> getPublicNotes() {
        if (getDefaultNotes() != null) {
            // Same lookup as getCancelNotes, but under the key "close_public".
            return getDefaultNotes().get("close_public");

        }
        return null;
    }

    @Override
    public int getShowLastNDaysInteractions() {
        return this.showLastNDaysInteractions;
    }

    @Override
    public int getShowLastNInteractions() {
        return this.showLastNInteractions;
    }

    @Override
    public Boolean hasCalculateNumericValues() {
        return this.calculateNumericValues;
    }

    @Override
    public boolean hasComputedParameters() {
        // CollectionUtils.isNotEmpty is false for both a null and an empty list, so storing null
        // here still reads as having no computed parameters.
        return CollectionUtils.isNotEmpty(computedParameters);
    }

    @Override
    public Boolean isAssessment() {
        return this.assessment;
    }

    public boolean isInstances() {
        return instances;
    }

    @Override
    public Boolean isNonAdHoc() {
        return this.nonAdHoc;
    }

    @Override
    public Boolean isPrefill() {
        return prefill;
    }

    public Boolean isReadOnlyAfterClose() {
        // Works like getHideEmptyParameters but tests containsKey. It gives false for a null
        // config or a missing key. Otherwise it returns the stored value cast to Boolean, which is
        // null when the key maps to null.
        if (getConfig() != null) {
            if (getConfig().containsKey("read_only_after_close")) {
                return (Boolean) getConfig().get("read_only_after_close");
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    public void setAssessment(Boolean assessment) {
        this.assessment = assessment;
    }

    public void setCalculateNumericValues(Boolean calculateNumericValues) {
        this.calculateNumericValues = calculateNumericValues;
    }

    /**
     * The setters store the caller's reference itself, so later changes the caller makes to the
     * list or map show through this object.
     */
    public void setComputedParameters(ArrayList<Object> computedParameters) {
        this.computedParameters = computedParameters;
    }

    public void setConfig(HashMap<String, Object> config) {
        this.config = config;
    }

    public void setDefaultNotes(HashMap<String, List<Note>> defaultNotes) {
        this.defaultNotes = defaultNotes;
    }

    public void setGenericFiles(Collection<GenericFile> files) {
        this.genericFiles = files;
    }

    public void setInstanceState(String instanceState) {
        this.instanceState = instanceState;
    }

    public void setInstanceSubType(List<String> instanceSubType) {
        this.instanceSubType = instanceSubType;
    }

    public void setInstanceType(String instanceType) {
        this.instanceType = instanceType;
    }

    public void setInstances(boolean instances) {
        this.instances = instances;
    }

    public void setNeedsStart(Boolean needsStart) {
        this.needsStart = needsStart;
    }

    public void setNonAdHoc(Boolean nonAdHoc) {
        this.nonAdHoc = nonAdHoc;
    }

    public void setParameters(Collection<Parameter> parameters) {
        this.parameters = parameters;
    }

    public void setPrefill(Boolean prefill) {
        this.prefill = prefill;
    }

    public void setShowAverage(Boolean b) {
        showAverage = b;
    }

    public void setShowLastNDaysInteractions(int daysNumber) {
        this.showLastNDaysInteractions = daysNumber;
    }

    public void setShowLastNInteractions(int showLastNInteractions) {
        this.showLastNInteractions = showLastNInteractions;
    }

    public void setShowTotal(Boolean b) {
        showTotal = b;
    }

    public void setShowTotalPerDayAverage(Boolean b) {
        showTotalPerDayAverage = b;
    }

    @Override
    public Boolean showAverage() {
        return showAverage;
    }

    @Override
    public Boolean showTotal() {
        return showTotal;
    }

    @Override
    public Boolean showTotalPerDayAverage() {
        return showTotalPerDayAverage;
    }
}

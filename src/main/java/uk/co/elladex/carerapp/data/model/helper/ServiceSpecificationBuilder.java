/*
 * build() gathers up to three sources from the interaction into the services list, then runs merge
 * steps that all write into the one specification object it returns. Flags fall back to false, the
 * two counts take the first non-zero value, and notes and the parameter list take the first
 * non-empty list. Computed parameters and generic files are concatenated from every source.
 * Definitions for parameters that the interaction's recorded values refer to are then appended.
 * Each builder fills one specification, and a second build() call collects the sources again into
 * the same list.
 */
package uk.co.elladex.carerapp.data.model.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Note;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.ServiceSpecification;
import uk.co.elladex.carerapp.data.model.ServiceSpecificationAccess;

// Merges the subscribed, provided and plain service of an interaction into one specification;
// for most settings the first service that has a value wins.
public class ServiceSpecificationBuilder {
    private final Interaction interaction;
    /**
     * The single output object. Steps that test it for null or emptiness see whatever earlier
     * steps have already set.
     */
    private final ServiceSpecification specification;
    /**
     * Sources in priority order, filled only by collectServices. Every merge step iterates this
     * list, so it must be filled first.
     */
    private final List<ServiceSpecificationAccess> services;

    public ServiceSpecificationBuilder(Interaction interaction) {
        this.interaction = interaction;
        specification = new ServiceSpecification();
        services = new ArrayList<>();
    }

    /**
     * Appends the definition of a recorded value's parameter when some source defines it and the
     * list does not already contain it. For example, two values with parameter id 7 add the
     * definition once, and an id that no source defines adds nothing.
     */
    private void addParameterValue(ParameterValue parameterValue){
        Parameter parameter = findParameter(parameterValue.getParameterId());
        if(!specification.getParameters().contains(parameter) && parameter != null) {
            specification.getParameters().add(parameter);
        }
    }

    /**
     * Searches each source's full getParameters() list in priority order and returns the first
     * definition with a matching id, or null when none matches.
     */
    private Parameter findParameter(int parameterId){
        for(ServiceSpecificationAccess access: services){
            if(CollectionUtils.isNotEmpty(access.getParameters())){
               for(Parameter parameter: access.getParameters()){
                   if(parameter.getId() == parameterId){
                       return parameter;
                   }
               }
            }
        }
        return null;
    }

    /**
     * Creates the map with empty close_public and cancel lists so that the note merges can put
     * into getDefaultNotes(); an existing map is kept as it is.
     */
    private void ensureDefaultNotes() {
        if (specification.getDefaultNotes() == null) {
            HashMap<String, List<Note>> defaultNotes = new HashMap<>();
            defaultNotes.put("close_public", new ArrayList());
            defaultNotes.put("cancel", new ArrayList());
            specification.setDefaultNotes(defaultNotes);
        }
    }

    /**
     * The add order sets precedence: subscribed service, then provided service, then plain
     * service. Absent sources are skipped, and with none present every merge ends with its
     * default.
     */
    private void collectServices() {
        if (interaction.getSubscribedService() != null) {
            services.add(interaction.getSubscribedService());
        }
        if (interaction.getProvidedService() != null) {
            services.add(interaction.getProvidedService());
        }
        if (interaction.getService() != null) {
            services.add(interaction.getService());
        }
    }

    private void mergeAssessment() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (specification.isAssessment() == null) {
                specification.setAssessment(serviceSpecificationAccess.isAssessment());
            }
            if (specification.isAssessment() != null) {
                break;
            }
        }
        if (specification.isAssessment() == null) {
            specification.setAssessment(false);
        }
    }

    private void mergeCalculateNumericValues() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (specification.hasCalculateNumericValues() == null) {
                specification.setCalculateNumericValues(serviceSpecificationAccess.hasCalculateNumericValues());
            }
            if (specification.hasCalculateNumericValues() != null) {
                break;
            }
        }
        if (specification.hasCalculateNumericValues() == null) {
            specification.setCalculateNumericValues(false);
        }
    }

    /**
     * Replaces the cancel entry with each source's list in turn until getCancelNotes() reports a
     * non-empty list. When no source yields notes, the entry holds the last source's list.
     */
    private void mergeCancelNotes() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (!CollectionUtils.isNotEmpty(specification.getCancelNotes())) {
                specification.getDefaultNotes().put("cancel", serviceSpecificationAccess.getCancelNotes());
            } else {
                return;
            }
        }
    }

    /**
     * Computed parameters from every source are appended in priority order, with no duplicate
     * check.
     */
    private void mergeComputedParameters() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (serviceSpecificationAccess.hasComputedParameters()) {
                specification.getComputedParameters().addAll(serviceSpecificationAccess.getComputedParameters());
            }
        }
    }

    private void mergeNotes() {
        ensureDefaultNotes();
        mergePublicNotes();
        mergeCancelNotes();
    }

    /**
     * Always replaces the files with a fresh list built from all sources, so the result is an
     * empty list rather than null when no source has files.
     */
    private void mergeGenericFiles() {
        List<GenericFile> genericFiles = new ArrayList<GenericFile>();
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (CollectionUtils.isNotEmpty(serviceSpecificationAccess.getGenericFiles())) {
                genericFiles.addAll(serviceSpecificationAccess.getGenericFiles());
            }
        }
        specification.setGenericFiles(genericFiles);
    }

    /**
     * Example: subscribed null, provided true and plain false gives true, because the loop takes
     * the first non-null value and breaks. The assessment, prefill, show and numeric-value merges
     * follow the same rule.
     */
    private void mergeNeedsStart() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (specification.getNeedsStart() == null) {
                specification.setNeedsStart(serviceSpecificationAccess.getNeedsStart());
            }
            if (specification.getNeedsStart() != null) {
                break;
            }
        }
        // Reached with null when no source sets the value or there are no sources, so the result
        // is never null.
        if (specification.getNeedsStart() == null) {
            specification.setNeedsStart(false);
        }
    }

    private void mergeNonAdHoc() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (specification.isNonAdHoc() == null) {
                specification.setNonAdHoc(serviceSpecificationAccess.isNonAdHoc());
            }
            if (specification.isNonAdHoc() != null) {
                break;
            }
        }
        if (specification.isNonAdHoc() == null) {
            specification.setNonAdHoc(false);
        }
    }

    /**
     * The base list must be chosen before addParameterValues appends missing definitions to it.
     */
    private void collectParameters() {
        mergeParametersNotArchived();
        addParameterValues();
    }

    private void addParameterValues(){
        // An interaction with no recorded values leaves the parameter list as
        // mergeParametersNotArchived chose it.
        if(interaction.getParameterValues() == null){
            return;
        }
        if(CollectionUtils.isNotEmpty(interaction.getParameterValues().getValues())){
           for(ParameterValue parameterValue: interaction.getParameterValues().getValues()){
              addParameterValue(parameterValue);
           }
        }

    }

    private void mergePrefill() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (specification.isPrefill() == null) {
                specification.setPrefill(serviceSpecificationAccess.isPrefill());
            }
            if (specification.isPrefill() != null) {
                break;
            }
        }
        if (specification.isPrefill() == null) {
            specification.setPrefill(false);
        }
    }

    private void mergePublicNotes() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (!CollectionUtils.isNotEmpty(specification.getPublicNotes())) {
                specification.getDefaultNotes().put("close_public", serviceSpecificationAccess.getPublicNotes());
            } else {
                return;
            }
        }
    }

    private void mergeShowAverage() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (specification.showAverage() == null) {
                specification.setShowAverage(serviceSpecificationAccess.showAverage());
            }
            if (specification.showAverage() != null) {
                break;
            }
        }
        if (specification.showAverage() == null) {
            specification.setShowAverage(false);
        }
    }

    /**
     * Zero means unset: starting from 0, subscribed 0, provided 14 and plain 30 gives 14, because
     * the loop returns at the first non-zero result.
     */
    private void mergeShowLastNDaysInteractions() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (specification.getShowLastNDaysInteractions() == 0) {
                specification.setShowLastNDaysInteractions(serviceSpecificationAccess.getShowLastNDaysInteractions());
            }
            if (specification.getShowLastNDaysInteractions() != 0) {
                return;
            }
        }
    }

    private void mergeShowLastNInteractions() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (specification.getShowLastNInteractions() == 0) {
                specification.setShowLastNInteractions(serviceSpecificationAccess.getShowLastNInteractions());
            }
            if (specification.getShowLastNInteractions() != 0) {
                return;
            }
        }
    }

    private void mergeShowTotal() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (specification.showTotal() == null) {
                specification.setShowTotal(serviceSpecificationAccess.showTotal());
            }
            if (specification.showTotal() != null) {
                break;
            }
        }
        if (specification.showTotal() == null) {
            specification.setShowTotal(false);
        }
    }

    private void mergeShowTotalPerDayAverage() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (specification.showTotalPerDayAverage() == null) {
                specification.setShowTotalPerDayAverage(serviceSpecificationAccess.showTotalPerDayAverage());
            }
            if (specification.showTotalPerDayAverage() != null) {
                break;
            }
        }
        if (specification.showTotalPerDayAverage() == null) {
            specification.setShowTotalPerDayAverage(false);
        }
    }

    /**
     * The first source with a non-empty not-archived list supplies the whole list, and later
     * sources are not merged in.
     */
    private void mergeParametersNotArchived() {
        for (ServiceSpecificationAccess serviceSpecificationAccess : services) {
            if (CollectionUtils.isNotEmpty(serviceSpecificationAccess.getParametersNotArchived())) {
                specification.setParameters(serviceSpecificationAccess.getParametersNotArchived());
            }
            if (CollectionUtils.isNotEmpty(specification.getParameters())) {
                return;
            }
        }
    }

    /**
     * collectServices must come first because every merge reads the services list, and mergeNotes
     * creates the note map before its note merges write to it.
     */
    public ServiceSpecification build() {
        collectServices();

        mergeNeedsStart();
        mergeNotes();
        mergeComputedParameters();
        collectParameters();
        mergeShowLastNDaysInteractions();
        mergeShowLastNInteractions();
        mergeShowTotal();
        mergeShowAverage();
        mergeShowTotalPerDayAverage();
        mergePrefill();
        mergeGenericFiles();
        mergeAssessment();
        mergeNonAdHoc();
        mergeCalculateNumericValues();
        return specification;
    }
}

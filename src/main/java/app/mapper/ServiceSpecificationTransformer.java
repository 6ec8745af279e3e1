/*
 * Converts service specifications between API and domain form. Parameters go through the
 * ParameterMapper, default notes through the NoteTransformer and generic files through the
 * ApiSession field. Default notes are a map from section name to a list of notes, and each list is
 * converted section by section. The inbound direction also fills the display, prefill, assessment,
 * instance and generic file fields, which the outbound direction does not write.
 */
package app.mapper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.config2.Preconditions;
import org.apache.commons.collections4.CollectionUtils;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.ServiceSpecificationApi;
import uk.co.elladex.carerapp.data.model.Note;
import uk.co.elladex.carerapp.data.model.ServiceSpecification;

public class ServiceSpecificationTransformer extends ModelMapper {

    private final ParameterMapper parameterTransformer;
    private final NoteTransformer noteTransformer;
    private final ApiSession genericFileTransformer;


    public ServiceSpecificationTransformer(ParameterMapper parameterTransformer, NoteTransformer noteTransformer, ApiSession genericFileTransformer) {
        this.parameterTransformer = parameterTransformer;
        this.noteTransformer = noteTransformer;
        this.genericFileTransformer = genericFileTransformer;
    }

    @Override
    public Object toDomain(ApiBaseModel api) {
        return toServiceSpecification((ServiceSpecificationApi) api);
    }

    @Override
    public ApiBaseModel toApi(Object serviceSpecification) {
        return toServiceSpecificationApi((ServiceSpecification) serviceSpecification);
    }

    public ServiceSpecificationApi toServiceSpecificationApi(ServiceSpecification serviceSpecification) {
        Preconditions.checkArgument(serviceSpecification != null, "Cannot transform a null value");
        ServiceSpecificationApi serviceSpecificationApi = new ServiceSpecificationApi();
        serviceSpecificationApi.setNeedsStart(serviceSpecification.getNeedsStart());
        serviceSpecificationApi.setConfig(serviceSpecification.getConfig());
        // Rebuilt with the same section keys, and each note list is converted through
        // noteTransformer.toApiList; every section key is kept, whatever its list holds.
        HashMap defaultNotes = new HashMap<>();
        for (String section : serviceSpecification.getDefaultNotes().keySet())
            defaultNotes.put(section, noteTransformer.toApiList(serviceSpecification.getDefaultNotes().get(section)));
        // Computed parameters pass through unchanged; no ComputedParameterTransformer takes part
        // here.
        serviceSpecificationApi.setComputedParameters(serviceSpecification.getComputedParameters());
        serviceSpecificationApi.setDefaultNotes(defaultNotes);
        serviceSpecificationApi.setCalculateNumericValues(serviceSpecification.hasCalculateNumericValues());
        // An empty or null parameter list leaves the API parameters unset instead of sending an
        // empty list.
        if (!CollectionUtils.isEmpty(serviceSpecification.getParameters()))
            serviceSpecificationApi.setParameters(parameterTransformer.toApiList(serviceSpecification.getParameters()));
        return serviceSpecificationApi;
    }

    public ServiceSpecification toServiceSpecification(ServiceSpecificationApi serviceSpecificationApi) {
        Preconditions.checkArgument(serviceSpecificationApi != null, "Cannot transform a null value");
        ServiceSpecification serviceSpecification = new ServiceSpecification();
        serviceSpecification.setCalculateNumericValues(serviceSpecificationApi.getCalculateNumericValues());
        serviceSpecification.setNeedsStart(serviceSpecificationApi.getNeedsStart());
        serviceSpecification.setConfig(serviceSpecificationApi.getConfig());
        // Typed as String to note list, but the raw API map is cast, so a key that is not a String
        // fails in the loop with ClassCastException.
        HashMap<String, List<Note>> defaultNotes = new HashMap<>();
        for (String section : (Set<String>) serviceSpecificationApi.getDefaultNotes().keySet())
            defaultNotes.put(section, (List) noteTransformer.toDomainList((List) serviceSpecificationApi.getDefaultNotes().get(section)));
        // Null or empty computed parameters from the API leave the domain object's own default in
        // place.
        if (CollectionUtils.isNotEmpty(serviceSpecificationApi.getComputedParameters())) {
            serviceSpecification.setComputedParameters(serviceSpecificationApi.getComputedParameters());
        }
        serviceSpecification.setDefaultNotes(defaultNotes);
        // Parameters follow the same rule and are converted only when the API list has entries.
        if (CollectionUtils.isNotEmpty(serviceSpecificationApi.getParameters())) {
            serviceSpecification.setParameters(parameterTransformer.toDomainList(serviceSpecificationApi.getParameters()));
        }

        serviceSpecification.setShowLastNDaysInteractions(serviceSpecificationApi.getShowLastNDaysInteractions());
        serviceSpecification.setShowLastNInteractions(serviceSpecificationApi.getShowLastNInteractions());
        serviceSpecification.setShowTotal(serviceSpecificationApi.getShowTotal());
        serviceSpecification.setShowAverage(serviceSpecificationApi.getShowAverage());
        serviceSpecification.setShowTotalPerDayAverage(serviceSpecificationApi.getShowTotalPerDayAverage());
        serviceSpecification.setPrefill(serviceSpecificationApi.getPrefill());
        // Unlike parameters, generic files are converted without an emptiness check, so whatever
        // the API holds goes straight to the ApiSession mapper.
        serviceSpecification.setGenericFiles(genericFileTransformer.toDomainList(serviceSpecificationApi.getGenericFilesApi()));
        serviceSpecification.setAssessment(serviceSpecificationApi.getAssessment());
        serviceSpecification.setNonAdHoc(serviceSpecificationApi.getNonAdHoc());
        serviceSpecification.setInstances(serviceSpecificationApi.isInstances());
        serviceSpecification.setInstanceState(serviceSpecificationApi.getInstanceState());
        serviceSpecification.setInstanceType(serviceSpecificationApi.getInstanceType());
        serviceSpecification.setInstanceSubType(serviceSpecificationApi.getInstanceSubType());
        return serviceSpecification;
    }

}

package app.mapper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.InteractionApi;
import uk.co.elladex.carerapp.data.model.ComputedParameter;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.ParameterValues;
import uk.co.elladex.carerapp.data.model.ResponsiblePerson;

public class CompositeDataSource extends ModelMapper<Interaction, InteractionApi> {

    private final ParameterValueMapper parameterMapper;
    private final ComputedParameterTransformer computedParameterMapper;

    // Stays null when built without an alarm mapper; alarms are then not mapped.
    private AlarmTransformer alarmMapper;

    public CompositeDataSource(AlarmTransformer alarmMapper, ParameterValueMapper parameterMapper, ComputedParameterTransformer computedParameterMapper) {
        this.alarmMapper = alarmMapper;
        this.parameterMapper = parameterMapper;
        this.computedParameterMapper = computedParameterMapper;
    }

    public CompositeDataSource(ParameterValueMapper parameterMapper, ComputedParameterTransformer computedParameterMapper) {
        this.parameterMapper = parameterMapper;
        this.computedParameterMapper = computedParameterMapper;
    }

    @Override
    public InteractionApi toApi(Interaction entity) {
        // Only the entity itself is checked. getClient(), getService() and getParameterValues()
        // below are dereferenced without null checks, so callers must set all three.
        Preconditions.checkArgument(entity != null, "Cannot transform a null value");

        InteractionApi model = new InteractionApi();

        model.setId(entity.getId());
        model.setUUID(entity.getUUID());
        model.setCreatedAt(entity.getCreatedAt());
        model.setClientId(entity.getClient().getId());
        // Closer, provided service and subscribed service are optional; when one is absent, its id
        // setter is not called at all.
        if (entity.getCloser() != null) {
            model.setCloserId(entity.getCloser().getId());
        }

        model.setServiceId(entity.getService().getId());
        if (entity.getProvidedService() != null) {
            model.setProvidedServiceId(entity.getProvidedService().getId());
        }
        if (entity.getSubscribedService() != null) {
            model.setSubscribedServiceId(entity.getSubscribedService().getId());
        }
        model.setOrganisationUnitId(entity.getOrganisationUnitId());
        model.setStartAt(entity.getStartAt());
        model.setFinishAt(entity.getFinishAt());
        model.setDeletedAt(entity.getDeletedAt());
        model.setClosedAt(entity.getClosedAt());
        model.setSavedAt(entity.getSavedAt());
        model.setPlannedStartAt(entity.getPlannedStartAt());
        model.setPlannedFinishAt(entity.getPlannedFinishAt());
        model.setState(entity.getState());
        model.setName(entity.getServiceName());
        model.setNotePublic(entity.getNotePublic());
        model.setNotePrivate(entity.getNotePrivate());

        model.setNfcTagId(entity.getNfcTagId());

        model.setServiceScheduleId(entity.getServiceScheduleId());
        model.setNeedId(entity.getNeedId());
        model.setHandover(entity.isHandover());
        model.setBulkCloseUuid(entity.getBulkCloseUuid());

        model.setProtocolParentId(entity.getProtocolParentId());
        model.setProtocolContextData(entity.getProtocolContextData());
        model.setHideEmptyParameters(entity.getHideEmptyParameters());
        // The same optional handling, written inline: a missing nourish instance yields a null id.
        model.setNourishInstanceId(entity.getNourishInstance() == null ? null : entity.getNourishInstance().getId());

        // Performed actions are held as JSON on the entity and parsed into a list here.
        ArrayList<Integer> arrayPerformedActions = new ArrayList<>();
        model.setPerformedActions(new Gson().fromJson(entity.getPerformedActions(), arrayPerformedActions.getClass()));

        // CollectionUtils.isEmpty treats null and empty alike, so in both cases the model's
        // responsible person ids are left untouched.
        if (!CollectionUtils.isEmpty(entity.getResponsiblePeople())) {
            List<Integer> respPersonId = new ArrayList<>();
            for (ResponsiblePerson responsible : entity.getResponsiblePeople()) {
                // Adds one id per ResponsiblePerson, taken from its carer, in iteration order;
                // each carer must be non-null.
                respPersonId.add(responsible.getCarer().getId());
            }
            model.setResponsiblePersonIds(respPersonId);
        }

        // Parameters are sent only when the entity holds at least one value; a null or empty
        // collection skips the parameter mapper.
        if (!CollectionUtils.isEmpty(entity.getParameterValues().getValues())) {
            model.setParameters(parameterMapper.toApiList(entity.getParameterValues().getValues()));
        }

        return model;
    }

    @Override
    public Interaction toDomain(InteractionApi model) {
        // There is no null check in this direction: a null model throws NullPointerException at
        // its first getter.
        Interaction interaction = new Interaction();

        interaction.setId(model.getId());
        interaction.setUUID(model.getUUID());
        interaction.setCreatedAt(model.getCreatedAt());
        interaction.setClientId(model.getClientId());
        interaction.setCloserId(model.getCloserId());
        interaction.setServiceID(model.getServiceId());
        interaction.setProvidedServiceID(model.getProvidedServiceId());
        interaction.setSubscribedServiceID(model.getSubscribedServiceId());
        interaction.setOrganisationUnitId(model.getOrganisationUnitId());
        interaction.setStartAt(model.getStartAt());
        interaction.setFinishAt(model.getFinishAt());
        interaction.setDeletedAt(model.getDeletedAt());
        interaction.setClosedAt(model.getClosedAt());
        interaction.setSavedAt(model.getSavedAt());
        interaction.setPlannedStartAt(model.getPlannedStartAt());
        interaction.setPlannedFinishAt(model.getPlannedFinishAt());
        interaction.setState(model.getState());
        interaction.setName(model.getName());
        interaction.setNotePublic(model.getNotePublic());
        interaction.setNotePrivate(model.getNotePrivate());
        interaction.setNfcTagId(model.getNfcTagId());
        interaction.setServiceScheduleId(model.getServiceScheduleId());
        interaction.setNeedId(model.getNeedId());
        interaction.setHandover(model.isHandover());
        interaction.setBulkCloseUuid(model.getBulkCloseUuid());
        interaction.setComputable(model.isComputable());
        interaction.setProtocolParentId(model.getProtocolParentId());
        interaction.setProtocolContextData(model.getProtocolContextData());
        interaction.setPerformedActions(model.getPerformedActions());
        interaction.setNourishInstanceId(model.getNourishInstanceId());
        interaction.setLastEditedById(model.getLastEditedById());
        interaction.setHideEmptyParameters(model.getHideEmptyParameters());

        if (alarmMapper != null) {
            interaction.setAlarms(alarmMapper.toDomainList(model.getAlarms()));
        }

        // Responsible person ids are copied only when present, so a null or empty list leaves the
        // interaction's own value in place.
        if (!CollectionUtils.isEmpty(model.getResponsiblePersonIds()))
        interaction.setResponsiblePeopleIds(model.getResponsiblePersonIds());

        // Unlike responsible people, parameter values are always replaced: the interaction gets a
        // fresh ParameterValues holding whatever parameterMapper returns, even an empty list.
        ParameterValues paramValues = new ParameterValues();
        Collection<ParameterValue> paramList = new ArrayList<>();
        paramList.addAll(parameterMapper.toDomainList(model.getParameters()));
        paramValues.setValues(paramList);
        interaction.setParameterValues(paramValues);

        // Computed parameters are set only when the API sent at least one; otherwise
        // setComputedParameters is never called.
        if (CollectionUtils.isNotEmpty(model.getComputedParameters())) {
            ArrayList<ComputedParameter> computedParameterList = new ArrayList<>();
            computedParameterList.addAll(computedParameterMapper.toDomainList(model.getComputedParameters()));
            interaction.setComputedParameters(computedParameterList);
        }

        return interaction;
    }
}

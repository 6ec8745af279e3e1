package app.mapper;

import uk.co.elladex.carerapp.data.api.model.AlarmApi;
import uk.co.elladex.carerapp.data.api.model.GenericFileApi;
import uk.co.elladex.carerapp.data.api.model.InteractionApi;
import uk.co.elladex.carerapp.data.api.model.MessageApi;
import uk.co.elladex.carerapp.data.api.model.SyncRequestApi;
import uk.co.elladex.carerapp.data.model.SyncRequest;

import app.config2.Preconditions;

public class SyncRequestMapper extends ModelMapper<SyncRequest, SyncRequestApi> {

    /**
     * These four element mappers are used only as arguments to resourceConverter;
     * SyncRequestMapper never calls them itself.
     */
    private final AlarmTransformer alarmMapper;
    private final CompositeDataSource interactionMapper;
    private final DataSourceAdapter messageMapper;
    private final ApiSession genericFileMapper;
    private final ResourceApiMapper resourceConverter;

    public SyncRequestMapper(CompositeDataSource interactionMapper, AlarmTransformer alarmMapper, DataSourceAdapter messageMapper, ApiSession genericFileMapper, ResourceApiMapper resourceConverter) {
        this.interactionMapper = interactionMapper;
        this.alarmMapper = alarmMapper;
        this.messageMapper = messageMapper;
        this.genericFileMapper = genericFileMapper;
        this.resourceConverter = resourceConverter;
    }

    @Override
    public SyncRequestApi toApi(SyncRequest entity) {
        Preconditions.checkArgument(entity != null, "Cannot transform a null value");

        SyncRequestApi model = new SyncRequestApi();
        model.setId(entity.getId());
        model.setUUID(entity.getUUID());
        model.setState(entity.getState());
        model.setApiClientId(entity.getApiClientId());
        model.setCounterId(entity.getCounterId());
        model.setCreatedAt(entity.getCreatedAt());
        model.setUpdatedAt(entity.getUpdatedAt());
        model.setPendingAt(entity.getPendingAt());

        // Each kind pairs its model list and entity resource with that kind's mapper and the
        // matching remove method on the model, so the four calls must stay aligned by kind.
        resourceConverter.pushResourceAndRun(model.getInteractions(), entity.getInteractionResource(), interactionMapper,
                model::removeInteractions);

        resourceConverter.pushResourceAndRun(model.getAlarms(), entity.getAlarmResource(), alarmMapper,
                model::removeAlarms);

        resourceConverter.pushResourceAndRun(model.getMessages(), entity.getMessageResource(), messageMapper,
                model::removeMessages);

        resourceConverter.pushResourceAndRun(model.getGenericFiles(), entity.getGenericFileResource(), genericFileMapper,
                model::removeGenericFiles);

        return model;
    }

    @Override
    public SyncRequest toDomain(SyncRequestApi model) {
        Preconditions.checkArgument(model != null, "Cannot transform a null value");

        SyncRequest entity = new SyncRequest();
        entity.setId(model.getId());
        entity.setUUID(model.getUUID());
        entity.setState(model.getState());
        entity.setApiClientId(model.getApiClientId());
        entity.setCreatedAt(model.getCreatedAt());
        entity.setUpdatedAt(model.getUpdatedAt());
        entity.setPendingAt(model.getPendingAt());

        // The API array class must match the mapper passed with it, e.g. InteractionApi[] with
        // interactionMapper and AlarmApi[] with alarmMapper.
        resourceConverter.pullResource(entity.getInteractionResource(), model.getInteractions(), InteractionApi[].class,
                interactionMapper);

        resourceConverter.pullResource(entity.getAlarmResource(), model.getAlarms(), AlarmApi[].class,
                alarmMapper);

        resourceConverter.pullResource(entity.getMessageResource(), model.getMessages(), MessageApi[].class,
                messageMapper);

        resourceConverter.pullResource(entity.getGenericFileResource(), model.getGenericFiles(), GenericFileApi[].class,
                genericFileMapper);

        return entity;
    }
}

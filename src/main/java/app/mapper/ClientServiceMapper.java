package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.SubscribedServiceApi;
import uk.co.elladex.carerapp.data.model.SubscribedService;

/**
 * Maps a client's subscribed services from the api form only; client and provided service are
 * references carrying their ids, and the nested specification goes through its own transformer.
 */
public class ClientServiceMapper extends ModelMapper<SubscribedService, SubscribedServiceApi> {

    private final ServiceSpecificationTransformer serviceSpecificationTransformer;

    public ClientServiceMapper(ServiceSpecificationTransformer serviceSpecificationTransformer) {
        this.serviceSpecificationTransformer = serviceSpecificationTransformer;
    }

    @Override
    public SubscribedServiceApi toApi(SubscribedService entity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SubscribedService toDomain(SubscribedServiceApi model) {
        Preconditions.checkArgument(model != null, "Cannot transform a null value");

        SubscribedService entity = new SubscribedService();
        entity.setId(model.getId());
        entity.setName(model.getName());
        entity.setCodename(model.getCodename());
        // The client id is compared with 0, so 0 or a negative value counts as absent and leaves
        // the entity's default; for example, a clientId of 0 sets nothing.
        if (model.getClientId() > 0) {
            entity.setClientId(model.getClientId());
        }
        // This id is an object rather than a number, so only null counts as absent here.
        if (model.getProvidedServiceId() != null) {
            entity.setProvidedServiceId(model.getProvidedServiceId());
        }
        if (model.getServiceSpecification() != null) {
            entity.setServiceSpecification(
                serviceSpecificationTransformer.toServiceSpecification(model.getServiceSpecification()));
        }
        return entity;
    }
}

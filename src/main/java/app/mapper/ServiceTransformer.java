package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.ServiceApi;
import uk.co.elladex.carerapp.data.model.Service;

public class ServiceTransformer extends ModelMapper {

    private final ServiceSpecificationTransformer serviceSpecificationTransformer;

    public ServiceTransformer(ServiceSpecificationTransformer serviceSpecificationTransformer) {
        this.serviceSpecificationTransformer = serviceSpecificationTransformer;
    }

    @Override
    public Object toDomain(ApiBaseModel api) {
        return toService((ServiceApi) api);
    }

    @Override
    public ApiBaseModel toApi(Object service) {
        return toServiceApi((Service) service);
    }

    /**
     * The service must carry a specification, since the nested conversion checks for null before
     * reading it.
     */
    public ServiceApi toServiceApi(Service service) {
        Preconditions.checkArgument(service != null, "Cannot transform a null value");
        ServiceApi serviceApi = new ServiceApi();
        serviceApi.setId(service.getId());
        serviceApi.setName(service.getName());
        serviceApi.setCodename(service.getCodename());
        serviceApi.setServiceSpecification(serviceSpecificationTransformer.toServiceSpecificationApi(service.getServiceSpecification()));
        serviceApi.setCopyrightText(service.getCopyrightText());
        serviceApi.setCategoryCodename(service.getCategoryCodename());
        return serviceApi;
    }

    public Service toService(ServiceApi serviceApi) {
        Preconditions.checkArgument(serviceApi != null, "Cannot transform a null value");
        Service service = new Service();
        service.setId(serviceApi.getId());
        service.setName(serviceApi.getName());
        service.setCodename(serviceApi.getCodename());
        // The same rule holds inbound: an API service without a specification fails the nested
        // null check, so the whole conversion fails.
        service.setServiceSpecification(serviceSpecificationTransformer.toServiceSpecification(serviceApi.getServiceSpecification()));
        service.setCopyrightText(serviceApi.getCopyrightText());
        service.setCategoryCodename(serviceApi.getCategoryCodename());
        service.setDeletedAt(serviceApi.getDeletedAt());
        return service;
    }

}

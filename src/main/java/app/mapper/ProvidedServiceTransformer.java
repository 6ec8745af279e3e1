/*
 * Maps provided services between domain and API form. Both directions check for null input via
 * Preconditions.check and copy id, name, codename, organisation unit id and deletion time. Both
 * also convert the nested service specification through ServiceSpecificationTransformer.
 */
package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.ProvidedServiceApi;
import uk.co.elladex.carerapp.data.model.ProvidedService;

public class ProvidedServiceTransformer extends ModelMapper<ProvidedService, ProvidedServiceApi> {

    /**
     * Converts the nested specification in both directions: toServiceSpecificationApi on the way
     * out, toServiceSpecification on the way in.
     */
    private final ServiceSpecificationTransformer serviceSpecificationTransformer;

    private final ServiceTransformer serviceIdTransformer;

    public ProvidedServiceTransformer(
        final ServiceSpecificationTransformer serviceSpecificationTransformer,
        final ServiceTransformer serviceIdTransformer
    ) {
        this.serviceSpecificationTransformer = serviceSpecificationTransformer;
        this.serviceIdTransformer = serviceIdTransformer;
    }

    @Override
    public ProvidedService toDomain(ProvidedServiceApi model) {
        return fromApi((ProvidedServiceApi) model);
    }

    @Override
    public ProvidedServiceApi toApi(ProvidedService model) {
        return toApiModel((ProvidedService) model);
    }

    /**
     * Service id and bespoke interactions count are read by fromApi but not written here, so they
     * do not reach the API model.
     */
    public ProvidedServiceApi toApiModel(final ProvidedService service) {
        Preconditions.check(
            service != null,
            "Cannot transform a null value"
        );

        final ProvidedServiceApi providedServiceApi = new ProvidedServiceApi();
        providedServiceApi.setId(service.getId());
        providedServiceApi.setName(service.getName());
        providedServiceApi.setCodename(service.getCodename());
        providedServiceApi.setOrganisationUnitId(service.getOrganisationUnitId());
        providedServiceApi.setServiceSpecification(serviceSpecificationTransformer.toServiceSpecificationApi(
            service.getServiceSpecification())
        );
        providedServiceApi.setDeletedAt(service.getDeletedAt());

        return providedServiceApi;
    }

    /**
     * Besides the shared fields, takes the service id and the bespoke interactions count from the
     * API model.
     */
    public ProvidedService fromApi(final ProvidedServiceApi providedServiceApi) {
        Preconditions.check(
            providedServiceApi != null,
            "Cannot transform a null value"
        );

        final ProvidedService service = new ProvidedService();
        service.setId(providedServiceApi.getId());
        service.setName(providedServiceApi.getName());
        service.setCodename(providedServiceApi.getCodename());
        service.setOrganisationUnitId(providedServiceApi.getOrganisationUnitId());
        service.setServiceSpecification(
            serviceSpecificationTransformer.toServiceSpecification(providedServiceApi.getServiceSpecification())
        );
        service.setServiceId((providedServiceApi.getServiceId()));
        service.setDeletedAt(providedServiceApi.getDeletedAt());
        service.setBespokeInteractionsCount((providedServiceApi.getBespokeInteractionsCount()));

        return service;
    }
}

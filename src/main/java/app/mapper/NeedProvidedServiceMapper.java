/*
 * Converts a NeedProvidedServiceApi into the domain NeedProvidedService, copying its id,
 * description and deletion time. toApi throws UnsupportedOperationException, so only the
 * API-to-domain direction works.
 */
package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.NeedProvidedServiceApi;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.data.model.NeedProvidedService;
import uk.co.elladex.carerapp.data.model.ProvidedService;

public class NeedProvidedServiceMapper extends ModelMapper<NeedProvidedService, NeedProvidedServiceApi> {

    @Override
    public NeedProvidedServiceApi toApi(NeedProvidedService entity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public NeedProvidedService toDomain(NeedProvidedServiceApi entity) {
        Preconditions.checkArgument(entity != null, "Cannot transform a null value");

        NeedProvidedService model = new NeedProvidedService();
        model.setId(entity.getId());
        model.setDescription(entity.getDescription());
        // The need and the provided service are built from their ids alone through their id
        // constructors.
        model.setNeed(new Need(entity.getNeedId()));
        model.setProvidedService(new ProvidedService(entity.getProvidedServiceId()));
        model.setDeletedAt(entity.getDeletedAt());

        return model;
    }
}

/*
 * Copies client type fields one by one between the domain ActiveClientType and the API
 * ActiveClientTypesApi, in both directions. The ModelMapper overrides cast their argument and
 * delegate to typeToApi or apiToType, so the base class list methods reuse the same code. Both
 * directions reject a null input through Preconditions.checkArgument before touching any field.
 */
package app.mapper;

import uk.co.elladex.carerapp.data.api.model.ActiveClientTypesApi;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.model.ActiveClientType;

import app.config2.Preconditions;

/**
 * Class for mapping between ActiveClientType and ActiveClientTypesApi models.
 */
public class ActiveClientTypeMapper extends ModelMapper {

    /**
     * The class extends the raw ModelMapper, so this override accepts any ApiBaseModel; anything
     * other than ActiveClientTypesApi throws ClassCastException on the cast.
     */
    @Override
    public Object toDomain(ApiBaseModel apiModel) {
        return apiToType((ActiveClientTypesApi) apiModel);
    }

    @Override
    public ApiBaseModel toApi(Object domainModel) {
        return typeToApi((ActiveClientType) domainModel);
    }

    public ActiveClientTypesApi typeToApi(ActiveClientType clientType) {
        Preconditions.checkArgument(clientType != null, "Cannot transform a null value");

        ActiveClientTypesApi clientTypeApi = new ActiveClientTypesApi();
        // Field names differ between the two sides: the domain id becomes clientTypeId, and
        // activeClients and totalClients become the count fields below; apiToType maps them back
        // the same way.
        clientTypeApi.setClientTypeId(clientType.getId());
        clientTypeApi.setCodename(clientType.getCodename());
        clientTypeApi.setLibraries(clientType.getLibraries());
        clientTypeApi.setDeletedAt(clientType.getDeletedAt());
        clientTypeApi.setName(clientType.getName());
        clientTypeApi.setNourishOwned(clientType.getNourishOwned());
        clientTypeApi.setVisible(clientType.getVisible());
        clientTypeApi.setActiveClientsCount(clientType.getActiveClients());
        clientTypeApi.setTotalClientsCount(clientType.getTotalClients());

        return clientTypeApi;
    }

    public ActiveClientType apiToType(ActiveClientTypesApi clientTypeApi) {
        Preconditions.checkArgument(clientTypeApi != null, "Cannot transform a null value");

        ActiveClientType clientType = new ActiveClientType();
        clientType.setId(clientTypeApi.getClientTypeId());
        clientType.setCodename(clientTypeApi.getCodename());
        clientType.setLibraries(clientTypeApi.getLibraries());
        clientType.setDeletedAt(clientTypeApi.getDeletedAt());
        clientType.setName(clientTypeApi.getName());
        clientType.setNourishOwned(clientTypeApi.getNourishOwned());
        clientType.setVisible(clientTypeApi.getVisible());
        clientType.setActiveClients(clientTypeApi.getActiveClientsCount());
        clientType.setTotalClients(clientTypeApi.getTotalClientsCount());

        return clientType;
    }
}

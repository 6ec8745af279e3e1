package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.ClientTypesApi;
import uk.co.elladex.carerapp.data.model.ClientType;

/**
 * Maps client types in both directions.
 */
public class ClientTypeTransformer extends ModelMapper {

    /**
     * The argument must be a ClientTypesApi; any other ApiBaseModel throws ClassCastException.
     */
    @Override
    public Object toDomain(ApiBaseModel api) {
        return toClientType((ClientTypesApi) api);
    }

    @Override
    public ApiBaseModel toApi(Object clientType) {
        return toClientTypesApi((ClientType) clientType);
    }

    /**
     * Checks for null before reading any field, then copies all eight fields straight across.
     */
    public ClientTypesApi toClientTypesApi(ClientType clientType) {
        Preconditions.checkArgument(clientType != null, "Cannot transform a null value");

        ClientTypesApi clientTypesApi = new ClientTypesApi();
        clientTypesApi.setClientTypeId(clientType.getId());
        clientTypesApi.setCodename(clientType.getCodename());
        clientTypesApi.setLibraries(clientType.getLibraries());
        clientTypesApi.setLibraryCodename(clientType.getLibraryCodename());
        clientTypesApi.setDeletedAt(clientType.getDeletedAt());
        clientTypesApi.setName(clientType.getName());
        clientTypesApi.setNourishOwned(clientType.getNourishOwned());
        clientTypesApi.setVisible(clientType.getVisible());

        return clientTypesApi;
    }

    /**
     * Mirrors toClientTypesApi field for field, so each of the eight values written there is read
     * back here.
     */
    public ClientType toClientType(ClientTypesApi api) {
        Preconditions.checkArgument(api != null, "Cannot transform a null value");
        ClientType clientType = new ClientType();
        clientType.setId(api.getClientTypeId());
        clientType.setCodename(api.getCodename());
        clientType.setLibraries(api.getLibraries());
        clientType.setLibraryCodename(api.getLibraryCodename());
        clientType.setDeletedAt(api.getDeletedAt());
        clientType.setName(api.getName());
        clientType.setNourishOwned(api.getNourishOwned());
        clientType.setVisible(api.getVisible());

        return clientType;
    }

}

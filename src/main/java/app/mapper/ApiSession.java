package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.GenericFileApi;
import uk.co.elladex.carerapp.data.model.GenericFile;

/**
 * Maps generic files (attachments, supporting documents, parameter files). Incoming url and icon
 * path pass through the UrlResolver, so the domain file holds addresses the app can load directly.
 */
public class ApiSession extends ModelMapper<GenericFile, GenericFileApi> {

    /**
     * Set once by the constructor and used only by toGenericFile.
     */
    private final UrlResolver urlResolver;

    public ApiSession(UrlResolver urlResolver) {
        this.urlResolver = urlResolver;
    }

    @Override
    public GenericFile toDomain(GenericFileApi model) {
        return toGenericFile(model);
    }

    @Override
    public GenericFileApi toApi(GenericFile entity) {
        return toApiModel(entity);
    }

    /**
     * The url is sent as the file holds it, so a local path stays a local path.
     */
    public GenericFileApi toApiModel(final GenericFile file) {
        // Fails before any getter runs, so a null file never reaches the field copies.
        Preconditions.check(
            file != null,
            "Cannot transform a null value"
        );

        GenericFileApi fileApi = new GenericFileApi();
        fileApi.setId(file.getId());
        fileApi.setUUID(file.getUuid());
        fileApi.setCreatedAt(file.getCreatedAt());
        fileApi.setOrganisationUnitId(file.getOrganisationUnitId());
        fileApi.setInteractionId(file.getInteractionId());
        fileApi.setInteractionUuid(file.getInteractionUuid());
        fileApi.setServiceId(file.getServiceId());
        fileApi.setParameterId(file.getParameterId());
        fileApi.setFileLabel(file.getFileLabel());
        fileApi.setFileDescription(file.getFileDescription());
        fileApi.setUrl(file.getUrl());
        fileApi.setIconPath(file.getIconPath());
        // The archived and sensitive flags are copied as read, with no defaulting.
        fileApi.setArchived(file.isArchived());
        fileApi.setSensitive(file.isSensitive());

        return fileApi;
    }

    /**
     * Each call builds a new GenericFile, and only the url and icon path are altered on the way.
     */
    public GenericFile toGenericFile(final GenericFileApi fileApi) {
        Preconditions.check(
            fileApi != null,
            "Cannot transform a null value"
        );

        GenericFile file = new GenericFile();
        file.setId(fileApi.getId());
        file.setUuid(fileApi.getUUID());
        file.setCreatedAt(fileApi.getCreatedAt());
        file.setOrganisationUnitId(fileApi.getOrganisationUnitId());
        file.setInteractionId(fileApi.getInteractionId());
        file.setInteractionUuid(fileApi.getInteractionUuid());
        file.setServiceId(fileApi.getServiceId());
        file.setParameterId(fileApi.getParameterId());
        file.setFileLabel(fileApi.getFileLabel());
        file.setFileDescription(fileApi.getFileDescription());
        // A file without a url or icon keeps null rather than the bare base url.
        if (fileApi.getUrl() != null) {
            file.setUrl(urlResolver.resolveUrl(fileApi.getUrl()));
        }
        // Same rule as the url: an absent icon path stays null and is not resolved.
        if (fileApi.getIconPath() != null) {
            file.setIconPath(urlResolver.resolveUrl(fileApi.getIconPath()));
        }
        file.setIsArchived(fileApi.isArchived());
        file.setSensitive(fileApi.getSensitive());

        return file;
    }
}

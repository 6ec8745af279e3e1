/*
 * Maps photos between domain and API form, carrying only URL and content type; each direction
 * checks for null input via Preconditions.check.
 */
package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.PhotoApi;
import uk.co.elladex.carerapp.data.model.Photo;

public class PhotoTransformer extends ModelMapper<Photo, PhotoApi> {

    private final UrlResolver urlResolver;

    public PhotoTransformer(UrlResolver urlResolver) {
        this.urlResolver = urlResolver;
    }

    @Override
    public Photo toDomain(PhotoApi model) {
        return fromApi((PhotoApi) model);
    }

    @Override
    public PhotoApi toApi(Photo model) {
        return toApiModel((Photo) model);
    }

    /**
     * Copies the URL as stored, without passing it through urlResolver.
     */
    public PhotoApi toApiModel(final Photo photo) {
        Preconditions.check(
            photo != null,
            "Cannot transform a null value"
        );

        PhotoApi photoApi = new PhotoApi();
        photoApi.setUrl(photo.getUrl());
        photoApi.setContentType(photo.getContentType());

        return photoApi;
    }

    /**
     * Passes the incoming URL through urlResolver.resolveUrl before storing it, so the domain
     * photo holds the resolved form.
     */
    public Photo fromApi(final PhotoApi photoApi) {
        Preconditions.check(
            photoApi != null,
            "Cannot transform a null value"
        );

        Photo p = new Photo();
        p.setUrl(urlResolver.resolveUrl(photoApi.getUrl()));
        p.setContentType(photoApi.getContentType());

        return p;
    }
}

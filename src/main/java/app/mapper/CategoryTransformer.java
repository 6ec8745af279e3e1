/*
 * Builds domain Category objects from API category data. It copies the codename and name, and
 * passes the icon URL through the injected UrlResolver before storing it.
 */
package app.mapper;

import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.CategoryApi;
import uk.co.elladex.carerapp.data.model.Category;

public class CategoryTransformer extends ModelMapper<Category, CategoryApi> {

    private final UrlResolver urlResolver;

    public CategoryTransformer(
        final UrlResolver urlResolver
    ) {
        this.urlResolver = urlResolver;
    }

    @Override
    public Category toDomain(CategoryApi model) {
        return fromApi((CategoryApi) model);
    }

    @Override
    public CategoryApi toApi(Category model) {
        return toApiModel((Category) model);
    }

    public CategoryApi toApiModel(final Category category) {
        return null;
    }

    /**
     * There is no null check on the argument, and the icon URL is the only field not copied
     * verbatim, being rewritten by urlResolver.resolveUrl.
     */
    public Category fromApi(final CategoryApi categoryApi) {
        final Category category = new Category();
        category.setCodename(categoryApi.getCodename());
        category.setName(categoryApi.getName());
        category.setIconUrl(urlResolver.resolveUrl(categoryApi.getIconUrl()));

        return category;
    }
}

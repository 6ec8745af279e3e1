package app.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;

import org.apache.commons.collections4.CollectionUtils;

/**
 * <p/>
 * ModelMapper is the base class for all model mappers.
 */
public abstract class ModelMapper<Domain, Api extends ApiBaseModel> {

    public Collection toDomainList(List apiList) {
        Collection list = new ArrayList<>();

        // CollectionUtils.isEmpty treats null like an empty list, so a null input yields an empty
        // result; null elements are skipped, so [a, null, b] gives two domain objects.
        if (!CollectionUtils.isEmpty(apiList)) {
            for (Object api : apiList) {
                if (api != null) {
                    list.add(toDomain((Api) api));
                }
            }
        }

        return list;
    }

    public List toApiList(Collection domainList) {
        List apiList = new ArrayList<>();

        if (!CollectionUtils.isEmpty(domainList)) {
            for (Object domainModel : domainList) {
                apiList.add(toApi((Domain) domainModel));
            }
        }

        return apiList;
    }

    public abstract Domain toDomain(Api apiModel);

    public abstract Api toApi(Domain domainModel);
}

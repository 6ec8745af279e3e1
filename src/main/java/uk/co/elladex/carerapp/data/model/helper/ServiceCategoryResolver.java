/*
 * Maps an interaction to the icon URL of its service's category by asking the injected
 * CategoryQuery for the URL that matches the category codename. getCategoryForInteraction returns
 * null without querying when the service is null or its category codename is empty text.
 */
package uk.co.elladex.carerapp.data.model.helper;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Service;
import uk.co.elladex.carerapp.data.model.collection.CategoryQuery;

import app.forms.StringUtils;

public class ServiceCategoryResolver {

    private CategoryQuery categoryCollection;

    public ServiceCategoryResolver(CategoryQuery categoryCollection) {
        this.categoryCollection = categoryCollection;
    }

    public String getCategoryForInteraction(Interaction i) {
        Service s = i.getService();
        if (s != null && StringUtils.isNotEmptyText(s.getCategoryCodename())) {
            return findCategory(s.getCategoryCodename());
        } else {
            return null;
        }
    }

    public String findCategory(String categoryCodename) {
        return categoryCollection.getIconUrlByCodename(categoryCodename);
    }
}

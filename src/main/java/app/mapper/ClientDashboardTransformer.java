/*
 * Flattens API dashboards into one collection of ClientDashboard entries, one per visible
 * category. toDashboards walks the dashboard list, toDashboardList walks one dashboard's
 * categories, and toCategory builds each entry tagged with the owning dashboard's codename.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import uk.co.elladex.carerapp.data.api.model.ClientDashboardApi;
import uk.co.elladex.carerapp.data.api.model.ClientDashboardCategoryApi;
import uk.co.elladex.carerapp.data.model.ClientDashboard;

public class ClientDashboardTransformer {

    /**
     * The visibility flag passed here is always true when called from toDashboardList, because
     * hidden categories are dropped before this point.
     */
    private ClientDashboard toCategory(
        final String dashboardName,
        final ClientDashboardCategoryApi categoryApi
    ) {
        return new ClientDashboard(
            dashboardName,
            categoryApi.getDataPoints(),
            categoryApi.isExcludedFromReports(),
            categoryApi.isVisible(),
            categoryApi.getIcon(),
            categoryApi.getCategoryCodename(),
            Integer.valueOf(categoryApi.getPosition()),
            categoryApi.getBadgeColour()
        );
    }

    /**
     * Null or empty input yields an empty list, and null dashboards in the list are skipped. For
     * example, two dashboards with three and two visible categories give five entries, in
     * dashboard order.
     */
    public Collection toDashboards(final List dashboardsApi) {
        Collection dashboards = new ArrayList();
        if (CollectionUtils.isEmpty(dashboardsApi)) {
            return dashboards;
        }
        for (final ClientDashboardApi dashboardApi : (List<ClientDashboardApi>) dashboardsApi) {
            if (dashboardApi == null) {
                continue;
            }
            dashboards.addAll(toDashboardList(dashboardApi));
        }
        return dashboards;
    }

    public List toDashboardList(final ClientDashboardApi dashboardApi) {
        List<ClientDashboard> dashboards = new ArrayList();
        final String dashboardName = dashboardApi.getDashboardCodename();

        // The categories list must be non-null because the loop iterates it directly; for example,
        // three categories with one hidden produce two entries.
        for (final ClientDashboardCategoryApi categoryApi : dashboardApi.getCategories()) {
            if (!categoryApi.isVisible()) {
                continue;
            }
            dashboards.add(toCategory(
                dashboardName,
                categoryApi
                )
            );
        }
        return dashboards;
    }
}

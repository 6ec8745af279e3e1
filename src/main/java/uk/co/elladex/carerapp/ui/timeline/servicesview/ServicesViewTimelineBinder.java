/*
 * Static setters that place the service adapter, the ServicesViewPresenter and the
 * OrganisationTerms into the activity's fields from outside it. onCreate, createAdapter and
 * showNoSelection read those fields, so all three must be set before they run.
 */
package uk.co.elladex.carerapp.ui.timeline.servicesview;

import ui.services.ServiceInteractionAdapter;
import ui.services.ServicesViewPresenter;

import uk.co.elladex.carerapp.OrganisationTerms;

public abstract class ServicesViewTimelineBinder {
    public static void setServiceListView(ServicesViewTimelineActivity activity, ServiceInteractionAdapter serviceListView) {
        activity.serviceListView = serviceListView;
    }

    public static void setPresenter(ServicesViewTimelineActivity activity, ServicesViewPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void setOverviewPresenter(ServicesViewTimelineActivity activity, OrganisationTerms overviewPresenter) {
        activity.overviewPresenter = overviewPresenter;
    }
}

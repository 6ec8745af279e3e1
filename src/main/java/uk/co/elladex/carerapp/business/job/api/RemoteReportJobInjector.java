/*
 * Sets the OrganisationUnitsApi for a GetRemoteReportJob by writing its service field directly.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.OrganisationUnitsApi;

public abstract class RemoteReportJobInjector {

    public static void setService(GetRemoteReportJob job, OrganisationUnitsApi service) {
        job.service = service;
    }
}

/*
 * Unit of background work for AsyncJob: execute runs off the main thread and may throw the API
 * exceptions; its result goes to getCallback().
 */
package uk.co.elladex.carerapp.business;

import uk.co.elladex.carerapp.business.job.api.AuthenticationException;
import uk.co.elladex.carerapp.business.job.api.ForbiddenException;
import uk.co.elladex.carerapp.business.job.api.NourishRequestException;
import uk.co.elladex.carerapp.business.job.api.ServerMaintenance;

public interface AsyncOperation<T> {
    T execute() throws AuthenticationException, ForbiddenException, NourishRequestException, ServerMaintenance;

    JobCallback<T> getCallback();
}

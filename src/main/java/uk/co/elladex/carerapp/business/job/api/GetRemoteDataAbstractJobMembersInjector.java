/*
 * Fills the five shared fields of GetRemoteDataAbstractJob by direct assignment from static
 * setters. Some setters store a value under a field name that differs from its type, and the
 * assignments keep those names as written. Code that reads those fields therefore gets exactly
 * these types.
 */
package uk.co.elladex.carerapp.business.job.api;

import de.greenrobot.event.EventBus;
import app.session.di.ErrorMessageMapper;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import uk.co.elladex.carerapp.business.sync.PendingSyncRequestChecker;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;

public abstract class GetRemoteDataAbstractJobMembersInjector {
    public static void setApiResponseHelper(GetRemoteDataAbstractJob instance, ErrorMessageMapper errorMessageMapper) {
        instance.apiResponseHelper = errorMessageMapper;
    }

    public static void setAppSignalHelper(GetRemoteDataAbstractJob instance, AppSignalHelper appSignalHelper) {
        instance.appSignalHelper = appSignalHelper;
    }

    public static void setEventBus(GetRemoteDataAbstractJob instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * The SyncThrottle is stored in the field named resourcesManager.
     */
    public static void setResourcesManager(GetRemoteDataAbstractJob instance, SyncThrottle syncThrottle) {
        instance.resourcesManager = syncThrottle;
    }

    public static void setSyncResponsePolling(GetRemoteDataAbstractJob instance, PendingSyncRequestChecker pendingSyncRequestChecker) {
        instance.syncResponsePolling = pendingSyncRequestChecker;
    }
}

/*
 * Gives GetRemoteDeepLinkInteractionJob its four collaborators by writing its fields directly: a
 * provider, the InteractionsApi service and two session objects. The UserSession goes into
 * preferenceHelper and the Session into session. No setter checks its argument.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.session.UserSession;
import app.api.service.InteractionsApi;
import app.util.Session;

public abstract class GetRemoteDeepLinkInteractionJobMembersInjector {
    public static void setManageDependenciesProvider(GetRemoteDeepLinkInteractionJob instance, Provider providerOfDependencyManager) {
        instance.manageDependenciesProvider = providerOfDependencyManager;
    }

    public static void setPreferenceHelper(GetRemoteDeepLinkInteractionJob instance, UserSession preferenceHelper2) {
        instance.preferenceHelper = preferenceHelper2;
    }

    public static void setService(GetRemoteDeepLinkInteractionJob instance, InteractionsApi interactionsApi) {
        instance.service = interactionsApi;
    }

    public static void setSession(GetRemoteDeepLinkInteractionJob instance, Session session) {
        instance.session = session;
    }
}

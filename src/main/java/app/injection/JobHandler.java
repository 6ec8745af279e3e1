/*
 * Defines one contract for acting on the app's job objects. It has a void handle method for each
 * job class from the api, db, sync, notifications and genericfiles job packages, the business.sync
 * package and the top-level AsyncJob, plus two factories that build injectors. A caller holding a
 * concrete job calls the method named for that class. Every handler has its own name, so Java
 * makes no overload choice among them and picking the entry is the caller's job. Handlers return
 * nothing, so any result must surface through the passed job or through state the implementation
 * holds.
 */
package app.injection;

import app.di.ActivityModule;
import app.di.CurrentUserProvider;
import app.di.FragmentContext;
import app.di.MessageJobModule;

import uk.co.elladex.carerapp.business.AsyncJob;
import uk.co.elladex.carerapp.business.job.api.AuthLogoutJob;
import uk.co.elladex.carerapp.business.job.api.AuthRequestJob;
import uk.co.elladex.carerapp.business.job.api.BaseApiJob;
import uk.co.elladex.carerapp.business.job.api.EditMeJob;
import uk.co.elladex.carerapp.business.job.api.EditUserJob;
import uk.co.elladex.carerapp.business.job.api.GetAllRemoteCategoriesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteActiveClientTypesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmByIdJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAllClientDataPointsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAllReadableProvidedInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteCarerPermissionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteCarersJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDashboardsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDataPointsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientHealthProfileJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientNeedsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientProvidedServiceInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientRelationsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientTypesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataSetsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDeepLinkInteractionJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteFeatureFlagsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteHandoverJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteHealthProfilesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionActionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionCalculationJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNDaysInteractions;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNInteractions;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLibrariesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteMessagesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNeedsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNourishInstanceJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemotePersonPreferencesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteProvidedServiceJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteRelationsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteReportJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServiceJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServiceSummariesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServicesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteShiftAllocationsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteSkinConditionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteSubscribedServiceJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteTargetsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteTranslatedDataSetsJob;
import uk.co.elladex.carerapp.business.job.api.LoggedInStartupRemoteJob;
import uk.co.elladex.carerapp.business.job.api.LoginJob;
import uk.co.elladex.carerapp.business.job.api.PostRemoteSkinConditionJob;
import uk.co.elladex.carerapp.business.job.api.PutRemotePersonPreferencesJob;
import uk.co.elladex.carerapp.business.job.api.PutRemoteSkinConditionJob;
import uk.co.elladex.carerapp.business.job.api.MeltaVanAuthRequestJob;
import uk.co.elladex.carerapp.business.job.api.SaveCredentialsToDatabaseJob;
import uk.co.elladex.carerapp.business.job.api.SendMessageJob;
import uk.co.elladex.carerapp.business.job.db.GetLastNDaysInteractions;
import uk.co.elladex.carerapp.business.job.db.GetLastNInteractions;
import uk.co.elladex.carerapp.business.job.db.GetLocalAlarmJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalArchivedMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalCarersJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientRelationsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsWithAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalComingInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalHandoverJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalInboxMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalKeyWorkers;
import uk.co.elladex.carerapp.business.job.db.GetLocalMessageJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalMostUsedProvidedServices;
import uk.co.elladex.carerapp.business.job.db.GetLocalNeedsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalNourishInstanceInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesCountJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalRecentInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalSentMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalServiceSummariesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalServicesCountJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalShiftAllocationsJob;
import uk.co.elladex.carerapp.business.job.db.GetOpenedAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetUnreadMessagesCountJob;
import uk.co.elladex.carerapp.business.job.genericfiles.GetFileFromGenericFile;
import uk.co.elladex.carerapp.business.job.sync.SyncRequestJob;
import uk.co.elladex.carerapp.business.job.sync.SyncResponsePollingJob;
import uk.co.elladex.carerapp.business.notifications.DeleteDeviceTokenJob;
import uk.co.elladex.carerapp.business.notifications.OutdatedTokenHandlerJob;
import uk.co.elladex.carerapp.business.notifications.PermissionsHandlerJob;
import uk.co.elladex.carerapp.business.notifications.PostDeviceTokenJob;
import uk.co.elladex.carerapp.business.sync.CountPendingResources;
import uk.co.elladex.carerapp.business.sync.GetLastSyncedTime;

/**
 * Any class implementing this must provide every method below, so adding a job type means adding
 * its handler here and in each implementation; the compiler rejects an implementation that misses
 * one. The order of the methods carries no meaning.
 */
public interface JobHandler {
    /**
     * Takes the api-package needs job; its db-package counterpart is handleGetLocalNeedsJob. The
     * interface keeps the two as separate entries with no link between them, so a caller wanting
     * both must invoke each.
     */
    void handleGetRemoteNeedsJob(GetRemoteNeedsJob object);
    void handleLoggedInStartupRemoteJob(LoggedInStartupRemoteJob object);
    void handleGetRemoteProvidedServiceJob(GetRemoteProvidedServiceJob object);
    void handleGetRemoteMessagesJob(GetRemoteMessagesJob object);
    void handleGetRemoteServiceSummariesJob(GetRemoteServiceSummariesJob object);
    void handleGetLocalProvidedServicesCountJob(GetLocalProvidedServicesCountJob object);
    void handleGetRemoteRelationsJob(GetRemoteRelationsJob object);
    /**
     * Accepts the BaseApiJob type itself, so any object of that type compiles here. Because
     * handler names are distinct, a job sent to this entry is not redirected by the interface to a
     * more specific handler, and which entry to use stays the caller's decision.
     */
    void handleBaseApiJob(BaseApiJob object);
    void handleGetRemoteAllClientDataPointsJob(GetRemoteAllClientDataPointsJob object);
    void handleGetRemoteCarerPermissionsJob(GetRemoteCarerPermissionsJob object);
    void handlePermissionsHandlerJob(PermissionsHandlerJob object);
    /**
     * Takes the db-package GetLastNDaysInteractions, while the api-package
     * GetRemoteLastNDaysInteractions has its own handler. Neither class name ends in Job, and
     * handler names here copy the class name exactly rather than following a fixed suffix pattern.
     */
    void handleGetLastNDaysInteractions(GetLastNDaysInteractions object);
    void handleDeleteDeviceTokenJob(DeleteDeviceTokenJob object);
    void handleGetRemoteClientsJob(GetRemoteClientsJob object);
    void handleGetLocalClientsWithAlarmsJob(GetLocalClientsWithAlarmsJob object);
    void handleGetRemoteReportJob(GetRemoteReportJob object);
    void handleGetRemoteHealthProfilesJob(GetRemoteHealthProfilesJob object);
    void handleGetRemoteAllReadableProvidedInteractionsJob(GetRemoteAllReadableProvidedInteractionsJob object);
    /**
     * SyncRequestJob and SyncResponsePollingJob, both from the sync job package, get separate
     * handlers, and the interface imposes no order between them, so whatever sequencing they need
     * is left to callers.
     */
    void handleSyncRequestJob(SyncRequestJob object);
    void handleGetLocalInteractionsJob(GetLocalInteractionsJob object);
    /**
     * GetLocalInteractionJob is written with its full package name because it is not among the
     * imports; it is a different class from GetLocalInteractionsJob, handled just above.
     */
    void handleGetLocalInteractionJob(uk.co.elladex.carerapp.business.job.db.GetLocalInteractionJob object);
    void handleGetLocalNeedsJob(GetLocalNeedsJob object);
    void handleGetLocalAlarmJob(GetLocalAlarmJob object);
    void handleGetAllRemoteCategoriesJob(GetAllRemoteCategoriesJob object);
    void handleGetLocalSentMessagesJob(GetLocalSentMessagesJob object);
    void handlePutRemotePersonPreferencesJob(PutRemotePersonPreferencesJob object);
    void handleSyncResponsePollingJob(SyncResponsePollingJob object);
    void handleEditUserJob(EditUserJob object);
    void handleGetRemoteTranslatedDataSetsJob(GetRemoteTranslatedDataSetsJob object);
    void handleGetLocalCarersJob(GetLocalCarersJob object);
    void handleGetLocalArchivedMessagesJob(GetLocalArchivedMessagesJob object);
    /**
     * CountPendingResources and GetLastSyncedTime come from the business.sync package, not the
     * job.sync one, and lack the Job suffix, yet they are handled like any other job here.
     */
    void handleCountPendingResources(CountPendingResources object);
    void handleGetRemoteClientTypesJob(GetRemoteClientTypesJob object);
    void handleEditMeJob(EditMeJob object);
    void handleGetRemoteClientRelationsJob(GetRemoteClientRelationsJob object);
    void handleGetLocalMessageJob(GetLocalMessageJob object);
    /**
     * OutdatedTokenHandlerJob, PermissionsHandlerJob, PostDeviceTokenJob and DeleteDeviceTokenJob
     * all come from the notifications package; despite the word Handler in two of their names,
     * they are passed in as jobs like the rest.
     */
    void handleOutdatedTokenHandlerJob(OutdatedTokenHandlerJob object);
    void handleGetLocalShiftAllocationsJob(GetLocalShiftAllocationsJob object);
    void handleGetRemoteAlarmsJob(GetRemoteAlarmsJob object);
    void handleGetOpenedAlarmsJob(GetOpenedAlarmsJob object);
    void handleGetRemoteTargetsJob(GetRemoteTargetsJob object);
    void handleGetLocalComingInteractionsJob(GetLocalComingInteractionsJob object);
    void handleGetRemoteClientHealthProfileJob(GetRemoteClientHealthProfileJob object);
    void handleGetLocalInboxMessagesJob(GetLocalInboxMessagesJob object);
    void handleGetLocalClientsJob(GetLocalClientsJob object);
    void handleGetRemoteDeepLinkInteractionJob(GetRemoteDeepLinkInteractionJob object);
    void handleGetRemoteAlarmByIdJob(GetRemoteAlarmByIdJob object);
    void handleGetRemoteClientInteractionsJob(GetRemoteClientInteractionsJob object);
    void handleGetRemoteSubscribedServiceJob(GetRemoteSubscribedServiceJob object);
    void handleGetRemoteInteractionsJob(GetRemoteInteractionsJob object);
    void handleGetLocalNourishInstanceInteractionsJob(GetLocalNourishInstanceInteractionsJob object);
    void handleSendMessageJob(SendMessageJob object);
    /**
     * AuthRequestJob, MeltaVanAuthRequestJob, LoginJob, AuthLogoutJob and
     * SaveCredentialsToDatabaseJob each get their own entry; this interface links none of them, so
     * any ordering among them is kept outside it.
     */
    void handleAuthRequestJob(AuthRequestJob object);
    /**
     * One of only two non-void members: builds an ActivityInjector from an activity module, the
     * current-user provider and the message-job module. It sits among the handlers but handles no
     * job, and the interface says nothing about whether the injector may be reused across calls.
     */
    ActivityInjector createJobBinding(ActivityModule activityModule, CurrentUserProvider currentUserProvider, MessageJobModule messageJobModule);
    void handleGetRemoteClientNeedsJob(GetRemoteClientNeedsJob object);
    void handleGetRemoteFeatureFlagsJob(GetRemoteFeatureFlagsJob object);
    void handleGetLocalKeyWorkers(GetLocalKeyWorkers object);
    void handleSaveCredentialsToDatabaseJob(SaveCredentialsToDatabaseJob object);
    void handlePutRemoteSkinConditionJob(PutRemoteSkinConditionJob object);
    void handleGetRemoteShiftAllocationsJob(GetRemoteShiftAllocationsJob object);
    void handleGetRemoteClientDashboardsJob(GetRemoteClientDashboardsJob object);
    void handleGetLocalMostUsedProvidedServices(GetLocalMostUsedProvidedServices object);
    void handleGetFileFromGenericFile(GetFileFromGenericFile object);
    void handlePostRemoteSkinConditionJob(PostRemoteSkinConditionJob object);
    void handleGetLocalHandoverJob(GetLocalHandoverJob object);
    void handleGetRemotePersonPreferencesJob(GetRemotePersonPreferencesJob object);
    void handleGetRemoteInteractionCalculationJob(GetRemoteInteractionCalculationJob object);
    void handleAuthLogoutJob(AuthLogoutJob object);
    /**
     * Takes GetLocalDataAbstractJob as declared; like handleBaseApiJob, it is a separate entry,
     * not a fallback that the interface applies to other db jobs.
     */
    void handleGetLocalDataAbstractJob(GetLocalDataAbstractJob object);
    void handleGetRemoteNourishInstanceJob(GetRemoteNourishInstanceJob object);
    void handleGetLocalRecentInteractionsJob(GetLocalRecentInteractionsJob object);
    void handleGetRemoteServicesJob(GetRemoteServicesJob object);
    void handleGetLocalClientRelationsJob(GetLocalClientRelationsJob object);
    void handleGetRemoteLastNDaysInteractions(GetRemoteLastNDaysInteractions object);
    void handleGetRemoteSkinConditionsJob(GetRemoteSkinConditionsJob object);
    void handleGetUnreadMessagesCountJob(GetUnreadMessagesCountJob object);
    void handleGetRemoteOrganisationUnitActiveClientTypesAndStatusesJob(GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob object);
    void handleGetLastSyncedTime(GetLastSyncedTime object);
    void handleGetRemoteServiceJob(GetRemoteServiceJob object);
    void handleGetRemoteDataSetsJob(GetRemoteDataSetsJob object);
    void handleGetRemoteInteractionActionsJob(GetRemoteInteractionActionsJob object);
    void handlePostDeviceTokenJob(PostDeviceTokenJob object);
    void handleGetRemoteHandoverJob(GetRemoteHandoverJob object);
    /**
     * GetLocalServicesCountJob and GetLocalProvidedServicesCountJob are distinct db jobs with
     * separate handlers, so a change to one count path does not reach the other through this
     * interface.
     */
    void handleGetLocalServicesCountJob(GetLocalServicesCountJob object);
    void handleGetLocalAlarmsJob(GetLocalAlarmsJob object);
    /**
     * Handles the db-package GetLastNInteractions; its remote counterpart
     * GetRemoteLastNInteractions is declared at the very end of the interface, apart from this
     * one, so look for both when changing either.
     */
    void handleGetLastNInteractions(GetLastNInteractions object);
    void handleGetRemoteLibrariesJob(GetRemoteLibrariesJob object);
    void handleMeltaVanAuthRequestJob(MeltaVanAuthRequestJob object);
    void handleGetRemoteCarersJob(GetRemoteCarersJob object);
    void handleGetRemoteOrganisationJob(GetRemoteOrganisationJob object);
    void handleGetLocalServiceSummariesJob(GetLocalServiceSummariesJob object);
    void handleGetRemoteOrganisationUnitsJob(GetRemoteOrganisationUnitsJob object);
    void handleLoginJob(LoginJob object);
    void handleGetRemoteActiveClientTypesJob(GetRemoteActiveClientTypesJob object);
    /**
     * Takes AsyncJob from the business package, above the job subpackages; as with
     * handleBaseApiJob, passing a job here does not reach its specific handler through this
     * interface.
     */
    void handleAsyncJob(AsyncJob object);
    void handleGetLocalProvidedServicesJob(GetLocalProvidedServicesJob object);
    void handleGetRemoteClientProvidedServiceInteractionsJob(GetRemoteClientProvidedServiceInteractionsJob object);
    void handleGetRemoteClientDataPointsJob(GetRemoteClientDataPointsJob object);

    /**
     * The second factory builds a MemberInjector from a FragmentContext instead of an
     * ActivityModule, with the same current-user provider and message-job module as
     * createJobBinding. Although its name mentions views, it lives on JobHandler, not on
     * ViewHandler, so callers needing it go through this interface.
     */
    MemberInjector createViewBinding(FragmentContext fragmentContext, CurrentUserProvider currentUserProvider, MessageJobModule messageJobModule);

    /**
     * Handles the api-package last-N interactions job, paired by name with
     * handleGetLastNInteractions for the db-side job.
     */
    void handleGetRemoteLastNInteractions(GetRemoteLastNInteractions object);
}

package app.injection;

import uk.co.elladex.carerapp.ui.servicesview.ServicesViewPresenterBinder;
import uk.co.elladex.carerapp.ui.rota.RotaAdapter;
import app.rota.ShiftRotaPresenter;
import uk.co.elladex.carerapp.ui.rota.RotaActivityAccessor;
import app.services2.ServicesPresenter;
import uk.co.elladex.carerapp.ui.cancelinteraction.CancelInteractionActivityInjector;
import uk.co.elladex.carerapp.ui.resident.ResidentActivityInjector;
import uk.co.elladex.carerapp.ui.view.activity.ResidentsAlarmsListActivityInjector;
import uk.co.elladex.carerapp.ui.camera.CameraActivityInjector;
import servicecount.ServicesViewAdapter;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapEditActivityInjector;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapArchivedActivityInjector;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapDetailsActivityInjector;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapSelectorActivityInjector;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapArchivedActivity;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapDetailsActivity;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapSelectorActivity;
import uk.co.elladex.carerapp.ui.changepassword.ChangePasswordActivity;
import uk.co.elladex.carerapp.business.job.db.GetLocalHandoverJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalInteractionsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalNourishInstanceInteractionsJobMembersInjector;
import uk.co.elladex.carerapp.ui.timeline.TimelineActivityBinder;
import uk.co.elladex.carerapp.ui.timeline.servicesview.ServicesViewTimelineBinder;
import app.analytics.InteractionListener;
import app.analytics.InteractionTrackerFactory;

import app.di.AccessTokenPreferenceFactory;
import app.di.AddressesPersisterFactory;
import app.di.ApiClientFactory;
import app.di.AppModule2;
import app.di.ApplicationContextFactory;
import app.di.BindDataSourceFactory;
import app.di.ClientDataPointPersisterFactory;
import app.di.CognitoCredentialsProviderFactory;
import app.di.ComputedParametersPersisterFactory;
import app.di.DefaultDataSourceFactory;
import app.di.DeviceIdFactory;
import app.di.FcmDeviceTokenFactory;
import app.di.FileListPersisterFactory;
import app.di.FilePersisterFactory;
import app.di.GsonFactory;
import app.di.GsonPersisterFactory;
import app.di.HasOnlyOneClientFactory;
import app.di.HasOutdatedPermissionsFactory;
import app.di.InstanceInteractionPersisterFactory;
import app.di.IntegerArrayListPersisterFactory;
import app.di.IsApplicationLockedFactory;
import app.di.IsInitialRequestCompletedFactory;
import app.di.JobManagerFactory;
import app.di.MessageRepositoryFactory;
import app.di.NotificationFactory;
import app.di.NotificationTwoFactory;
import app.di.ObjectPersisterFactory;
import app.di.OutboxRepositoryFactory;
import app.di.ParameterValuesPersisterFactory;
import app.di.PersonPersisterFactory;
import app.di.PhotoPersisterFactory;
import app.di.PreferenceStoreEightFactory;
import app.di.PreferenceStoreFiveFactory;
import app.di.PreferenceStoreFourFactory;
import app.di.PreferenceStoreNineFactory;
import app.di.PreferenceStoreOneFactory;
import app.di.PreferenceStoreSevenFactory;
import app.di.PreferenceStoreSixFactory;
import app.di.PreferenceStoreThreeFactory;
import app.di.PreferenceStoreTwoFactory;
import app.di.PreferencesStoreFactory;
import app.di.PreferencesStoreFactory2;
import app.di.PrefsAlphaBFactory;
import app.di.PrefsAlphaCFactory;
import app.di.PrefsAlphaDFactory;
import app.di.PrefsAlphaFactory;
import app.di.PrefsCBFactory;
import app.di.PrefsCFactory;
import app.di.PrefsNodeBFactory;
import app.di.PrefsNodeCFactory;
import app.di.PrefsNodeDFactory;
import app.di.PrefsNodeEFactory;
import app.di.PrefsNodeFFactory;
import app.di.PrefsNodeFactory;
import app.di.PrefsNodeGFactory;
import app.di.PrefsNodeHFactory;
import app.di.PrefsStoreFactory;
import app.di.PrefsStoreFactory2;
import app.di.PrefsStoreFactory3;
import app.di.RepositoryFactory;
import app.di.RepositoryFactory2;
import app.di.ResourcePersisterFactory;
import app.di.ResourcesFactory;
import app.di.S3ClientFactory;
import app.di.SecondaryPreferencesStoreFactory;
import app.di.ServiceSpecificationPersisterFactory;
import app.di.SessionStoreFactory;
import app.di.SettingsStoreFactory;
import app.di.SharedPreferencesFactory;
import app.di.StringArrayListPersisterFactory;
import app.di.StringProviderFactory;
import app.di.TransferUtilityFactory;
import app.di.ViewSexAtBirthFactory;

import app.config2.FeatureFlags;
import app.config2.FeatureFlagsFactory;

import app.notifications.NotificationHandler;

import app.session.di.DeviceIdProvider;


import app.mapper.ComputedParameterTransformerFactory;
import app.mapper.ResourceApiMapperFactory;
import app.mapper.SessionClientFactory;
import app.mapper.UrlResolverFactory;

import app.parametervalues.ParameterModel;

import app.mapper.ApiSessionFactory;
import app.session.PersonPreferencesCache_Factory;
import app.session.UserSessionFactory;


import app.util.ModelContext;
import util.ModelContextFactory;
import app.util.Session;
import app.util.Session_Factory;


import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import chat.ChatLauncher;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitCollectionFactory;
import chat.ChatLauncherFactory;
import app.keystore.KeyStoreCertificateChecker;
import app.keystore.KeyStoreCertificateCheckerFactory;
import app.di.KeyStoreFactory;
import app.startup.StartupPresenter;
import app.forms.PermissionHelper;
import app.permission.PermissionChecker;
import common.ErrorDialog;
import carer.login.LoginPresenterFactory;
import app.dialog.SingleChoiceDialogFactory;
import app.dialog.CustomHostDialogFactory;
import app.dialog.TextInputDialogFactory;
import uk.co.elladex.carerapp.ui.splash.SplashActivityInjector;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import uk.co.elladex.carerapp.business.RemoteInteractionActionsFetcher;
import uk.co.elladex.carerapp.business.notifications.AlarmByIdJobSchedulerFactory;
import uk.co.elladex.carerapp.business.notifications.NotificationDeleteMessagesHandler;
import uk.co.elladex.carerapp.business.notifications.NotificationDeleteMessagesHandlerMembersInjector;
import uk.co.elladex.carerapp.business.notifications.NotificationMessageHandler;
import uk.co.elladex.carerapp.business.notifications.NotificationMessageHandlerMembersInjector;
import uk.co.elladex.carerapp.business.notifications.NourishFirebaseMessagingService;
import uk.co.elladex.carerapp.business.notifications.NourishFirebaseMessagingServiceMembersInjector;
import uk.co.elladex.carerapp.business.notifications.RemoteJobScheduler;
import uk.co.elladex.carerapp.business.notifications.RemoteServiceJobSchedulerFactory;
import uk.co.elladex.carerapp.business.sync.SyncScheduler;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.SyncFileQuery;
import uk.co.elladex.carerapp.data.model.collection.SyncFileQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.SyncRequestCollection;
import uk.co.elladex.carerapp.data.model.collection.SyncRequestCollectionFactory;
import uk.co.elladex.carerapp.data.model.persister.PersisterInit_Factory;

import app.forms.DeviceSettings;
import app.forms.JobCallback;
import app.forms.JobTaskFactory;

import app.adapters.ClientServicesAdapter;
import android.app.Activity;
import android.content.res.Resources;
import app.session.di.ErrorMessageMapper;
import app.api.service.OrganisationUnitsApi;
import app.api.service.ProvidedServicesApi;
import app.api.service.ClientApi;
import app.api.service.ServicesApi;
import app.api.service.SubscribedServicesApi;
import app.api.service.AuthApi;
import app.api.service.CategoriesApi;
import app.api.service.ClientRelationsApi;
import app.api.service.DataSetsApi2;
import app.api.service.FeatureToggleApi;
import app.api.service.HealthProfilesApi;
import app.api.service.InteractionsApi;
import app.api.service.MeApi;
import app.api.service.MessagesApi;
import app.api.service.NourishInstancesApi;
import app.api.service.PeopleApi;
import app.api.service.ServiceSummariesApi;
import app.api.service.SkinConditionsApi;
import app.api.service.TranslationsApi;
import app.api.service.UsersApi;
import app.di.ActivityFactory;
import app.di.AppModule;
import app.di.ContextFactory;
import app.di.CurrentUserProvider;
import app.di.CustomViewModule;
import app.di.CustomViewPresenterFactory;
import app.di.FragmentContext;
import app.di.MessageJobModule;
import app.di.NetworkModule;
import app.di.ViewFactory;
import app.forms.GenericFileLoaderFactory;
import app.forms.NetworkUtils;
import app.forms.ParameterValueFormatter;
import app.forms.ParameterVisibilityController;
import app.forms.PermissionUtils;
import app.forms.Scheduler;
import app.forms.SessionManager;
import app.forms.SupportingDocumentOpenerFactory;
import app.forms.SyncService;
import app.forms.ViewUtils;
import app.forms.VisibilityControllerFactory;
import app.interactions.InteractionsLiveData;
import app.migration.ServiceResponseMapper;
import app.mapper.CategoryTransformer;
import app.mapper.ClientDashboardTransformer;
import app.mapper.CompositeDataSource;
import app.mapper.DataPointMapTransformer;
import app.mapper.DataPointTransformer;
import app.mapper.HealthProfileMapper;
import app.mapper.OrganisationMapper;
import app.mapper.OrganisationMapperFactory;
import app.mapper.OrganisationUnitMapper;
import app.mapper.SkinConditionMapper;
import app.mapper.UrlResolver;
import app.meltavan.MeltaVanPresenter;
import app.meltavan.MeltaVanPresenterFactory;
import app.forms.FileDownloader;
import app.passwordchange.ChangePasswordPresenter;
import app.api.service.ClientDashboardsApi;
import app.api.service.DataPointsApi;
import app.api.service.FileDownloadApi;
import app.api.service.GenericFilesApi;
import app.services.ClientServicesFragment;
import app.services.ClientServicesPresenter;
import app.services2.ServicesPresenterFactory;
import app.session.PrefsStore;
import app.session.UserSession;
import app.session.di.AppDependencies;
import app.session.di.AppDependenciesFactory;
import app.session.di.RequestHeaders;
import app.sync.DataSetsTable;
import app.sync.DataSetsTranslationTable;
import app.sync.FeatureFlagsTable;
import app.sync.InteractionTypesTable;
import app.util.FileUploadCache;
import app.util.FileUploadCacheFactory;
import app.forms.ImageProcessor;
import app.base.BaseBindingFragmentInjector;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import de.greenrobot.event.EventBus;
import app.nourish.ui.ViewBinder;
import app.nourish.ui.ViewModel;
import jaldatia.ServiceFactory;
import gallery.GalleryPresenter;
import imaging.ImageLoader2;
import app.instructions.InstructionFilesPresenter;
import carer.login.SignInPresenter;
import app.mapper.TargetMapper;
import app.mapper.NeedMapperFactory;
import app.mapper.NoteMapperFactory;
import app.mapper.ShiftMapperFactory;
import app.mapper.TargetMapperFactory;
import app.di.ActivityModule;
import app.di2.ApiModule;
import app.dialog.NavigatorFactory;
import needssummary.NeedsSummaryListPresenter;
import nfc.NfcProvidedServiceListPresenter;
import editprofile.EditProfilePresenter;
import app.progress.ProgressIndicator;
import residents.ResidentsListPresenter;
import app.rota.ScheduleFactory;
import app.api.service.OrganisationsApi2;
import app.services.ClientServicesFragmentInjector;
import jaldatia.AuthResponseHandlerFactory;
import app.sync.CategoriesTable;
import app.sync.ClientDataPointsLoginTable;
import app.sync.ClientTypesTable;
import app.sync.ClientsTable;
import app.sync.OrganisationsTable;
import app.sync.PersonPreferencesTable;
import app.sync.PersonalisedInteractionsTable;
import widget.SnackbarMaker;
import ui.services.ServiceInteractionAdapter;
import ui.services.ServicesViewPresenter;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.business.AsyncJob;
import uk.co.elladex.carerapp.business.AsyncJobInjector;
import uk.co.elladex.carerapp.business.LocaleManager;
import uk.co.elladex.carerapp.business.LocaleManagerFactory;
import uk.co.elladex.carerapp.business.NfcTagHandler;
import uk.co.elladex.carerapp.business.NfcTagHandlerFactory;
import uk.co.elladex.carerapp.business.RemoteInteractionActionsFetcherFactory;
import uk.co.elladex.carerapp.business.job.api.AuthLogoutJob;
import uk.co.elladex.carerapp.business.job.api.AuthLogoutJobInjector;
import uk.co.elladex.carerapp.business.job.api.AuthRequestJob;
import uk.co.elladex.carerapp.business.job.api.AuthRequestJobInjector;
import uk.co.elladex.carerapp.business.job.api.BaseApiJob;
import uk.co.elladex.carerapp.business.job.api.BaseApiJobInjector;
import uk.co.elladex.carerapp.business.job.api.EditMeJob;
import uk.co.elladex.carerapp.business.job.api.EditMeJobInjector;
import uk.co.elladex.carerapp.business.job.api.EditUserJob;
import uk.co.elladex.carerapp.business.job.api.EditUserJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetAllRemoteCategoriesJob;
import uk.co.elladex.carerapp.business.job.api.GetAllRemoteCategoriesJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteActiveClientTypesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteActiveClientTypesJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmByIdJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmByIdJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAllClientDataPointsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAllClientDataPointsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAllReadableProvidedInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAllReadableProvidedInteractionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteCarerPermissionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteCarerPermissionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteCarersJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteCarersJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDashboardsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDashboardsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDataPointsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDataPointsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientHealthProfileJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientHealthProfileJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientInteractionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientNeedsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientNeedsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientProvidedServiceInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientProvidedServiceInteractionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientRelationsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientRelationsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientTypesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientTypesJobMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJobMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataSetsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataSetsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDeepLinkInteractionJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDeepLinkInteractionJobMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteFeatureFlagsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteFeatureFlagsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteHandoverJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteHandoverJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteHealthProfilesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteHealthProfilesJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionActionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionActionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionCalculationJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionCalculationJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNDaysInteractions;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNDaysInteractionsInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNInteractions;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLibrariesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLibrariesMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteMessagesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteMessagesMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNeedsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNeedsMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNourishInstanceJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNourishInstanceMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitActiveClientTypesAndStatusesMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitsMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemotePersonPreferencesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemotePersonPreferencesMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteProvidedServiceJob;
import uk.co.elladex.carerapp.business.job.api.ProvidedServiceJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteRelationsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteReportJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServiceJob;
import uk.co.elladex.carerapp.business.job.api.RemoteServiceJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServiceSummariesJob;
import uk.co.elladex.carerapp.business.job.api.RemoteServiceSummariesJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServicesJob;
import uk.co.elladex.carerapp.business.job.api.RemoteServicesJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteShiftAllocationsJob;
import uk.co.elladex.carerapp.business.job.api.RemoteShiftAllocationsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteSkinConditionsJob;
import uk.co.elladex.carerapp.business.job.api.RemoteSkinConditionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteSubscribedServiceJob;
import uk.co.elladex.carerapp.business.job.api.RemoteSubscribedServiceJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteTargetsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteTranslatedDataSetsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteTranslatedDataSetsJobInjector;
import uk.co.elladex.carerapp.business.job.api.LoggedInStartupRemoteJob;
import uk.co.elladex.carerapp.business.job.api.LoggedInStartupRemoteJobInjector;
import uk.co.elladex.carerapp.business.job.api.LoginJob;
import uk.co.elladex.carerapp.business.job.api.LoginJobInjector;
import uk.co.elladex.carerapp.business.job.api.MeltaVanAuthRequestJob;
import uk.co.elladex.carerapp.business.job.api.MeltaVanAuthRequestJobInjector;
import uk.co.elladex.carerapp.business.job.api.PostDataAbstractJobInjector;
import uk.co.elladex.carerapp.business.job.api.PostRemoteSkinConditionJob;
import uk.co.elladex.carerapp.business.job.api.PostRemoteSkinConditionJobInjector;
import uk.co.elladex.carerapp.business.job.api.PutRemotePersonPreferencesJob;
import uk.co.elladex.carerapp.business.job.api.PutRemotePersonPreferencesJobInjector;
import uk.co.elladex.carerapp.business.job.api.PutRemoteSkinConditionJob;
import uk.co.elladex.carerapp.business.job.api.PutRemoteSkinConditionJobInjector;
import uk.co.elladex.carerapp.business.job.api.RemoteRelationsJobInjector;
import uk.co.elladex.carerapp.business.job.api.RemoteReportJobInjector;
import uk.co.elladex.carerapp.business.job.api.SaveCredentialsToDatabaseJob;
import uk.co.elladex.carerapp.business.job.api.SaveCredentialsToDatabaseJobInjector;
import uk.co.elladex.carerapp.business.job.api.SendMessageJob;
import uk.co.elladex.carerapp.business.job.api.SendMessageJobInjector;
import uk.co.elladex.carerapp.business.job.db.ClientDataPointsUpdaterFactory;
import uk.co.elladex.carerapp.business.job.db.GetLastNDaysInteractions;
import uk.co.elladex.carerapp.business.job.db.GetLastNDaysInteractionsMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLastNInteractions;
import uk.co.elladex.carerapp.business.job.db.GetLastNInteractionsMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalAlarmJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalArchivedMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalCarersJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientRelationsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsWithAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsWithAlarmsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalComingInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalHandoverJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalInboxMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalInboxMessagesJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalKeyWorkers;
import uk.co.elladex.carerapp.business.job.db.GetLocalMessageJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalMessageJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalMostUsedProvidedServices;
import uk.co.elladex.carerapp.business.job.db.GetLocalMostUsedProvidedServicesMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalNeedsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalNeedsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalNourishInstanceInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesCountJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesCountJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalRecentInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalRecentInteractionsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalSentMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalSentMessagesJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalServiceSummariesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalServiceSummariesJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalServicesCountJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalServicesCountJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalShiftAllocationsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalShiftAllocationsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetOpenedAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetOpenedAlarmsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetUnreadMessagesCountJob;
import uk.co.elladex.carerapp.business.job.db.GetUnreadMessagesCountJobMembersInjector;
import uk.co.elladex.carerapp.business.job.genericfiles.GetFileFromGenericFile;
import uk.co.elladex.carerapp.business.job.genericfiles.GetFileFromGenericFileMembersInjector;
import uk.co.elladex.carerapp.business.job.sync.SyncRequestJob;
import uk.co.elladex.carerapp.business.job.sync.SyncRequestJobMembersInjector;
import uk.co.elladex.carerapp.business.job.sync.SyncResponsePollingJob;
import uk.co.elladex.carerapp.business.job.sync.SyncResponsePollingJobMembersInjector;
import uk.co.elladex.carerapp.business.notifications.AppNotificationManager;
import uk.co.elladex.carerapp.business.notifications.DeleteDeviceTokenJob;
import uk.co.elladex.carerapp.business.notifications.DeleteDeviceTokenJobMembersInjector;
import uk.co.elladex.carerapp.business.notifications.OutdatedTokenHandlerJob;
import uk.co.elladex.carerapp.business.notifications.OutdatedTokenHandlerJobMembersInjector;
import uk.co.elladex.carerapp.business.notifications.PermissionsHandlerJob;
import uk.co.elladex.carerapp.business.notifications.PermissionsHandlerJobMembersInjector;
import uk.co.elladex.carerapp.business.notifications.PostDeviceTokenJob;
import uk.co.elladex.carerapp.business.notifications.PostDeviceTokenJobMembersInjector;
import uk.co.elladex.carerapp.business.sync.CountPendingResources;
import uk.co.elladex.carerapp.business.sync.CountPendingResourcesMembersInjector;
import uk.co.elladex.carerapp.business.sync.GetLastSyncedTime;
import uk.co.elladex.carerapp.business.sync.PendingSyncRequestChecker;
import uk.co.elladex.carerapp.business.sync.SyncCoordinatorFactory;
import uk.co.elladex.carerapp.business.sync.SyncCoordinator;
import uk.co.elladex.carerapp.business.sync.PendingSyncRequestCheckerFactory;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.business.sync.SyncThrottleFactory;
import uk.co.elladex.carerapp.data.model.collection.ActiveClientTypeCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.CategoryQuery;
import uk.co.elladex.carerapp.data.model.collection.CategoryQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ClientDashboardQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientDashboardQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQuery;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.GenericFileLocalFileQuery;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollection;
import uk.co.elladex.carerapp.data.model.collection.InteractionActionQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionActionQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ModelQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.NeedProvidedServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.NeedProvidedServiceQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.NeedQuery;
import uk.co.elladex.carerapp.data.model.collection.NeedQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.OrganisationCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveStatesCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveTypesCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveTypesCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.PersonCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.ResponsibleQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.RiskAssessmentQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.RiskAssessmentQuery;
import uk.co.elladex.carerapp.data.model.collection.ServiceQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ServiceSummaryQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ShiftAllocationQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.SkinConditionQuery;
import uk.co.elladex.carerapp.data.model.collection.StateFilterQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.SubscribedServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.SubscribedServiceQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.TargetQuery;
import uk.co.elladex.carerapp.data.model.collection.TargetQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.UserCredentialsQuery;
import uk.co.elladex.carerapp.data.model.collection.UserCredentialsQueryFactory;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;
import uk.co.elladex.carerapp.data.model.helper.ModelHelperFactory;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.adapters.ResidentAlarmsListAdapter;
import uk.co.elladex.carerapp.ui.alarms.AlarmCloseActivity;
import uk.co.elladex.carerapp.ui.bodymap.ArchiveConditionDialog;
import uk.co.elladex.carerapp.ui.bodymap.ArchiveConditionDialogFactory;
import uk.co.elladex.carerapp.ui.bodymap.ArchivedConditionPresenter;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapColorPresenter;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapEditActivity;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapEditPresenterImpl;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapImageView;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapImageViewInjector;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapListAdapter;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapListPresenterImpl;
import uk.co.elladex.carerapp.ui.camera.CameraActivity;
import uk.co.elladex.carerapp.ui.cancelinteraction.CancelInteractionActivity;
import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardActivity;
import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardActivityInjector;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileAboutMe;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileActivity;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileActivityInjector;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileCareInformation;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileCareInformationPresenter;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileContactDetails;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileContactDetailsPresenter;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileHeader;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileHeaderInjector;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileHeaderPresenterImpl;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfilePresenterImpl;
import uk.co.elladex.carerapp.ui.contexthistory.ContextHistoryInjector;
import uk.co.elladex.carerapp.ui.contexthistory.ContextHistoryPresenter;
import uk.co.elladex.carerapp.ui.contexthistory.ContextHistoryView;
import uk.co.elladex.carerapp.ui.deeplink.DeepLinkActivity;
import uk.co.elladex.carerapp.ui.deeplink.DeepLinkActivityInjector;
import uk.co.elladex.carerapp.ui.editprofile.EditProfileActivity;
import uk.co.elladex.carerapp.ui.editprofile.EditProfileActivityInjector;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationActivity;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationActivityInjector;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationSectionInjector;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationSectionViewHolder;
import uk.co.elladex.carerapp.ui.emergencyinformation.TelephoneNumberInjector;
import uk.co.elladex.carerapp.ui.emergencyinformation.TelephoneNumberViewHolder;
import uk.co.elladex.carerapp.ui.gallery.GalleryActivity;
import uk.co.elladex.carerapp.ui.gallery.GalleryActivityInjector;
import uk.co.elladex.carerapp.ui.gallery.GalleryAdapter;
import uk.co.elladex.carerapp.ui.handover.HandoverActivity;
import uk.co.elladex.carerapp.ui.handover.HandoverActivityInjector;
import uk.co.elladex.carerapp.ui.handover.HandoverInteractionView;
import uk.co.elladex.carerapp.ui.handover.HandoverInteractionViewInjector;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineActivity;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineActivityInjector;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineHolderInjector;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineInteractionViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.ParameterValueInstanceTimelineViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.ParameterValueViewHolderBinder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceAdapter;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceFilterPresenter;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceHeaderFiltersViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceHeaderFiltersViewHolderBinder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceHeaderTopPresenter;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceHeaderTopViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceHeaderTopViewHolderBinder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceImageView;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceImageViewBinder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceViewerActivity;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceViewerInjector;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceViewerPresenter;
import uk.co.elladex.carerapp.ui.instructionfiles.InstructionFilesActivityInjector;
import uk.co.elladex.carerapp.ui.instructionfiles.InstructionFilesListActivity;
import uk.co.elladex.carerapp.ui.instructionfiles.InstructionFilesListAdapter;
import uk.co.elladex.carerapp.ui.instructionfiles.InstructionNeedsFilesListAdapter;
import uk.co.elladex.carerapp.ui.interactiondetails.BulkCloseControllerFactory;
import uk.co.elladex.carerapp.ui.interactiondetails.ChangeConfirmationDialog;
import uk.co.elladex.carerapp.ui.interactiondetails.ChangeConfirmationDialogFactory;
import uk.co.elladex.carerapp.ui.interactiondetails.ComputedParametersPresenter;
import uk.co.elladex.carerapp.ui.interactiondetails.ComputedParametersPresenterFactory;
import uk.co.elladex.carerapp.ui.interactiondetails.ComputedParametersView;
import uk.co.elladex.carerapp.ui.interactiondetails.ComputedParametersViewInjector;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivityInjector;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsPresenter;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsPresenter_Factory;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionExtrasView;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionExtrasView_MembersInjector;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionFooter;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionFooterFactory;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionPresenterFactory;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListActivity;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListPresenter_Factory;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionRowPresenter;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionRowPresenter_MembersInjector;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionViewHolder;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionViewHolder_MembersInjector;
import uk.co.elladex.carerapp.ui.interactionlist.NewInteractionViewHolder;
import uk.co.elladex.carerapp.ui.interactionlist.NewInteractionViewHolder_MembersInjector;
import uk.co.elladex.carerapp.ui.logs.ServiceLogsActivity;
import uk.co.elladex.carerapp.ui.meltavan.MeltaVanActivity;
import uk.co.elladex.carerapp.ui.meltavan.MeltaVanActivityInjector;
import uk.co.elladex.carerapp.ui.need.NeedInfoView;
import uk.co.elladex.carerapp.ui.need.NeedInfoViewInjector;
import uk.co.elladex.carerapp.ui.need.NeedRisksView;
import uk.co.elladex.carerapp.ui.need.NeedRisksViewInjector;
import uk.co.elladex.carerapp.ui.need.NeedSummaryDetailsActivity;
import uk.co.elladex.carerapp.ui.needs.NeedsSummaryListActivity;
import uk.co.elladex.carerapp.ui.needs.NeedsSummaryListActivityInjector;
import uk.co.elladex.carerapp.ui.needs.NeedsSummaryListAdapter;
import uk.co.elladex.carerapp.ui.parameters.GroupedParametersView;
import uk.co.elladex.carerapp.ui.parameters.GroupedParametersViewInjector;
import uk.co.elladex.carerapp.ui.parameters.MedicationTimelineView;
import uk.co.elladex.carerapp.ui.parameters.MedicationTimelineViewInjector;
import uk.co.elladex.carerapp.ui.parameters.ParameterChoices;
import uk.co.elladex.carerapp.ui.parameters.ParameterPupilSizeView;
import uk.co.elladex.carerapp.ui.parameters.ParameterPupilSizeViewInjector;
import uk.co.elladex.carerapp.ui.parameters.date.DatePickerPresenter;
import uk.co.elladex.carerapp.ui.parameters.date.ParameterDateInjector;
import uk.co.elladex.carerapp.ui.parameters.date.ParameterDateView;
import uk.co.elladex.carerapp.ui.parameters.datetime.ParameterDateTimeView;
import uk.co.elladex.carerapp.ui.parameters.duration.ParameterDurationView;
import uk.co.elladex.carerapp.ui.parameters.instance.skin.ParameterSkinInstanceView;
import uk.co.elladex.carerapp.ui.parameters.instance.skin.SkinInstancePresenterImpl;
import uk.co.elladex.carerapp.ui.parameters.instance.skin.SkinInstanceViewBinder;
import uk.co.elladex.carerapp.ui.parameters.multisearch.BaseMultiSearchPresenter;
import uk.co.elladex.carerapp.ui.parameters.multisearch.MultiSearchPresenterInjector;
import uk.co.elladex.carerapp.ui.parameters.multisearch.MultiSearchView;
import uk.co.elladex.carerapp.ui.parameters.multisearch.MultiSearchViewInjector;
import uk.co.elladex.carerapp.ui.parameters.multisearch.ParameterMultiView;
import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.MultiSelectorActivity;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerPresenter;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerSelectionManager;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerSelectorActivity;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerSelectorActivityMembersInjector;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerView;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerViewMembersInjector;
import uk.co.elladex.carerapp.ui.parameters.picture.ParameterPicturePresenter;
import uk.co.elladex.carerapp.ui.parameters.picture.ParameterPictureView;
import uk.co.elladex.carerapp.ui.parameters.signature.CreateSignatureActivity;
import uk.co.elladex.carerapp.ui.parameters.signature.ParameterSignatureView;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.CreateSignatureFlagOnActivity;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.CreateSignatureFlagOnActivityInjector;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.ParameterSignatureFlagOnView;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.SignatureFlagOnPresenterImpl;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.SignatureFlagOnViewInjector;
import uk.co.elladex.carerapp.ui.parameters.signature.SignaturePresenter;
import uk.co.elladex.carerapp.ui.pin.PinActivity;
import uk.co.elladex.carerapp.ui.pin.PinActivityInjector;
import uk.co.elladex.carerapp.ui.pin.PinPresenter;
import uk.co.elladex.carerapp.ui.prefill.PrefillInteractionView;
import uk.co.elladex.carerapp.ui.resident.ResidentActivity;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownView;
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListActivity;
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListActivityInjector;
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListAdapter;
import uk.co.elladex.carerapp.ui.rota.RotaActivity;
import uk.co.elladex.carerapp.ui.serviceslist.ServicesListActivity;
import uk.co.elladex.carerapp.ui.serviceslist.ServicesListPresenterBinder;
import uk.co.elladex.carerapp.ui.servicesview.ServicesViewActivity;
import uk.co.elladex.carerapp.ui.showfile.ImageViewHolder;
import uk.co.elladex.carerapp.ui.showfile.ImageViewHolderInjector;
import uk.co.elladex.carerapp.ui.showfile.ShowFileActivity;
import uk.co.elladex.carerapp.ui.showfile.ShowFileActivityInjector;
import uk.co.elladex.carerapp.ui.signin.SignInActivity;
import uk.co.elladex.carerapp.ui.signin.SignInActivityInjector;
import uk.co.elladex.carerapp.ui.slidemenu.CountPendingResourcesPresenter;
import uk.co.elladex.carerapp.ui.slidemenu.CountPendingResourcesView;
import uk.co.elladex.carerapp.ui.slidemenu.CountPendingResourcesViewInjector;
import uk.co.elladex.carerapp.ui.snooze.SnoozeInteractionActivity;
import uk.co.elladex.carerapp.ui.solbevan.SolbeVanActivity;
import uk.co.elladex.carerapp.ui.solbevan.SolbeVanActivityInjector;
import uk.co.elladex.carerapp.ui.splash.SplashActivity;
import uk.co.elladex.carerapp.ui.targets.fluid.FluidTarget;
import uk.co.elladex.carerapp.ui.targets.fluid.FluidTargetInjector;
import uk.co.elladex.carerapp.ui.targets.reschedule.ReschedulePresenter;
import uk.co.elladex.carerapp.ui.targets.reschedule.RescheduleTarget;
import uk.co.elladex.carerapp.ui.targets.reschedule.RescheduleTargetInjector;
import uk.co.elladex.carerapp.ui.timeline.TimelineHeader;
import uk.co.elladex.carerapp.ui.timeline.TimelineHeaderBinder;
import uk.co.elladex.carerapp.ui.timeline.TimelineOverviewActivity;
import uk.co.elladex.carerapp.ui.timeline.servicesview.ServicesViewTimelineActivity;
import uk.co.elladex.carerapp.ui.view.activity.AlarmListActivity;
import uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivity;
import uk.co.elladex.carerapp.ui.view.activity.LogoutActivity;
import uk.co.elladex.carerapp.ui.view.activity.MessageDetailsActivity;
import uk.co.elladex.carerapp.ui.view.activity.MessageSendActivity;
import uk.co.elladex.carerapp.ui.view.activity.MessagesListsActivity;
import uk.co.elladex.carerapp.ui.view.activity.NfcClientListActivity;
import uk.co.elladex.carerapp.ui.view.activity.NfcClientListActivityInjector;
import uk.co.elladex.carerapp.ui.view.activity.NfcProvidedServiceListActivity;
import uk.co.elladex.carerapp.ui.view.activity.NfcProvidedServiceListActivityInjector;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivityInjector;
import uk.co.elladex.carerapp.ui.view.activity.ResidentsAlarmsListActivity;
import uk.co.elladex.carerapp.ui.view.activity.UpdateInteractionTimeActivity;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;
import uk.co.elladex.carerapp.ui.view.custom.BadgeViewInjector;
import uk.co.elladex.carerapp.ui.view.custom.ComingInteractionsView;
import uk.co.elladex.carerapp.ui.view.custom.ComingInteractionsViewInjector;
import uk.co.elladex.carerapp.ui.view.custom.CounterView;
import uk.co.elladex.carerapp.ui.view.custom.CounterViewInjector;
import uk.co.elladex.carerapp.ui.view.custom.RecentInteractionsView;
import uk.co.elladex.carerapp.ui.view.custom.RecentInteractionsViewInjector;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorderInjector;
import uk.co.elladex.carerapp.ui.view.custom.Toolbar;
import uk.co.elladex.carerapp.ui.view.custom.ToolbarInjector;
import uk.co.elladex.carerapp.ui.view.custom.ToolbarNotificationView;
import uk.co.elladex.carerapp.ui.view.custom.ToolbarNotificationViewInjector;
import uk.co.elladex.carerapp.ui.view.custom.VersionInfoView;
import uk.co.elladex.carerapp.ui.view.custom.VersionInfoViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterCheckBoxView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterFileView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterFileViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMedicationView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesArrayView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesInlineView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesInlineViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterRoundView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterRoundViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterTextView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterTextViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterValuesView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterValuesViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewInjector;
import uk.co.elladex.carerapp.ui.welcome.WelcomeActivity;
import uk.co.elladex.carerapp.ui.welcome.WelcomePresenterFactory;
import uk.co.elladex.carerapp.ui.widgets.MyEditText;
import uk.co.elladex.carerapp.ui.widgets.MyEditTextInjector;
import uk.co.elladex.carerapp.ui.widgets.SlideMenu;
import app.forms.ReportFetcher;
import utils.ImageUtils;
import app.dialog.LoadingDialog;
import app.dialog.ProgressOverlay;
import uk.co.elladex.carerapp.CarerApplicationInjector;
import app.forms.AppSession;
import app.forms.AppInitializer;
import uk.co.elladex.carerapp.business.sync.SyncWorkerFactory;
import androidx.work.WorkManager;
import app.di.WorkManagerFactory;
import uk.co.elladex.carerapp.business.sync.SyncSchedulerFactory;
import app.migration.ActiveClientTypeSetup;
import app.migration.ServiceMigrationInjector;
import app.migration.CarerServicesMigration;
import app.migration.CarerServicesMigrationInjector;
import app.migration.ClientDashboardMigration;
import app.migration.ClientDashboardMigrationInjector;
import app.migration.ClientLibraryServicesSetup;
import app.migration.ClientLibraryServicesInjector;
import app.migration.ClientTypeMigration;
import app.migration.ClientTypeMigrationInjector;
import app.migration.ClientTypeSeeder;
import app.migration.JobManagerSetters;
import app.migration.DataSetsMigration;
import app.migration.DataSetsMigrationInjector;
import app.migration.InteractionActionSetup;
import app.migration.InteractionActionInjector;
import app.migration.LoginMigration;
import app.migration.LoginMigrationInjector;
import app.migration.NourishInstanceMigration;
import app.migration.NourishInstanceMigrationInjector;
import app.migration.OrganisationSetup;
import app.migration.OrganisationInjector;
import app.migration.OrganisationUnitActiveSetup;
import app.migration.OrganisationUnitActiveInjector;
import app.migration.OrganisationUnitMigration;
import app.migration.OrganisationUnitMigrationInjector;
import app.migration.OrganisationUnitSortOrderMigration;
import app.migration.OrganisationUnitSortOrderMigrationInjector;
import app.migration.ServiceCategoryCodenameMigration;
import app.migration.ServiceCategoryCodenameMigrationInjector;
import app.migration.UserCredentialsInjector;
import app.auth.MsAuthManager;
import app.presenter.ComposeMessagePresenter;
import app.presenter.LogoutPresenter;
import ui.multiselect.MultiSelectorPresenter;
import ui.views.ViewContract;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNInteractionsMembersInjector;
import uk.co.elladex.carerapp.business.job.api.RemoteTargetsJobInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalAlarmJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalAlarmsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalArchivedMessagesJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalCarersJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientRelationsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalComingInteractionsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalKeyWorkersMembersInjector;
import uk.co.elladex.carerapp.business.sync.GetLastSyncedTimeMembersInjector;
import uk.co.elladex.carerapp.ui.alarms.AlarmCloseActivityInjector;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListActivityInjector;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListPresenter;
import uk.co.elladex.carerapp.ui.parameters.ParameterViewFactory;
import uk.co.elladex.carerapp.ui.parameters.datetime.DateTimeViewInjector;
import uk.co.elladex.carerapp.ui.parameters.duration.DurationViewInjector;
import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.MultiSelectorActivityInjector;
import uk.co.elladex.carerapp.ui.parameters.picture.ParameterPictureView_MembersInjector;
import uk.co.elladex.carerapp.ui.parameters.signature.CreateSignatureActivity_MembersInjector;
import uk.co.elladex.carerapp.ui.parameters.signature.ParameterSignatureView_MembersInjector;
import uk.co.elladex.carerapp.ui.prefill.PrefillInteractionPresenter;
import uk.co.elladex.carerapp.ui.prefill.PrefillInteractionView_MembersInjector;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView_MembersInjector;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownViewMembersInjector;
import uk.co.elladex.carerapp.ui.view.activity.LogoutActivityInjector;
import uk.co.elladex.carerapp.ui.view.activity.MessageSendActivityInjector;
import uk.co.elladex.carerapp.ui.view.activity.UpdateInteractionTimeActivityInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.MedicationViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.MultipleChoicesViewInjector;
import uk.co.elladex.carerapp.ui.welcome.WelcomeActivityMembersInjector;
import app.session.UserSyncManager_Factory;
import app.session.SessionState_Factory;
import app.forms.DeviceFeatureCheckerFactory;
import app.forms.ConnectivityCheckerFactory;
import app.upload.DbBackupUploaderFactory;
import app.analytics.FirebaseAnalyticsTrackerFactory;
import uk.co.elladex.carerapp.business.sync.WriteAheadLogFactory;
import app.config2.ApiConfigFactory;
import app.forms.ServerEndpointListFactory;
import app.forms.SyncJobSchedulerFactory;
import app.di.RetrofitServiceXFactory;
import uk.co.elladex.carerapp.business.sync.GenericFileUploaderFactory;
import uk.co.elladex.carerapp.business.sync.RemoteInteractionSyncFactory;
import app.di.RetrofitServiceYFactory;
import app.popupmenu.ConfirmPopupMenuFactory;
import app.popupmenu.ListChoicePopupMenuFactory;
import app.dialog.LoadingDialogFactory;
import app.popupmenu.BooleanPopupMenuFactory;
import uk.co.elladex.carerapp.ui.parameters.ParameterViewFactory_Factory;
import uk.co.elladex.carerapp.ui.slidemenu.CountPendingResourcesPresenter_Factory;
import app.auth.ContextProviderFactory;
import app.di.NotificationManagerFactory;
import app.di.PicassoFactory;
import app.forms.AppInitializer_Factory;
import app.forms.CareplanReviewCheckerFactory;
import app.forms.CodeMapCacheFactory;
import app.forms.DashboardDataStoreFactory;
import app.forms.JobScheduler;
import app.forms.ProfileFlagsControllerFactory;
import app.forms.StatusLabelsFactory;
import app.forms.TaskExecutorFactory;
import app.instructions.InstructionFilesPresenterFactory;
import app.mapper.ClientOrganisationUnitTransformerFactory;
import app.mapper.OrganisationUnitMapperFactory;
import app.mapper.PersonOrganisationUnitTransformerFactory;
import app.popupmenu.ActionPopupMenuFactory;
import app.presenter.ComposeMessagePresenterFactory;
import app.progress.ProgressDialogHelperFactory;
import imaging.ImageLoader2Factory;
import residents.ConfirmDialogFactory;
import sorting.InteractionComparatorFactory;
import ui.multiselect.MultiSelectorPresenterFactory;
import ui.services.ServiceInteractionAdapterFactory;
import ui.services.ServicesViewTimelinePresenterFactory;
import uk.co.elladex.carerapp.business.notifications.AppNotificationManagerFactory;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.GenericQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.MessageQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveStatesCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.PersonQueryFactory;
import uk.co.elladex.carerapp.data.model.helper.DataStoreFactory;
import uk.co.elladex.carerapp.ui.instructionfiles.InstructionNeedsFilesListAdapter_Factory;
import uk.co.elladex.carerapp.ui.parameters.ParameterChoices_Factory;
import uk.co.elladex.carerapp.ui.prefill.PrefillInteractionPresenterFactory;
import dagger.internal.DelegateFactory;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import app.mapper.MessageMapperFactory;
import uk.co.elladex.carerapp.data.model.collection.RelationCollection;
import uk.co.elladex.carerapp.ui.parameters.datetime.DateTimePresenter;
import uk.co.elladex.carerapp.ui.parameters.datetime.DateTimePresenterImpl;
import uk.co.elladex.carerapp.ui.parameters.duration.DurationPresenter;
import uk.co.elladex.carerapp.ui.parameters.duration.DurationPresenterImpl;

public abstract class ActivityComponent {

    /**
     * Entry point. Callers must supply an AppModule2 before calling build(); the AppModule is
     * created here.
     */
    public static ActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the modules the graph needs. It is single use: each build() call creates a separate
     * component with its own singletons.
     */
    public static final class Builder {
        private AppModule2 appModule;

        /**
         * Only build() assigns this field, so a component built here always gets a fresh default
         * AppModule.
         */
        private AppModule dataModule;

        private Builder() {
        }

        public Builder appModule(AppModule2 appModule) {
            // A null module fails right away with a NullPointerException, instead of failing later
            // inside a factory.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppInjector build() {
            // Throws IllegalStateException when appModule(...) was never called. AppModule2 has no
            // default, unlike AppModule.
            Preconditions.checkBuilderRequirement(appModule, AppModule2.class);
            // AppModule has a no-arg constructor, so leaving it unset is allowed.
            if (this.dataModule == null) {
                this.dataModule = new AppModule();
            }
            // Every DoubleCheck singleton belongs to this instance. Two components built from the
            // same Builder share no state.
            return new AppComponentImpl(appModule, dataModule);
        }
    }

    /**
     * The fields hold raw Providers, so each get() result is cast to the expected type at the
     * point of use. A wrong binding only shows up as a ClassCastException at runtime.
     */
    private static final class AppComponentImpl implements AppInjector {
        private Provider permissionUtilsProvider;
        private Provider skinConditionQueryProvider;
        private Provider appNotificationManagerProvider;
        private Provider notificationManagerCompatProvider;
        private Provider organisationUnitMapperProvider;
        private Provider schedulerProvider;
        private Provider bodyLocationIndexProvider;
        private Provider parameterValueFormatterProvider;
        private Provider personOrganisationUnitTransformerProvider;
        private Provider clientOrganisationUnitTransformerProvider;
        private Provider msAuthManagerProvider;
        private Provider parameterChoicesProvider;
        private Provider appStateProvider;
        private Provider fileUploadCacheProvider;
        private Provider prefsNodeCProvider;
        private Provider clientDataPointPersisterProvider;
        private Provider bindingProvider17;
        private Provider bindingProvider69;
        private Provider sessionStoreProvider;
        private Provider fileListPersisterProvider;
        private Provider bindingProvider18;
        private Provider bindingProvider70;
        private Provider prefsStoreProvider;
        private Provider instanceInteractionPersisterProvider;
        private Provider bindingProvider19;
        private Provider bindingProvider71;
        private Provider prefsNodeHProvider;
        private Provider persisterInitProvider;
        private Provider bindingProvider20;
        private Provider bindingProvider72;
        private Provider prefsStore3Provider;
        private Provider jobNotifierProvider;
        private Provider bindingProvider21;
        private Provider bindingProvider73;
        private Provider prefsCBProvider;
        private Provider cognitoCredentialsProvider;
        private Provider bindingProvider22;
        private Provider bindingProvider74;
        private Provider prefsNodeFProvider;
        private Provider s3ClientProvider;
        private Provider bindingProvider23;
        private Provider bindingProvider75;
        private Provider apiClientProvider;
        private Provider transferUtilityProvider;
        private Provider bindingProvider24;
        private Provider bindingProvider76;
        private Provider jobManagerProvider;
        private Provider jobCreatorProvider;
        private Provider bindingProvider25;
        private Provider bindingProvider77;
        private Provider prefsStore2Provider;
        private Provider modelContextProvider;
        private Provider bindingProvider26;
        private Provider bindingProvider78;
        private Provider apiSessionProvider;
        private Provider analyticsTrackerProvider;
        private Provider bindingProvider27;
        private Provider bindingProvider79;
        private Provider preferencesStore2Provider;
        private Provider interactionListenerProvider;
        private Provider bindingProvider28;
        private Provider bindingProvider80;
        private Provider settingsStoreProvider;
        private Provider syncRequestCollectionProvider;
        private Provider bindingProvider29;
        private Provider bindingProvider81;
        private Provider personPreferencesCacheProvider;
        private Provider syncFileQueryProvider;
        private Provider nfcSettingsProvider;
        private Provider bindingProvider30;
        private Provider bindingProvider82;
        private Provider sessionManagerProvider;
        private Provider sessionStateProvider;
        private Provider syncManagerProvider;
        private Provider bindingProvider31;
        private Provider bindingProvider83;
        private Provider preferenceStoreOneProvider;
        private Provider syncTaskProvider;
        private Provider bindingProvider32;
        private Provider checkboxParameterProvider;
        private Provider isApplicationLockedProvider;
        private Provider jobTaskProvider;
        private Provider bindingProvider33;
        private Provider bindingProvider84;
        private Provider secondaryPreferencesStoreProvider;
        private Provider jobCallbackProvider;
        private Provider bindingProvider34;
        private Provider fileParameterProvider;
        private Provider preferencesStoreProvider;
        private Provider fcmDeviceTokenProvider;
        private Provider bindingProvider35;
        private Provider bindingProvider85;
        private Provider prefsCProvider;
        private Provider alarmByIdJobSchedulerProvider;
        private Provider bindingProvider36;
        private Provider pictureParameterProvider;
        private Provider prefsAlphaBProvider;
        private Provider alarmJobSchedulerProvider;
        private Provider bindingProvider37;
        private Provider numberParameterProvider;
        private Provider prefsAlphaProvider;
        private Provider remoteServiceJobSchedulerProvider;
        private Provider bindingProvider38;
        private Provider stringParameterProvider;
        private Provider prefsAlphaDProvider;
        private Provider serviceJobSchedulerProvider;
        private Provider bindingProvider39;
        private Provider dateParameterProvider;
        private Provider userSessionPreferencesProvider;
        private Provider providedServiceJobSchedulerImplProvider;
        private Provider bindingProvider40;
        private Provider datetimeParameterProvider;
        private Provider resourcesProvider;
        private Provider providedServiceJobSchedulerProvider;
        private Provider bindingProvider41;
        private Provider durationParameterProvider;
        private Provider sessionProvider;
        private Provider subscribedServiceJobSchedulerImplProvider;
        private Provider bindingProvider42;
        private Provider bindingProvider86;
        private Provider urlResolverProvider;
        private Provider appDependenciesProvider;
        private Provider requestHeadersProvider;
        private Provider subscribedServiceJobSchedulerProvider;
        private Provider bindingProvider43;
        private Provider medicationParameterProvider;
        private Provider contextProvider;
        private Provider profileRepositoryProvider;
        private Provider messageJobSchedulerImplProvider;
        private Provider bindingProvider44;
        private Provider bindingProvider87;
        private Provider stringsProvider;
        private Provider clientSettingsProvider;
        private Provider messageJobSchedulerProvider;
        private Provider bindingProvider45;
        private Provider roundParameterProvider;
        private Provider sharedPreferencesProvider;
        private Provider featureFlagsProvider;
        private Provider shiftAllocationJobSchedulerImplProvider;
        private Provider bindingProvider46;
        private Provider bindingProvider88;
        private Provider deviceIdProvider;
        private Provider sessionClientProvider;
        private Provider shiftAllocationJobSchedulerProvider;
        private Provider bindingProvider47;
        private Provider multiParameterProvider;
        private Provider accessTokenPreferenceProvider;
        private Provider computedParameterTransformerProvider;
        private Provider carerOrganisationUnitJobSchedulerImplProvider;
        private Provider bindingProvider48;
        private Provider combinedMultiSearchParameterProvider;
        private Provider prefsNodeProvider;
        private Provider outboxRepositoryProvider;
        private Provider carerOrganisationUnitJobSchedulerProvider;
        private Provider bindingProvider49;
        private Provider singleSelectorSearchParameterProvider;
        private Provider preferenceStoreTwoProvider;
        private Provider interactionRepositoryProvider;
        private Provider bindingProvider1;
        private Provider bindingProvider50;
        private Provider bindingProvider89;
        private Provider viewSexAtBirthProvider;
        private Provider alarmDataSourceProvider;
        private Provider bindingProvider2;
        private Provider bindingProvider51;
        private Provider bindingProvider90;
        private Provider preferenceStoreFiveProvider;
        private Provider alarmRepositoryProvider;
        private Provider bindingProvider3;
        private Provider bindingProvider52;
        private Provider bindingProvider91;
        private Provider preferenceStoreSevenProvider;
        private Provider modelMapperProvider;
        private Provider bindingProvider4;
        private Provider bindingProvider53;
        private Provider personPickerParameterProvider;
        private Provider preferenceStoreEightProvider;
        private Provider messageRepositoryProvider;
        private Provider alarmNotificationHandlerProvider;
        private Provider bindingProvider54;
        private Provider bindingProvider92;
        private Provider preferenceStoreThreeProvider;
        private Provider genericFileRepositoryProvider;
        private Provider bindingProvider5;
        private Provider bindingProvider55;
        private Provider signatureParameterProvider;
        private Provider preferenceStoreNineProvider;
        private Provider repositoryMapProvider;
        private Provider messageNotificationHandlerProvider;
        private Provider bindingProvider56;
        private Provider bindingProvider93;
        private Provider preferenceStoreFourProvider;
        private Provider resourceApiMapperProvider;
        private Provider resourcesManagerProvider;
        private Provider bindingProvider57;
        private Provider nourishInstanceParameterProvider;
        private Provider preferenceStoreSixProvider;
        private Provider resourcePersisterProvider;
        private Provider bindingProvider6;
        private Provider bindingProvider58;
        private Provider bindingProvider94;
        private Provider gsonProvider;
        private Provider serviceSpecificationPersisterProvider;
        private Provider bindingProvider7;
        private Provider bindingProvider59;
        private Provider bindingProvider95;
        private Provider gsonPersisterProvider;
        private Provider filePersisterProvider;
        private Provider bindingProvider8;
        private Provider bindingProvider60;
        private Provider bindingProvider96;
        private Provider prefsNodeBProvider;
        private Provider personPersisterProvider;
        private Provider bindingProvider9;
        private Provider bindingProvider61;
        private Provider watcherProvider;
        private Provider prefsNodeEProvider;
        private Provider stringArrayListPersisterProvider;
        private Provider bindingProvider10;
        private Provider bindingProvider62;
        private Provider parameterFactoryProvider;
        private Provider prefsNodeGProvider;
        private Provider integerArrayListPersisterProvider;
        private Provider bindingProvider11;
        private Provider bindingProvider63;
        private Provider hasOnlyOneClientProvider;
        private Provider addressesPersisterProvider;
        private Provider bindingProvider12;
        private Provider bindingProvider64;
        private Provider hasOutdatedPermissionsProvider;
        private Provider computedParametersPersisterProvider;
        private Provider bindingProvider13;
        private Provider bindingProvider65;
        private Provider isInitialRequestCompletedProvider;
        private Provider parameterValuesPersisterProvider;
        private Provider bindingProvider14;
        private Provider bindingProvider66;
        private Provider prefsAlphaCProvider;
        private Provider photoPersisterProvider;
        private Provider bindingProvider15;
        private Provider bindingProvider67;
        private Provider prefsNodeDProvider;
        private Provider objectPersisterProvider;
        private Provider bindingProvider16;
        private Provider bindingProvider68;
        private final AppComponentImpl selfRef = this;
        private Provider carerMapperProvider;
        private Provider formStoreProvider;
        private Provider addressMapperProvider;
        private Provider remoteInteractionActionsFetcherProvider;
        private Provider photoMapperProvider;
        private Provider interactionActionsRepositoryProvider;
        private Provider clockProvider;
        private Provider cacheDirectoryProvider;
        private Provider dateMapperProvider;
        private Provider localeManagerProvider;
        private Provider settingsApiProvider;
        private Provider personMapperProvider;
        private Provider statusMapperProvider;
        private Provider interactionNavigatorProvider;
        private Provider serviceStatusMapperProvider;
        private Provider dataPointRepositoryProvider;
        private Provider scheduleMapperProvider;
        private Provider alarmCollectionProvider;
        private Provider cacheConfigProvider;
        private Provider serviceMapperProvider;
        private Provider databaseProvider;
        private Provider visitMapperProvider;
        private Provider permissionsCheckerProvider;
        private Provider shiftMapperProvider;
        private Provider clientHelperProvider;
        private Provider roundMapperProvider;
        private Provider deviceInfoProvider;
        private Provider teamMapperProvider;
        private Provider contextRepositoryProvider;
        private Provider clientDaoProvider;
        private Provider organisationMapperProvider;
        private Provider parameterRegistryProvider;
        private Provider clientApiProvider;
        private Provider questionMapperProvider;
        private Provider checkboxFieldFactoryProvider;
        private Provider answerMapperProvider;
        private Provider checkboxFieldProvider;
        private Provider activityTrackerProvider;
        private Provider formMapperProvider;
        private Provider fileFieldFactoryProvider;
        private Provider connectivityMonitorProvider;
        private Provider noteMapperProvider;
        private Provider fileFieldProvider;
        private Provider alertMapperProvider;
        private Provider pictureFieldFactoryProvider;
        private Provider documentMapperProvider;
        private Provider pictureFieldProvider;
        private Provider medicationMapperProvider;
        private Provider numberFieldProvider;
        private Provider needMapperProvider;
        private Provider stringFieldProvider;
        private Provider riskMapperProvider;
        private Provider dateFieldProvider;
        private Provider formDaoProvider;
        private Provider taskNotificationHandlerProvider;
        private Provider targetMapperProvider;
        private Provider dateTimeFieldProvider;
        private Provider taskNotificationHandlerBindingProvider;
        private Provider outcomeMapperProvider;
        private Provider durationFieldProvider;
        private Provider visitNotificationHandlerProvider;
        private Provider locationMapperProvider;
        private Provider medicationFieldFactoryProvider;
        private Provider timeZoneProvider;
        private Provider visitNotificationHandlerBindingProvider;
        private Provider categoryMapperProvider;
        private Provider medicationFieldProvider;
        private Provider tagMapperProvider;
        private Provider roundFieldFactoryProvider;
        private Provider applicationProvider;
        private Provider authInterceptorProvider;
        private Provider messageNotificationHandlerBindingProvider;
        private Provider clientDataPointsQueryProvider;
        private Provider roundFieldProvider;
        private Provider baseUrlProvider;
        private Provider jsonParserProvider;
        private Provider alertNotificationHandlerProvider;
        private Provider dataPointMapperProvider;
        private Provider multiChoiceFieldFactoryProvider;
        private Provider okHttpClientProvider;
        private Provider apiHeadersProvider;
        private Provider alertNotificationHandlerBindingProvider;
        private Provider errorMapperProvider;
        private Provider multiFieldProvider;
        private Provider workManagerProvider;
        private Provider syncSchedulerProvider;
        private Provider appInitializerProvider;
        private Provider apiErrorParserProvider;
        private Provider syncNotificationHandlerProvider;
        private Provider permissionMapperProvider;
        private Provider combinedMultiSearchFieldProvider;
        private Provider uploadRetrofitProvider;
        private Provider syncNotificationHandlerBindingProvider;
        private Provider responseProcessorProvider;
        private Provider singleSelectorSearchFieldProvider;
        private Provider notificationManagerProvider;
        private Provider clientDashboardQueryProvider;
        private Provider personCollectionProvider;
        private Provider apiRetrofitProvider;
        private Provider notificationHelperProvider;
        private Provider dashboardRepositoryProvider;
        private Provider staffQueryProvider;
        private Provider servicesQueryProvider;
        private Provider categoryQueryProvider;
        private Provider personPickerFieldFactoryProvider;
        private Provider fileManagerProvider;
        private Provider serviceRepositoryImplProvider;
        private Provider responsibleQueryProvider;
        private Provider personPickerFieldProvider;
        private Provider serviceRepositoryProvider;
        private Provider modelQueryProvider;
        private Provider signatureFieldFactoryProvider;
        private Provider serviceSyncImplProvider;
        private Provider modelHelperProvider;
        private Provider signatureFieldProvider;
        private Provider serviceSyncProvider;
        private Provider settingsMapperProvider;
        private Provider nourishInstanceFieldFactoryProvider;
        private Provider uploadQueueProvider;
        private Provider syncThrottleProvider;
        private Provider syncPreferencesProvider;
        private Provider nourishInstanceFieldProvider;
        private Provider apiCacheProvider;
        private Provider syncStatusProvider;
        private Provider parameterFieldMapProvider;
        private Provider uploadProcessorProvider;
        private Provider parameterSupplierProvider;
        private Provider apiErrorHandlerProvider;
        private Provider analyticsClientProvider;
        private Provider parameterValidatorProvider;
        private Provider healthProfileQueryProvider;
        private Provider settingsSyncProvider;
        private Provider targetQueryProvider;
        private Provider appVersionProvider;
        private Provider needQueryProvider;
        private Provider nourishInstanceCollectionProvider;
        private Provider needProvidedServiceQueryProvider;
        private Provider fileMapperProvider;
        private Provider riskAssessmentQueryProvider;
        private Provider attachmentMapperProvider;
        private Provider apiServiceProvider;
        private Provider attachmentUploaderProvider;
        private Provider uploadServiceProvider;
        private Provider clientRepositoryProvider;
        private Provider clientMapperProvider;
        private Provider retrofitProvider;

        /**
          * Holds a reference to this same instance under a fixed name, so the job graph built in
          * createJobHandler receives the app graph itself and can reach its providers through it.
          */
        private final AppComponentImpl appComponentImpl = this;
        private Provider applicationContextProvider;
        private Provider realmConfigurationProvider;
        private Provider crashReporterProvider;
        private Provider loggerProvider;
        private Provider localeProvider;
        private Provider encryptionProvider;
        private Provider keyStoreProvider;
        /** One support chat launcher for the whole app. */
        private final Provider chatLauncherProvider = DoubleCheck.provider(ChatLauncherFactory.create());
        private Provider skinConditionMapperProvider;
        private Provider firebaseMessagingProvider;
        private Provider migrationProvider;
        private Provider imageLoaderProvider;
        private Provider fileStorageProvider;
        private Provider permissionCheckerProvider;
        private Provider configProvider;
        private Provider syncControllerProvider;
        private Provider networkMonitorProvider;
        private Provider backgroundExecutorProvider;
        private Provider mainExecutorProvider;
        private Provider serializerProvider;
        private Provider dateFormatterProvider;
        private Provider environmentProvider;
        private Provider installationIdProvider;
        private Provider messagingProvider;
        private Provider cacheProvider;
        private Provider userAgentProvider;
        private Provider apiUrlProvider;
        private Provider pushTokenProvider;
        private Provider badgeProvider;

        /**
         * Field-injects an instance created elsewhere and returns the same object so calls can be
         * chained.
         */
        private NotificationDeleteMessagesHandler injectDeleteMessagesHandler(
                NotificationDeleteMessagesHandler instance) {
            NotificationDeleteMessagesHandlerMembersInjector.injectResourcesManager(instance,
                    (SyncThrottle) syncThrottleProvider.get());
            return instance;
        }

        /**
         * Each call builds fresh handler and scheduler maps. The values come from their providers,
         * which are scoped where DoubleCheck wraps them.
         */
        private NotificationMessageHandler injectMessageHandler(NotificationMessageHandler instance) {
            NotificationMessageHandlerMembersInjector.setAnalytics(instance,
                    (InteractionListener) interactionListenerProvider.get());
            NotificationMessageHandlerMembersInjector.setSession(instance, (Session) sessionProvider.get());
            // Keyed by the resource type string carried in a notification. A type missing from the
            // map looks up as null.
            NotificationMessageHandlerMembersInjector.setResourceHandlerMap(instance,
                    buildNotificationFactoryMap());
            // Handlers exist only for "alarm" and "message". Any other key returns null.
            NotificationMessageHandlerMembersInjector.setNotificationMap(instance, buildAlarmMessageMap());
            NotificationMessageHandlerMembersInjector.setServerSlugUtils(instance,
                    (JobCallback) jobCallbackProvider.get());
            NotificationMessageHandlerMembersInjector.setFeatureFlags(instance,
                    (FeatureFlags) featureFlagsProvider.get());
            return instance;
        }

        /**
         * ImmutableMap.of rejects duplicate keys and null values. Both handlers are resolved
         * eagerly when the map is built.
         */
        private Map<String, NotificationHandler> buildAlarmMessageMap() {
            return ImmutableMap
                    .of("alarm", (NotificationHandler) alarmNotificationHandlerProvider.get(),
                            "message", (NotificationHandler) messageNotificationHandlerProvider.get());
        }

        /**
         * Adding a scheduler means adding a put here. A repeated key makes build() throw
         * IllegalArgumentException.
         */
        private Map<String, RemoteJobScheduler> buildNotificationFactoryMap() {
            // The expected size of 7 matches the seven entries. It is only a capacity hint, so a
            // mismatch changes allocation, not behaviour.
            return ImmutableMap.<String, RemoteJobScheduler>builderWithExpectedSize(7)
                    .put("alarm", (RemoteJobScheduler) alarmJobSchedulerProvider.get())
                    .put("service", (RemoteJobScheduler) serviceJobSchedulerProvider.get())
                    .put("provided_service", (RemoteJobScheduler) providedServiceJobSchedulerProvider.get())
                    .put("subscribed_service", (RemoteJobScheduler) subscribedServiceJobSchedulerProvider.get())
                    .put("message", (RemoteJobScheduler) messageJobSchedulerProvider.get())
                    .put("shift_allocation", (RemoteJobScheduler) shiftAllocationJobSchedulerProvider.get())
                    .put("carer_organisation_unit",
                            (RemoteJobScheduler) carerOrganisationUnitJobSchedulerProvider.get())
                    .build();
        }

        /**
         * Maps form input type names to their parameter models. Lookups for unlisted types return
         * null.
         */
        private Map<String, ParameterModel> buildFormInputMap() {
            // The size hint of 16 matches the entry count below. Duplicate keys make build()
            // throw.
            return ImmutableMap.<String, ParameterModel>builderWithExpectedSize(16)
                    .put("checkbox", (ParameterModel) checkboxParameterProvider.get())
                    .put("file", (ParameterModel) fileParameterProvider.get())
                    .put("picture", (ParameterModel) pictureParameterProvider.get())
                    .put("number", (ParameterModel) numberParameterProvider.get())
                    .put("string", (ParameterModel) stringParameterProvider.get())
                    .put("date", (ParameterModel) dateParameterProvider.get())
                    .put("datetime", (ParameterModel) datetimeParameterProvider.get())
                    .put("duration", (ParameterModel) durationParameterProvider.get())
                    .put("medication", (ParameterModel) medicationParameterProvider.get())
                    .put("round", (ParameterModel) roundParameterProvider.get())
                    .put("multi", (ParameterModel) multiParameterProvider.get())
                    .put("combined_multi_search", (ParameterModel) combinedMultiSearchParameterProvider.get())
                    .put("single_selector_search", (ParameterModel) singleSelectorSearchParameterProvider.get())
                    .put("person_picker", (ParameterModel) personPickerParameterProvider.get())
                    .put("signature", (ParameterModel) signatureParameterProvider.get())
                    .put("nourish_instance", (ParameterModel) nourishInstanceParameterProvider.get())
                    .build();
        }

        /**
         * Not scoped: every call creates a new DeviceSettings around the application context.
         */
        private DeviceSettings createDeviceSettings() {
            return new DeviceSettings((Context) contextProvider.get());
        }

        /**
         * Each call returns a new query object. Only the ModelContext and listener passed in are
         * shared singletons.
         */
        private SyncFileQuery createSyncFileQuery() {
            return new SyncFileQuery((ModelContext) modelContextProvider.get(),
                    (InteractionListener) interactionListenerProvider.get());
        }

        private SyncRequestCollection createSyncRequestCollection() {
            return new SyncRequestCollection((ModelContext) modelContextProvider.get(),
                    (InteractionListener) interactionListenerProvider.get());
        }

        private SyncScheduler createSyncTask() {
            return new SyncScheduler((WorkManager) workManagerProvider.get(),
                    (JobManager) jobManagerProvider.get());
        }

        private AlarmCollection createAlarmCollection() {
            return new AlarmCollection((ModelContext) modelContextProvider.get(),
                    (InteractionListener) interactionListenerProvider.get());
        }

        /**
         * The device id is a cached singleton, while the DeviceSettings passed alongside it is
         * created fresh on each call.
         */
        private DeviceIdProvider createDeviceIdProvider() {
            return new DeviceIdProvider((String) deviceIdProvider.get(), createDeviceSettings());
        }

        /**
         * Unscoped. Each caller gets its own fetcher, but they all share the same Session and
         * JobManager.
         */
        private RemoteInteractionActionsFetcher createRemoteInteractionActionsFetcher() {
            return new RemoteInteractionActionsFetcher((Session) sessionProvider.get(),
                    (JobManager) jobManagerProvider.get());
        }


        /**
         * The messaging service is created by the platform, not by this graph, so its dependencies
         * are set on the existing object.
         */
        private NourishFirebaseMessagingService injectFirebaseService(
                NourishFirebaseMessagingService instance) {
            NourishFirebaseMessagingServiceMembersInjector.setJobManager(instance,
                    (JobManager) jobManagerProvider.get());
            NourishFirebaseMessagingServiceMembersInjector.setPreferences(instance,
                    (PrefsStore) fcmDeviceTokenProvider.get());
            return instance;
        }

        /**
         * Must run before the other initialize methods. They read contextProvider,
         * sharedPreferencesProvider, deviceIdProvider and gsonProvider, and each factory captures
         * the field's value when it is created. A null captured here would only fail at the first
         * get().
         */
        private void initializeCoreProviders(AppModule2 appModule2, AppModule appModule) {
            // DoubleCheck makes each binding lazy and created at most once per component, even
            // under concurrent get() calls.
            this.contextProvider = DoubleCheck.provider(ApplicationContextFactory.create(appModule2));
            this.stringsProvider = DoubleCheck.provider(StringProviderFactory.create(appModule));
            // Most preference bindings below take this instance and the device id. A change to
            // either one affects all of them.
            this.sharedPreferencesProvider = DoubleCheck
                    .provider(SharedPreferencesFactory.create(appModule, contextProvider));
            this.deviceIdProvider = DoubleCheck.provider(DeviceIdFactory.create(appModule2, contextProvider));
            this.accessTokenPreferenceProvider = DoubleCheck
                    .provider(AccessTokenPreferenceFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsNodeProvider = DoubleCheck
                    .provider(PrefsNodeFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreTwoProvider = DoubleCheck
                    .provider(PreferenceStoreTwoFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.viewSexAtBirthProvider = DoubleCheck
                    .provider(ViewSexAtBirthFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreFiveProvider = DoubleCheck
                    .provider(PreferenceStoreFiveFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreSevenProvider = DoubleCheck
                    .provider(PreferenceStoreSevenFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreEightProvider = DoubleCheck
                    .provider(PreferenceStoreEightFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreThreeProvider = DoubleCheck
                    .provider(PreferenceStoreThreeFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreNineProvider = DoubleCheck
                    .provider(PreferenceStoreNineFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreFourProvider = DoubleCheck
                    .provider(PreferenceStoreFourFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreSixProvider = DoubleCheck
                    .provider(PreferenceStoreSixFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            // Created here because gsonPersisterProvider, just below, and later groups depend on
            // it.
            this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModule));
            this.gsonPersisterProvider = DoubleCheck
                    .provider(GsonPersisterFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider,
                            gsonProvider));
            this.prefsNodeBProvider = DoubleCheck
                    .provider(PrefsNodeBFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsNodeEProvider = DoubleCheck
                    .provider(PrefsNodeEFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsNodeGProvider = DoubleCheck
                    .provider(PrefsNodeGFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.hasOnlyOneClientProvider = DoubleCheck
                    .provider(HasOnlyOneClientFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.hasOutdatedPermissionsProvider = DoubleCheck
                    .provider(HasOutdatedPermissionsFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.isInitialRequestCompletedProvider = DoubleCheck
                    .provider(IsInitialRequestCompletedFactory.create(appModule, sharedPreferencesProvider,
                            deviceIdProvider));
            this.prefsAlphaCProvider = DoubleCheck
                    .provider(PrefsAlphaCFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsNodeDProvider = DoubleCheck
                    .provider(PrefsNodeDFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.nfcSettingsProvider = DoubleCheck
                    .provider(app.di.PrefsDFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
        }

        /**
         * Depends only on contextProvider, so it may run anywhere after initializeCoreProviders.
         */
        private void initializeUiProviders(AppModule2 appModule2, AppModule appModule) {
        }

        /**
         * Must follow initializeCoreProviders and precede initializeDataProviders, which needs
         * userSessionPreferencesProvider and apiClientProvider from this group.
         */
        private void initializeSyncProviders(AppModule2 appModule2, AppModule appModule) {
            this.prefsNodeCProvider = DoubleCheck
                    .provider(PrefsNodeCFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.sessionStoreProvider = DoubleCheck
                    .provider(SessionStoreFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsStoreProvider = DoubleCheck
                    .provider(PrefsStoreFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsNodeHProvider = DoubleCheck
                    .provider(PrefsNodeHFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsStore3Provider = DoubleCheck
                    .provider(PrefsStoreFactory3.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsCBProvider = DoubleCheck
                    .provider(PrefsCBFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsNodeFProvider = DoubleCheck
                    .provider(PrefsNodeFFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            // apiClientProvider and jobManagerProvider come from AppModule2, not AppModule. They
            // must be assigned before apiSessionProvider captures them.
            this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(appModule2));
            this.jobManagerProvider = DoubleCheck.provider(JobManagerFactory.create(appModule2));
            this.prefsStore2Provider = DoubleCheck
                    .provider(PrefsStoreFactory2.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            // The SessionManager construction below depends on this group's earlier fields.
            // Reordering these lines would pass null providers into the factories.
            this.apiSessionProvider = DoubleCheck
                    .provider(UserSyncManager_Factory.create(apiClientProvider, gsonProvider, jobManagerProvider,
                            prefsStore2Provider));
            this.preferencesStore2Provider = DoubleCheck
                    .provider(PreferencesStoreFactory2.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.settingsStoreProvider = DoubleCheck
                    .provider(SettingsStoreFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.personPreferencesCacheProvider = DoubleCheck
                    .provider(PersonPreferencesCache_Factory.create(gsonProvider, settingsStoreProvider));
            this.sessionStateProvider = DoubleCheck
                    .provider(SessionState_Factory.create(gsonProvider, preferencesStore2Provider,
                            personPreferencesCacheProvider, contextProvider, jobManagerProvider));
            this.preferenceStoreOneProvider = DoubleCheck
                    .provider(PreferenceStoreOneFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.isApplicationLockedProvider = DoubleCheck
                    .provider(IsApplicationLockedFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.secondaryPreferencesStoreProvider = DoubleCheck
                    .provider(SecondaryPreferencesStoreFactory.create(appModule, sharedPreferencesProvider,
                            deviceIdProvider));
            this.preferencesStoreProvider = DoubleCheck
                    .provider(PreferencesStoreFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsCProvider = DoubleCheck
                    .provider(PrefsCFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsAlphaBProvider = DoubleCheck
                    .provider(PrefsAlphaBFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsAlphaProvider = DoubleCheck
                    .provider(PrefsAlphaFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsAlphaDProvider = DoubleCheck
                    .provider(PrefsAlphaDFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            // Combines preference bindings from both the core and sync groups. Every listed field
            // must already be assigned, so this stays after all of them.
            this.userSessionPreferencesProvider = DoubleCheck.provider(UserSessionFactory
                    .create(accessTokenPreferenceProvider, prefsNodeProvider, preferenceStoreTwoProvider,
                            viewSexAtBirthProvider, preferenceStoreFiveProvider, preferenceStoreSevenProvider,
                            preferenceStoreEightProvider, preferenceStoreThreeProvider, preferenceStoreNineProvider,
                            preferenceStoreFourProvider, preferenceStoreSixProvider, gsonPersisterProvider,
                            prefsNodeBProvider, prefsNodeEProvider, prefsNodeGProvider, hasOnlyOneClientProvider,
                            hasOutdatedPermissionsProvider, isInitialRequestCompletedProvider, prefsAlphaCProvider,
                            prefsNodeDProvider, prefsNodeCProvider, sessionStoreProvider, prefsStoreProvider,
                            prefsNodeHProvider, prefsStore3Provider, prefsCBProvider, prefsNodeFProvider,
                            apiSessionProvider, gsonProvider, preferencesStore2Provider, settingsStoreProvider,
                            sessionStateProvider, preferenceStoreOneProvider, isApplicationLockedProvider,
                            secondaryPreferencesStoreProvider, preferencesStoreProvider, prefsCProvider,
                            prefsAlphaBProvider, prefsAlphaProvider, prefsAlphaDProvider));
            // Assigned last here because it is not read until Session_Factory runs in
            // initializeDataProviders.
            this.resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(appModule2));
        }

        /**
         * Requires the core and sync groups to have run. initializeRepositoryProviders in turn
         * needs sessionProvider and the persisters created here.
         */
        private void initializeDataProviders(AppModule2 appModule2, AppModule appModule) {
            // Session depends on the user session preferences and resources from the sync group.
            this.sessionProvider = DoubleCheck
                    .provider(app.util.Session_Factory.create(userSessionPreferencesProvider, resourcesProvider));
            this.urlResolverProvider = DoubleCheck.provider(UrlResolverFactory.create(sessionProvider));
            // New headers on each get(), around the session and a device id provider built per call.
            this.requestHeadersProvider = app.session.di.RequestHeadersFactory.create(sessionProvider,
                    (Provider<DeviceIdProvider>) this::createDeviceIdProvider);
            this.profileRepositoryProvider = DoubleCheck
                    .provider(ApiSessionFactory.create(urlResolverProvider));
            // Left unscoped on purpose: FeatureFlags receives the factory itself, so each get()
            // builds new client settings.
            DeviceFeatureCheckerFactory clientSettingsFactory = DeviceFeatureCheckerFactory.create(contextProvider);
            this.clientSettingsProvider = clientSettingsFactory;
            // This is a singleton, but its client settings source is not. Only the FeatureFlags
            // instance is cached.
            this.featureFlagsProvider = DoubleCheck
                    .provider(FeatureFlagsFactory.create(apiClientProvider, jobManagerProvider, clientSettingsFactory,
                            sessionProvider));
            this.sessionClientProvider = DoubleCheck
                    .provider(SessionClientFactory.create(profileRepositoryProvider, featureFlagsProvider));
            // Has no dependencies, so its position is constrained only by
            // outboxRepositoryProvider, which needs it.
            this.computedParameterTransformerProvider = DoubleCheck
                    .provider(ComputedParameterTransformerFactory.getInstance());
            this.outboxRepositoryProvider = DoubleCheck
                    .provider(OutboxRepositoryFactory.create(appModule, sessionClientProvider,
                            computedParameterTransformerProvider));
            this.interactionRepositoryProvider = DoubleCheck
                    .provider(MessageRepositoryFactory.create(appModule, outboxRepositoryProvider));
            this.alarmDataSourceProvider = DoubleCheck
                    .provider(DefaultDataSourceFactory.create(appModule));
            this.alarmRepositoryProvider = DoubleCheck
                    .provider(BindDataSourceFactory.create(appModule, alarmDataSourceProvider));
            this.modelMapperProvider = DoubleCheck.provider(MessageMapperFactory.getInstance());
            this.messageRepositoryProvider = DoubleCheck
                    .provider(RepositoryFactory2.create(appModule, modelMapperProvider));
            this.genericFileRepositoryProvider = DoubleCheck
                    .provider(RepositoryFactory.create(appModule, profileRepositoryProvider));
            // Repositories keyed by resource type
            this.repositoryMapProvider = dagger.internal.MapFactory.builder(4)
                    .put("interaction", interactionRepositoryProvider)
                    .put("alarm", alarmRepositoryProvider)
                    .put("message", messageRepositoryProvider)
                    .put("generic_file", genericFileRepositoryProvider)
                    .build();
            // resourcePersisterProvider below needs this and repositoryMapProvider, so both must
            // be assigned before that line.
            this.resourceApiMapperProvider = DoubleCheck.provider(ResourceApiMapperFactory.create(gsonProvider));
            this.resourcePersisterProvider = DoubleCheck
                    .provider(ResourcePersisterFactory.create(appModule, repositoryMapProvider, gsonProvider,
                            resourceApiMapperProvider));
            this.serviceSpecificationPersisterProvider = DoubleCheck
                    .provider(ServiceSpecificationPersisterFactory.create(appModule, gsonProvider));
            this.filePersisterProvider = DoubleCheck.provider(FilePersisterFactory.create(appModule, gsonProvider));
            this.personPersisterProvider = DoubleCheck
                    .provider(PersonPersisterFactory.create(appModule, gsonProvider));
            this.stringArrayListPersisterProvider = DoubleCheck
                    .provider(StringArrayListPersisterFactory.create(appModule, gsonProvider));
            this.integerArrayListPersisterProvider = DoubleCheck
                    .provider(IntegerArrayListPersisterFactory.create(appModule, gsonProvider));
            this.addressesPersisterProvider = DoubleCheck
                    .provider(AddressesPersisterFactory.create(appModule, gsonProvider));
            this.computedParametersPersisterProvider = DoubleCheck
                    .provider(ComputedParametersPersisterFactory.create(appModule, gsonProvider));
            this.parameterValuesPersisterProvider = DoubleCheck
                    .provider(ParameterValuesPersisterFactory.create(appModule, gsonProvider));
        }

        /**
         * Must run after initializeDataProviders. It reads sessionProvider,
         * resourcePersisterProvider and the other persisters from that group.
         */
        private void initializeRepositoryProviders(AppModule2 appModule2, AppModule appModule) {
            this.photoPersisterProvider = DoubleCheck
                    .provider(PhotoPersisterFactory.create(appModule, gsonProvider));
            this.objectPersisterProvider = DoubleCheck
                    .provider(ObjectPersisterFactory.create(appModule, gsonProvider));
            this.clientDataPointPersisterProvider = DoubleCheck
                    .provider(ClientDataPointPersisterFactory.create(appModule, gsonProvider));
            this.fileListPersisterProvider = DoubleCheck
                    .provider(FileListPersisterFactory.create(appModule, gsonProvider));
            this.instanceInteractionPersisterProvider = DoubleCheck
                    .provider(InstanceInteractionPersisterFactory.create(appModule, gsonProvider));
            // Not wrapped in DoubleCheck, so each get() constructs a new PersisterInit. The
            // persisters it receives are still shared singletons.
            this.persisterInitProvider = PersisterInit_Factory.create(resourcePersisterProvider,
                    serviceSpecificationPersisterProvider, filePersisterProvider, personPersisterProvider,
                    stringArrayListPersisterProvider, integerArrayListPersisterProvider, addressesPersisterProvider,
                    computedParametersPersisterProvider, parameterValuesPersisterProvider, photoPersisterProvider,
                    objectPersisterProvider, clientDataPointPersisterProvider, fileListPersisterProvider,
                    instanceInteractionPersisterProvider);
            // The JobWorker factory is created inline and is unscoped. The notifier built from it
            // is cached.
            this.jobNotifierProvider = DoubleCheck
                    .provider(ConnectivityCheckerFactory.create(contextProvider, TaskExecutorFactory.getInstance()));
            this.cognitoCredentialsProvider = DoubleCheck
                    .provider(CognitoCredentialsProviderFactory.create(appModule, contextProvider));
            this.s3ClientProvider = DoubleCheck
                    .provider(S3ClientFactory.create(appModule, cognitoCredentialsProvider));
            this.transferUtilityProvider = DoubleCheck
                    .provider(TransferUtilityFactory.create(appModule, s3ClientProvider, contextProvider));
            this.jobCreatorProvider = DoubleCheck.provider(DbBackupUploaderFactory.create(contextProvider,
                    jobNotifierProvider, transferUtilityProvider, sessionProvider));
            this.modelContextProvider = DoubleCheck
                    .provider(ModelContextFactory.create(contextProvider, stringsProvider, persisterInitProvider,
                            jobCreatorProvider));
            this.analyticsTrackerProvider = DoubleCheck
                    .provider(FirebaseAnalyticsTrackerFactory.create(contextProvider, sessionProvider));
            this.interactionListenerProvider = DoubleCheck
                    .provider(InteractionTrackerFactory.create(analyticsTrackerProvider, jobNotifierProvider));
            // Unscoped: each get() creates a new collection, and SyncCoordinator captures the factory
            // rather than one instance.
            this.syncRequestCollectionProvider = SyncRequestCollectionFactory.create(modelContextProvider,
                    interactionListenerProvider);
            // The local variable is passed straight to SyncCoordinatorFactory. It is the same object
            // as the field, so either can be used.
            SyncFileQueryFactory syncFileQueryFactory = SyncFileQueryFactory.create(modelContextProvider,
                    interactionListenerProvider);
            this.syncFileQueryProvider = syncFileQueryFactory;
            // Needs both collection factories, sessionProvider and deviceIdProvider. This line
            // must stay after all of them.
            this.syncManagerProvider = DoubleCheck
                    .provider(WriteAheadLogFactory.create(syncRequestCollectionProvider, syncFileQueryFactory,
                            sessionProvider, deviceIdProvider, jobManagerProvider));
            this.syncTaskProvider = DoubleCheck
                    .provider(ApiConfigFactory.create(contextProvider, prefsNodeEProvider, gsonProvider));
            this.jobTaskProvider = DoubleCheck.provider(JobTaskFactory.create(syncManagerProvider, syncTaskProvider));
            this.jobCallbackProvider = DoubleCheck.provider(ServerEndpointListFactory.create(contextProvider, sessionProvider));
            // The messaging service reads this preference through injectFirebaseService. It must
            // be assigned before that injection runs.
            this.fcmDeviceTokenProvider = DoubleCheck
                    .provider(FcmDeviceTokenFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.alarmByIdJobSchedulerProvider = DoubleCheck
                    .provider(AlarmByIdJobSchedulerFactory.create(jobManagerProvider));
            // Wraps the alarm-by-id scheduler created just above. These two lines must stay in
            // this order.
            this.alarmJobSchedulerProvider = DoubleCheck
                    .provider(NotificationFactory.create(appModule2, alarmByIdJobSchedulerProvider));
            this.remoteServiceJobSchedulerProvider = DoubleCheck
                    .provider(RemoteServiceJobSchedulerFactory.create(jobManagerProvider));
            this.serviceJobSchedulerProvider = DoubleCheck
                    .provider(NotificationTwoFactory.create(appModule2, remoteServiceJobSchedulerProvider));
            // The other push resource types. The module's package-private bindings return each
            // concrete scheduler unchanged, so those without a factory are used as they are.
            this.providedServiceJobSchedulerProvider = DoubleCheck.provider(uk.co.elladex.carerapp.business.notifications.ProvidedServiceJobSchedulerFactory.create(jobManagerProvider));
            this.subscribedServiceJobSchedulerProvider = DoubleCheck.provider(uk.co.elladex.carerapp.business.notifications.SubscribedServiceJobSchedulerFactory.create(jobManagerProvider));
            this.messageJobSchedulerImplProvider = DoubleCheck.provider(uk.co.elladex.carerapp.business.notifications.MessagesJobSchedulerFactory.create(jobManagerProvider));
            this.messageJobSchedulerProvider = DoubleCheck.provider(app.di.NotificationsFactory.create(appModule2, messageJobSchedulerImplProvider));
            this.shiftAllocationJobSchedulerImplProvider = DoubleCheck.provider(uk.co.elladex.carerapp.business.notifications.OutdatedTokenJobSchedulerFactory.create(jobManagerProvider));
            this.shiftAllocationJobSchedulerProvider = DoubleCheck.provider(app.di.NotificationDispatcherFactory.create(appModule2, shiftAllocationJobSchedulerImplProvider));
            this.carerOrganisationUnitJobSchedulerImplProvider = DoubleCheck.provider(uk.co.elladex.carerapp.business.notifications.JobManagerServiceFactory.create(jobManagerProvider));
            this.carerOrganisationUnitJobSchedulerProvider = carerOrganisationUnitJobSchedulerImplProvider;
            this.workManagerProvider = DoubleCheck.provider(WorkManagerFactory.create(appModule2, contextProvider));
            // Unscoped: every get() builds a scheduler over the shared WorkManager and JobManager.
            this.syncSchedulerProvider = SyncSchedulerFactory.create(workManagerProvider, jobManagerProvider);
        }

        /**
         * Factories capture the provider fields as they are when create() runs. Every field read
         * here, such as jobManagerProvider, contextProvider, sessionProvider,
         * modelContextProvider and interactionListenerProvider, must already be assigned before this method
         * is called. Otherwise the factory keeps null and fails on first get().
         */
        private void initializeNotificationProviders(AppModule2 appModule2, AppModule appModule) {
            // This query is not wrapped in DoubleCheck, so every get() builds a new query. The
            // service repository only sees one because it is itself cached.
            servicesQueryProvider = CarerUpdateableServicesQueryFactory.create(modelContextProvider, interactionListenerProvider);
            syncThrottleProvider = DoubleCheck.provider(SyncThrottleFactory.create(prefsNodeHProvider, gsonProvider));
            // Unscoped: each get() asks the module, which hands out the default event bus.
            apiClientProvider = ApiClientFactory.create(appModule2);
            healthProfileQueryProvider = DoubleCheck.provider(HealthProfileQueryFactory.create(modelContextProvider, interactionListenerProvider));
            targetQueryProvider = DoubleCheck.provider(TargetQueryFactory.create(modelContextProvider, gsonProvider, interactionListenerProvider));
            needQueryProvider = DoubleCheck.provider(NeedQueryFactory.create(modelContextProvider, interactionListenerProvider));
            needProvidedServiceQueryProvider = DoubleCheck.provider(NeedProvidedServiceQueryFactory.create(modelContextProvider,
                    interactionListenerProvider));
        }

        /**
         * apiRetrofitProvider, uploadRetrofitProvider, apiHeadersProvider, apiErrorParserProvider
         * and timeZoneProvider are read here. They must be set before this runs.
         */
        private void initializeMapperProviders(AppModule2 appModule2, AppModule appModule) {
            riskAssessmentQueryProvider = DoubleCheck.provider(RiskAssessmentQueryFactory.create(modelContextProvider, interactionListenerProvider));
            shiftMapperProvider = DoubleCheck.provider(ShiftMapperFactory.create());
            skinConditionMapperProvider = DoubleCheck.provider(app.mapper.SkinConditionMapperFactory.create());
            firebaseMessagingProvider = DoubleCheck.provider(app.di.FirebaseMessagingFactory.create(appModule2));
            organisationMapperProvider = DoubleCheck.provider(OrganisationMapperFactory.getInstance());
            noteMapperProvider = DoubleCheck.provider(NoteMapperFactory.getInstance());
        }

        /**
         * This method relies on the API, upload and mapper providers from
         * initializeMapperProviders. It also relies on fileManagerProvider and
         * uploadQueueProvider, so it must run after those are assigned.
         */
        private void initializeResponseProviders(AppModule2 appModule2, AppModule appModule) {
            needMapperProvider = DoubleCheck.provider(NeedMapperFactory.create(app.mapper.NeedProvidedServiceMapperFactory.getInstance(),
                    app.mapper.RiskAssessmentTransformerFactory.getInstance(), profileRepositoryProvider));
            targetMapperProvider = DoubleCheck.provider(TargetMapperFactory.create(app.mapper.TargetFluidMapperFactory.create(
                    (Provider<app.mapper.RequestOptions>) app.mapper.RequestOptions::new), gsonProvider));
            clientDashboardQueryProvider = ClientDashboardQueryFactory.create(modelContextProvider, interactionListenerProvider);
            clientDataPointsQueryProvider = ClientDataPointsQueryFactory.create(modelContextProvider, interactionListenerProvider);
            categoryQueryProvider = DoubleCheck.provider(CategoryQueryFactory.create(modelContextProvider, interactionListenerProvider));
            responsibleQueryProvider = DoubleCheck.provider(ResponsibleQueryFactory.create(modelContextProvider, interactionListenerProvider));
            modelQueryProvider = DoubleCheck.provider(ModelQueryFactory.create(modelContextProvider, interactionListenerProvider));
            modelHelperProvider = DoubleCheck.provider(ModelHelperFactory.create(categoryQueryProvider));
        }

        /**
         * This method needs clientDataPointsQueryProvider and uploadProcessorProvider from
         * initializeResponseProviders. It must be called after that method.
         */
        private void initializeRepositoryProviders2(AppModule2 appModule2, AppModule appModule) {
            nourishInstanceCollectionProvider = DoubleCheck.provider(NourishInstanceCollectionFactory.create(modelContextProvider,
                    interactionListenerProvider));
            // This fetcher is unscoped. The interaction actions repository captures one instance
            // because the repository is cached.
            remoteInteractionActionsFetcherProvider = RemoteInteractionActionsFetcherFactory.create(sessionProvider,
                    jobManagerProvider);
            interactionActionsRepositoryProvider = DoubleCheck.provider(SyncJobSchedulerFactory.create(contextProvider,
                    remoteInteractionActionsFetcherProvider));
            localeManagerProvider = DoubleCheck.provider(LocaleManagerFactory.create(contextProvider, sessionProvider));
            alarmCollectionProvider = AlarmCollectionFactory.create(modelContextProvider, interactionListenerProvider);
            // The API mappers handed to the sync jobs as one AppDependencies. profileRepositoryProvider
            // is the ApiSession that resolves file and photo urls.
            Provider alarmTransformerProvider = app.mapper.AlarmTransformerFactory.getInstance();
            Provider serviceSpecificationTransformerProvider = app.mapper.ServiceSpecificationTransformerFactory.create(
                    app.mapper.ParameterMapperFactory.create(interactionListenerProvider, app.mapper.CoercedChoiceTransformerFactory.getInstance()),
                    app.mapper.NoteTransformerFactory.getInstance(), profileRepositoryProvider);
            Provider healthProfileMapperProvider = app.mapper.HealthProfileMapperFactory.create();
            Provider personTransformerProvider = app.mapper.PersonTransformerFactory.create(app.mapper.AddressTransformerFactory.getInstance(),
                    healthProfileMapperProvider, organisationUnitMapperProvider, app.mapper.PhotoTransformerFactory.create(urlResolverProvider), sessionProvider);
            Provider serviceTransformerProvider = app.mapper.ServiceTransformerFactory.create(serviceSpecificationTransformerProvider);
            appDependenciesProvider = DoubleCheck.provider(AppDependenciesFactory.create(
                    app.mapper.CompositeDataSourceFactory.create(alarmTransformerProvider,
                            app.mapper.ParameterValueMapperFactory.create(profileRepositoryProvider, featureFlagsProvider), computedParameterTransformerProvider),
                    alarmTransformerProvider, personOrganisationUnitTransformerProvider, clientOrganisationUnitTransformerProvider,
                    healthProfileMapperProvider, personTransformerProvider,
                    app.mapper.ProvidedServiceTransformerFactory.create(serviceSpecificationTransformerProvider, serviceTransformerProvider),
                    serviceTransformerProvider, app.mapper.ClientServiceMapperFactory.create(serviceSpecificationTransformerProvider),
                    app.mapper.DataSourceAdapterFactory.getInstance(), app.mapper.RelationTransformerFactory.create(personTransformerProvider),
                    app.mapper.ServiceSummaryTransformerFactory.create(interactionListenerProvider), needMapperProvider,
                    app.mapper.ShiftAllocationTransformerFactory.getInstance(), skinConditionMapperProvider,
                    app.mapper.ClientTypeTransformerFactory.getInstance(), app.mapper.ClientLibraryServicesMapperFactory.getInstance(),
                    organisationMapperProvider, app.mapper.ActiveClientTypeMapperFactory.getInstance(),
                    app.mapper.ActiveClientTypesMapperFactory.getInstance(), app.mapper.ActiveClientStatesMapperFactory.getInstance(),
                    app.mapper.CredentialsBuilderFactory.getInstance(), app.mapper.ConsentMapperFactory.create(), shiftMapperProvider,
                    app.mapper.DataSetsMapperFactory.create((Provider<uk.co.elladex.carerapp.data.model.collection.TranslationRepository>) () ->
                            new uk.co.elladex.carerapp.data.model.collection.TranslationRepository((ModelContext) modelContextProvider.get(), (InteractionListener) interactionListenerProvider.get())),
                    app.mapper.DataSetsTranslationMapperFactory.getInstance(), app.mapper.ApiClientFactory.create(sessionProvider)));
        }

        /**
         * pictureFieldFactoryProvider, parameterRegistryProvider and dataPointRepositoryProvider
         * are assigned in initializeRepositoryProviders, so this method must run after it.
         */
        private void initializeParameterFieldProviders(AppModule2 appModule2, AppModule appModule) {
            // The person collection and staff query are unscoped and are used only to build the
            // person picker factory.
            personCollectionProvider = PersonCollectionFactory.create(modelContextProvider, interactionListenerProvider);
            checkboxParameterProvider = DoubleCheck.provider(app.parametervalues.BooleanValueFactory_Factory.create(contextProvider));
            fileParameterProvider = DoubleCheck.provider(app.parametervalues.GenericFileValueFactory_Factory.create(contextProvider));
            pictureParameterProvider = DoubleCheck.provider(app.parametervalues.AttachmentValueFactory_Factory.create(contextProvider));
            numberParameterProvider = DoubleCheck.provider(app.parametervalues.NumberValueFactory_Factory.create());
            stringParameterProvider = DoubleCheck.provider(app.parametervalues.ChoiceListValueFactory_Factory.create());
            dateParameterProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.parameters.date.DateValueFactoryFactory.getInstance());
            datetimeParameterProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.parameters.datetime.DateTimeValueProviderFactoryFactory.getInstance());
            durationParameterProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.parameters.duration.DurationValueProviderFactoryFactory.getInstance());
            medicationParameterProvider = DoubleCheck.provider(app.parametervalues.MedicationValueFactory_Factory.create(contextProvider));
            roundParameterProvider = DoubleCheck.provider(app.parametervalues.RoundNameValueFactory_Factory.create(contextProvider));
            multiParameterProvider = DoubleCheck.provider(app.parametervalues.MultiValueFactory_Factory.create(contextProvider));
            combinedMultiSearchParameterProvider = multiParameterProvider;
            singleSelectorSearchParameterProvider = multiParameterProvider;
            personPickerParameterProvider = DoubleCheck.provider(app.parametervalues.PersonPickerValueFactory_Factory.create(contextProvider,
                    personCollectionProvider, responsibleQueryProvider));
            signatureParameterProvider = DoubleCheck.provider(app.parametervalues.FileStorage.create(contextProvider));
            nourishInstanceParameterProvider = DoubleCheck.provider(app.parametervalues.TextValueFactory_Factory.create(contextProvider));
        }

        /**
         * Dependencies are resolved when this runs, not when the component is built. The providers
         * must therefore all be initialized before the application is injected.
         */
        private CarerApplication injectApplication(CarerApplication application) {
            CarerApplicationInjector.injectErrorReporter(application, (InteractionListener) interactionListenerProvider.get());
            CarerApplicationInjector.injectSyncManager(application, (AppSession) jobTaskProvider.get());
            CarerApplicationInjector.injectAppInitializer(application, (AppInitializer) appInitializerProvider.get());
            // The WorkManager configuration hands this factory every worker it asks for, so the
            // workers share the job manager and the last-synced time store.
            CarerApplicationInjector.injectSyncService(application,
                    new SyncWorkerFactory((JobManager) jobManagerProvider.get(), (PrefsStore) prefsNodeDProvider.get()));
            return application;
        }






















        @Override
        public void injectNotificationDeleteMessages(NotificationDeleteMessagesHandler handler) {
            injectDeleteMessagesHandler(handler);
        }


        @Override
        public void injectFirebaseMessagingService(NourishFirebaseMessagingService service) {
            injectFirebaseService(service);
        }



        /**
          * Each call builds a new JobComponentImpl. Its job-level providers, such as the token store,
          * connectivity checker and API providers, therefore belong to that one handler and are not
          * shared with handlers from other calls. App-level providers are still reached through the
          * shared appComponentImpl.
          */
        @Override
        public JobHandler createComponent(NetworkModule jobModule, app.di2.ApiModule authContext) {
            // Both arguments are checked before the job graph is built, so a null module or auth context
            // fails here rather than partway through wiring a job.
            Preconditions.checkNotNull(jobModule);
            Preconditions.checkNotNull(authContext);
            return new JobComponentImpl(appComponentImpl, jobModule, authContext);
        }




        @Override
        public void injectNotificationMessage(NotificationMessageHandler handler) {
            injectMessageHandler(handler);
        }





        @Override
        public ModelContext modelContext() {
            return (ModelContext) modelContextProvider.get();
        }

        @Override
        public void injectCarerApplication(CarerApplication application) {
            injectApplication(application);
        }




        @Override
        public void inject(ServiceResponseMapper mapper) {
            injectServiceResponseMapper(mapper);
        }

        /**
         * The migrations and seeders are built by the database helper, not by this graph, so their
         * members are set on the existing objects when they call inject(this).
         */
        private ActiveClientTypeSetup injectActiveClientTypeSetup(ActiveClientTypeSetup activeClientTypeSetup) {
            ServiceMigrationInjector.setJobManager(activeClientTypeSetup, (JobManager) jobManagerProvider.get());
            return activeClientTypeSetup;
        }

        @Override
        public void inject(ActiveClientTypeSetup activeClientTypeSetup) {
            injectActiveClientTypeSetup(activeClientTypeSetup);
        }

        private CarerServicesMigration injectCarerServicesMigration(CarerServicesMigration carerServicesMigration) {
            CarerServicesMigrationInjector.setSession(carerServicesMigration, (Session) sessionProvider.get());
            CarerServicesMigrationInjector.setJobManager(carerServicesMigration, (JobManager) jobManagerProvider.get());
            return carerServicesMigration;
        }

        @Override
        public void inject(CarerServicesMigration carerServicesMigration) {
            injectCarerServicesMigration(carerServicesMigration);
        }

        private ClientDashboardMigration injectClientDashboardMigration(ClientDashboardMigration clientDashboardMigration) {
            ClientDashboardMigrationInjector.setJobManager(clientDashboardMigration, (JobManager) jobManagerProvider.get());
            return clientDashboardMigration;
        }

        @Override
        public void inject(ClientDashboardMigration clientDashboardMigration) {
            injectClientDashboardMigration(clientDashboardMigration);
        }

        private ClientLibraryServicesSetup injectClientLibraryServicesSetup(ClientLibraryServicesSetup clientLibraryServicesSetup) {
            ClientLibraryServicesInjector.setJobManager(clientLibraryServicesSetup, (JobManager) jobManagerProvider.get());
            return clientLibraryServicesSetup;
        }

        @Override
        public void inject(ClientLibraryServicesSetup clientLibraryServicesSetup) {
            injectClientLibraryServicesSetup(clientLibraryServicesSetup);
        }

        private ClientTypeMigration injectClientTypeMigration(ClientTypeMigration clientTypeMigration) {
            ClientTypeMigrationInjector.setSession(clientTypeMigration, (Session) sessionProvider.get());
            ClientTypeMigrationInjector.setJobManager(clientTypeMigration, (JobManager) jobManagerProvider.get());
            return clientTypeMigration;
        }

        @Override
        public void inject(ClientTypeMigration clientTypeMigration) {
            injectClientTypeMigration(clientTypeMigration);
        }

        private ClientTypeSeeder injectClientTypeSeeder(ClientTypeSeeder clientTypeSeeder) {
            JobManagerSetters.setJobManager(clientTypeSeeder, (JobManager) jobManagerProvider.get());
            JobManagerSetters.setHandler(clientTypeSeeder, (Session) sessionProvider.get());
            return clientTypeSeeder;
        }

        @Override
        public void inject(ClientTypeSeeder clientTypeSeeder) {
            injectClientTypeSeeder(clientTypeSeeder);
        }

        private DataSetsMigration injectDataSetsMigration(DataSetsMigration dataSetsMigration) {
            DataSetsMigrationInjector.setJobManager(dataSetsMigration, (JobManager) jobManagerProvider.get());
            return dataSetsMigration;
        }

        @Override
        public void inject(DataSetsMigration dataSetsMigration) {
            injectDataSetsMigration(dataSetsMigration);
        }

        private InteractionActionSetup injectInteractionActionSetup(InteractionActionSetup interactionActionSetup) {
            InteractionActionInjector.setJobManager(interactionActionSetup, (JobManager) jobManagerProvider.get());
            return interactionActionSetup;
        }

        @Override
        public void inject(InteractionActionSetup interactionActionSetup) {
            injectInteractionActionSetup(interactionActionSetup);
        }

        private LoginMigration injectLoginMigration(LoginMigration loginMigration) {
            LoginMigrationInjector.setSession(loginMigration, (Session) sessionProvider.get());
            LoginMigrationInjector.setJobManager(loginMigration, (JobManager) jobManagerProvider.get());
            return loginMigration;
        }

        @Override
        public void inject(LoginMigration loginMigration) {
            injectLoginMigration(loginMigration);
        }

        private NourishInstanceMigration injectNourishInstanceMigration(NourishInstanceMigration nourishInstanceMigration) {
            NourishInstanceMigrationInjector.setJobManager(nourishInstanceMigration, (JobManager) jobManagerProvider.get());
            return nourishInstanceMigration;
        }

        @Override
        public void inject(NourishInstanceMigration nourishInstanceMigration) {
            injectNourishInstanceMigration(nourishInstanceMigration);
        }

        private OrganisationSetup injectOrganisationSetup(OrganisationSetup organisationSetup) {
            OrganisationInjector.setJobManager(organisationSetup, (JobManager) jobManagerProvider.get());
            return organisationSetup;
        }

        @Override
        public void inject(OrganisationSetup organisationSetup) {
            injectOrganisationSetup(organisationSetup);
        }

        private OrganisationUnitActiveSetup injectOrganisationUnitActiveSetup(OrganisationUnitActiveSetup organisationUnitActiveSetup) {
            OrganisationUnitActiveInjector.setJobManager(organisationUnitActiveSetup, (JobManager) jobManagerProvider.get());
            return organisationUnitActiveSetup;
        }

        @Override
        public void inject(OrganisationUnitActiveSetup organisationUnitActiveSetup) {
            injectOrganisationUnitActiveSetup(organisationUnitActiveSetup);
        }

        private OrganisationUnitMigration injectOrganisationUnitMigration(OrganisationUnitMigration organisationUnitMigration) {
            OrganisationUnitMigrationInjector.setSession(organisationUnitMigration, (Session) sessionProvider.get());
            OrganisationUnitMigrationInjector.setJobManager(organisationUnitMigration, (JobManager) jobManagerProvider.get());
            return organisationUnitMigration;
        }

        @Override
        public void inject(OrganisationUnitMigration organisationUnitMigration) {
            injectOrganisationUnitMigration(organisationUnitMigration);
        }

        private OrganisationUnitSortOrderMigration injectOrganisationUnitSortOrderMigration(OrganisationUnitSortOrderMigration organisationUnitSortOrderMigration) {
            OrganisationUnitSortOrderMigrationInjector.setSession(organisationUnitSortOrderMigration, (Session) sessionProvider.get());
            OrganisationUnitSortOrderMigrationInjector.setJobManager(organisationUnitSortOrderMigration, (JobManager) jobManagerProvider.get());
            return organisationUnitSortOrderMigration;
        }

        @Override
        public void inject(OrganisationUnitSortOrderMigration organisationUnitSortOrderMigration) {
            injectOrganisationUnitSortOrderMigration(organisationUnitSortOrderMigration);
        }

        private ServiceCategoryCodenameMigration injectServiceCategoryCodenameMigration(ServiceCategoryCodenameMigration serviceCategoryCodenameMigration) {
            ServiceCategoryCodenameMigrationInjector.setSession(serviceCategoryCodenameMigration, (Session) sessionProvider.get());
            ServiceCategoryCodenameMigrationInjector.setJobManager(serviceCategoryCodenameMigration, (JobManager) jobManagerProvider.get());
            return serviceCategoryCodenameMigration;
        }

        @Override
        public void inject(ServiceCategoryCodenameMigration serviceCategoryCodenameMigration) {
            injectServiceCategoryCodenameMigration(serviceCategoryCodenameMigration);
        }

        private ServiceResponseMapper injectServiceResponseMapper(ServiceResponseMapper serviceResponseMapper) {
            UserCredentialsInjector.setJobManager(serviceResponseMapper, (JobManager) jobManagerProvider.get());
            return serviceResponseMapper;
        }

        /**
         * The bindings set here were read before any initializer assigned them. Each field holds a
         * DelegateFactory from the start of the constructor, so the factories created earlier
         * capture it, and its delegate is set here once every provider it depends on exists.
         */
        private void initializeDelegatedProviders(AppModule2 appModule2, AppModule appModule) {
            DelegateFactory.setDelegate(appInitializerProvider, DoubleCheck.provider(AppInitializer_Factory.create(jobCallbackProvider)));
            DelegateFactory.setDelegate(permissionUtilsProvider, DoubleCheck.provider(CareplanReviewCheckerFactory.create(interactionListenerProvider, servicesQueryProvider, sessionProvider)));
            DelegateFactory.setDelegate(skinConditionQueryProvider, DoubleCheck.provider(GenericQueryFactory.create(modelContextProvider, interactionListenerProvider)));
            DelegateFactory.setDelegate(appNotificationManagerProvider, DoubleCheck.provider(AppNotificationManagerFactory.create(notificationManagerCompatProvider)));
            DelegateFactory.setDelegate(notificationManagerCompatProvider, DoubleCheck.provider(NotificationManagerFactory.create(appModule2, contextProvider)));
            DelegateFactory.setDelegate(organisationUnitMapperProvider, DoubleCheck.provider(OrganisationUnitMapperFactory.getInstance()));
            DelegateFactory.setDelegate(sessionManagerProvider, DoubleCheck.provider(JobScheduler.create(featureFlagsProvider, schedulerProvider, userSessionPreferencesProvider)));
            DelegateFactory.setDelegate(schedulerProvider, DoubleCheck.provider(TaskExecutorFactory.getInstance()));
            DelegateFactory.setDelegate(bodyLocationIndexProvider, DoubleCheck.provider(DataStoreFactory.create(featureFlagsProvider)));
            DelegateFactory.setDelegate(parameterValueFormatterProvider, DoubleCheck.provider(CodeMapCacheFactory.create(modelQueryProvider, interactionListenerProvider)));
            DelegateFactory.setDelegate(personOrganisationUnitTransformerProvider, DoubleCheck.provider(PersonOrganisationUnitTransformerFactory.getInstance()));
            DelegateFactory.setDelegate(clientOrganisationUnitTransformerProvider, DoubleCheck.provider(ClientOrganisationUnitTransformerFactory.getInstance()));
            DelegateFactory.setDelegate(msAuthManagerProvider, DoubleCheck.provider(ContextProviderFactory.create(contextProvider)));
            DelegateFactory.setDelegate(parameterChoicesProvider, DoubleCheck.provider(ParameterChoices_Factory.create(contextProvider)));
            DelegateFactory.setDelegate(uploadQueueProvider, DoubleCheck.provider(SyncFileQueryFactory.create(modelContextProvider, interactionListenerProvider)));
            DelegateFactory.setDelegate(appStateProvider, DoubleCheck.provider(StatusLabelsFactory.create(sessionProvider, contextProvider)));
            // One handler each: its counter gives the notification id and the pending intent's request code.
            this.alarmNotificationHandlerProvider = DoubleCheck.provider(app.notifications.AlarmNotificationFactory.create(contextProvider, appNotificationManagerProvider, alarmCollectionProvider, interactionListenerProvider, sessionProvider));
            this.messageNotificationHandlerProvider = DoubleCheck.provider(app.notifications.MessageNotificationFactory.create(contextProvider, appNotificationManagerProvider));
        }

        /**
          * The init methods run strictly in this order, and each one assigns some of the provider
          * fields above. A provider field stays null until its init method has run, so a step that
          * reads another provider must come after the step that sets it. Reordering these calls, or
          * moving a field from one method to another, can leave a field null when a later step reads
          * it, and that shows up as a NullPointerException while the graph is being built.
          */
        private AppComponentImpl(AppModule2 appModule2, AppModule appModule) {
            this.appInitializerProvider = new DelegateFactory();
            this.permissionUtilsProvider = new DelegateFactory();
            this.skinConditionQueryProvider = new DelegateFactory();
            this.appNotificationManagerProvider = new DelegateFactory();
            this.notificationManagerCompatProvider = new DelegateFactory();
            this.organisationUnitMapperProvider = new DelegateFactory();
            this.sessionManagerProvider = new DelegateFactory();
            this.schedulerProvider = new DelegateFactory();
            this.bodyLocationIndexProvider = new DelegateFactory();
            this.parameterValueFormatterProvider = new DelegateFactory();
            this.personOrganisationUnitTransformerProvider = new DelegateFactory();
            this.clientOrganisationUnitTransformerProvider = new DelegateFactory();
            this.msAuthManagerProvider = new DelegateFactory();
            this.parameterChoicesProvider = new DelegateFactory();
            this.uploadQueueProvider = new DelegateFactory();
            this.appStateProvider = new DelegateFactory();
            initializeCoreProviders(appModule2, appModule);
            initializeSyncProviders(appModule2, appModule);
            initializeDataProviders(appModule2, appModule);
            initializeRepositoryProviders(appModule2, appModule);
            initializeNotificationProviders(appModule2, appModule);
            initializeMapperProviders(appModule2, appModule);
            initializeResponseProviders(appModule2, appModule);
            initializeRepositoryProviders2(appModule2, appModule);
            initializeParameterFieldProviders(appModule2, appModule);
            initializeUiProviders(appModule2, appModule);
            initializeDelegatedProviders(appModule2, appModule);
            this.fileUploadCacheProvider = DoubleCheck.provider(FileUploadCacheFactory.create(contextProvider,
                    interactionListenerProvider, ImageProcessor::new));
        }
    }

    /**
      * This is the job-level graph. Fields declared here are scoped to one handler instance, while
      * anything read through appComponentImpl comes from the application-level graph. Each inject
      * method fills a job in base-to-subclass order and then returns the same instance it was given.
      */
    private static final class JobComponentImpl implements JobHandler {
        private Provider messageQueryProvider;
        private Provider serviceUserRepositoryProvider;
        private Provider residentRepositoryProvider;
        private Provider careNoteProvider;
        private Provider assessmentProvider;
        private Provider bodyMapProvider;
        private Provider chartProvider;
        private Provider deviceProvider;
        private Provider escalationProvider;
        private Provider formProvider;
        private Provider goalProvider;
        private Provider handoverProvider;
        private Provider incidentProvider;
        private Provider journalProvider;
        private Provider keyWorkerProvider;
        private Provider locationProvider;
        private Provider medicationProvider;
        private Provider needProvider;
        private Provider observationProvider;
        private Provider personProvider;
        private Provider questionnaireProvider;
        private Provider reportProvider;
        private Provider scheduleProvider;
        private Provider taskProvider;
        private Provider userProvider;
        private Provider visitProvider;
        private Provider wellbeingProvider;
        private Provider fluidIntakeProvider;
        private Provider diaryProvider;
        private Provider serviceWriterProvider;
        private Provider alertProvider;
        private Provider subscribedServiceApiProvider;
        private Provider consentProvider;
        private Provider dashboardProvider;
        private Provider documentProvider;
        private Provider eventProvider;
        private Provider emergencyContactProvider;
        private Provider familyProvider;
        private Provider serviceSummariesApiProvider;
        private Provider groupProvider;
        private Provider summaryWriterProvider;
        private Provider historyProvider;
        private Provider hydrationProvider;
        private Provider inboxProvider;
        private Provider interventionProvider;
        private Provider journeyProvider;
        private Provider servicesStateProvider;
        private Provider kpiProvider;
        private Provider kitchenProvider;
        private Provider tokenStoreProvider;
        private Provider languageProvider;
        private Provider connectivityCheckerProvider;
        private Provider mealProvider;
        private Provider nutritionProvider;
        private Provider noteProvider;
        private Provider organisationProvider;
        private Provider outcomeProvider;
        private Provider planProvider;
        private Provider painScoreProvider;
        private Provider providedServiceApiProvider;
        private Provider queueProvider;
        private Provider riskProvider;
        private Provider reviewProvider;
        private Provider shiftProvider;
        private Provider skinProvider;
        private Provider teamProvider;
        private Provider temperatureProvider;
        private Provider unitProvider;
        private Provider skinConditionsApiProvider;
        private Provider vitalsProvider;
        private Provider visitorProvider;
        private Provider syncTrackerProvider;
        private Provider weightProvider;
        private Provider carerApiProvider;
        private Provider exportProvider;
        private Provider serviceDetailsApiProvider;
        private Provider annualReviewProvider;
        private Provider serviceAssetsApiProvider;
        private Provider zoneProvider;

        /**
         * Self-reference handed to child subcomponents so they resolve job-scoped bindings through
         * this exact instance rather than a new one.
         */
        private final JobComponentImpl jobComponentImpl = this;

        /**
          * This is the parent graph passed in by createJobHandler. Every appComponentImpl.xxxProvider
          * read below goes through it.
          */
        private final AppComponentImpl appComponentImpl;
        private final NetworkModule jobModule;

        /**
          * Raw Provider passed on as the provider object, never resolved here. Jobs receive it as a
          * provider and call it later, so the dependency is built at use time, not at injection time.
          */
        private Provider manageDependenciesProvider;
        private Provider authApiProvider;
        private Provider profileApiProvider;
        private Provider translationsApiProvider;

        /**
         * Used as the API response helper for remote data jobs, so error responses are mapped the
         * same way in every job that takes it.
         */
        private Provider apiResponseHelperProvider;
        private Provider endpointProvider;
        private Provider organisationUnitsApiProvider;
        private Provider organisationsApiProvider;

        /**
         * Supplied to remote data jobs as their sync-response polling collaborator; the same
         * provider feeds every job wired here.
         */
        private Provider pendingSyncRequestCheckerProvider;
        private final NetworkModule module;

        /**
         * Source of application-scoped providers such as the job manager, event bus, session and
         * model context. Every inject method depends on it being set before any job is injected.
         */
        private final AppComponentImpl appComponent;

        /**
         * Lets member-injection methods pass this component to nested helpers without an
         * outer-class qualifier; nothing in this class reads it.
         */
        private final JobComponentImpl self = this;

        /**
         * Kept as a field because localDataManager() builds a LocalDataManager directly with it,
         * outside the initializeProviders methods.
         */
        private final app.di.NetworkModule networkModule;
        private Provider<AuthApi> authServiceProvider;
        private Provider<PeopleApi> peopleServiceProvider;
        private Provider<PendingSyncRequestChecker> syncResponsePollingProvider;
        private Provider<OrganisationUnitsApi> clientsServiceProvider;
        private Provider<ServicesApi> interactionTypesServiceProvider;
        private Provider<ClientApi> clientHealthServiceProvider;
        private Provider<ProvidedServicesApi> providedServiceServiceProvider;
        private Provider<MessagesApi> messageServiceProvider;
        private Provider<MeApi> carerPermissionsServiceProvider;

        /**
          * Raw Provider with no type argument. It is handed on unresolved to the table factories, which
          * call get() on it themselves when they need it.
          */
        private Provider tableDependencyProvider;
        private Provider<SyncCoordinator> syncManagerProvider;
        private Provider<GenericFilesApi> fileServiceProvider;
        private Provider<FileDownloadApi> fileDownloadServiceProvider;
        private Provider<SkinConditionsApi> skinConditionServiceProvider;
        private Provider<DataPointsApi> clientDataPointsServiceProvider;
        private Provider<ClientDashboardsApi> clientDashboardsServiceProvider;

        /**
         * Every provider field starts null and is filled by the initializeProviders methods. A
         * factory keeps the provider reference it is handed, so a field must be assigned before
         * any later factory reads it. Fields wrapped in DoubleCheck.provider return one shared
         * instance per JobComponentImpl; the bare factory fields build a new object on each get().
         */
        private Provider organisationUnitCollectionProvider;
        private Provider clientRelationCollectionProvider;
        private Provider personOrganisationUnitCollectionProvider;
        private Provider carerCollectionProvider;
        private Provider personCollectionProvider;
        private Provider nonSystemPersonCollectionProvider;
        private Provider carerUpdateableServicesQueryProvider;
        private Provider serviceQueryProvider;
        private Provider providedServiceCollectionProvider;
        private Provider subscribedServiceQueryProvider;
        private Provider responsibleQueryProvider;
        private Provider serviceSummaryQueryProvider;
        private Provider shiftAllocationQueryProvider;
        private Provider clientLibraryServicesQueryProvider;
        private Provider organisationCollectionProvider;
        private Provider activeClientTypeCollectionProvider;
        private Provider organisationUnitActiveTypesCollectionProvider;
        private Provider userCredentialsQueryProvider;
        private Provider interactionActionQueryProvider;
        private Provider stateFilterQueryProvider;
        private Provider dataSetsQueryProvider;
        private Provider modelQueryProvider;
        private Provider sessionFilteredQueryProvider;
        private Provider localCollectionsProvider;
        private Provider providedServicesApiProvider;
        private Provider appSignalReporterProvider;
        private Provider localDataManagerProvider;
        private Provider collectionDataSourcesProvider;
        private Provider carersApiProvider;
        private Provider servicesApiProvider;
        private Provider clientTypesApiProvider;
        private Provider clockProvider;
        private Provider shiftsApiProvider;
        private Provider headerInterceptorProvider;
        private Provider devicesApiProvider;
        private Provider networkConnectivityInterceptorProvider;
        private Provider systemApiProvider;
        private Provider loggingInterceptorProvider;
        private Provider dataRepositoryProvider;
        private Provider stethoInterceptorProvider;
        private Provider notificationsApiProvider;
        private Provider requestBufferProvider;
        private Provider interactionFiltersApiProvider;
        private Provider okHttpClientProvider;
        private Provider appSignalSourceProvider;
        private Provider clientDataPointsUpdaterProvider;
        private Provider appSignalHelperProvider;
        private Provider fileUploaderProvider;
        private Provider serviceSyncProvider;
        private Provider baseUrlProvider;
        private Provider syncCoordinatorProvider;
        private Provider retrofitProvider;
        private Provider messagingApiProvider;
        private Provider authInterceptorProvider;
        private Provider alternateRetrofitProvider;
        private Provider sessionStoreProvider;
        private Provider localStoreProvider;
        private Provider clientCollectionProvider;
        private Provider dataSetsApiProvider;
        private Provider interactionCollectionProvider;
        private Provider throttleApiProvider;
        private Provider syncApiProvider;
        private Provider healthTeamApiProvider;
        private Provider mediaApiProvider;
        private Provider clientsApiProvider;
        private Provider assessmentsApiProvider;
        private Provider interactionsApiProvider;
        private Provider clientServicesApiProvider;
        private Provider clientRecordsApiProvider;

        /**
         * The providers are raw Provider types, so each get() returns Object and the cast at the
         * call site decides the type. A binding of the wrong type fails with ClassCastException
         * only when that job is injected, not when the component is built.
         */
        private Provider sessionProvider;
        private Provider interactionProvider;
        private Provider contextProvider;
        private Provider cacheProvider;
        private Provider serverProvider;
        private Provider requestDispatchProvider;
        private Provider authProvider2;
        private Provider healthProfileProvider;
        private Provider carerProvider;
        private Provider categoryProvider;
        private Provider serviceProvider;
        private Provider nourishInstancesApiProvider;
        private Provider userSessionProvider;
        private Provider subscribedServicesApiProvider;
        private Provider messagesApiProvider;
        private Provider dataSourceProvider;
        private Provider alarmHelperProvider;
        private Provider syncResponseHandlingProvider;

        /**
         * Providers are stored raw (untyped), so every get() result must be cast to the target
         * type at the call site. Whether a get() returns a shared or a fresh instance depends on
         * how each provider was built, not on this field.
         */
        private Provider alarmsApiProvider;
        private Provider categoriesApiProvider;
        private Provider clientDataPointsApiProvider;
        private Provider clientDashboardsApiProvider;
        private Provider clientHealthProfileApiProvider;
        private Provider clientInteractionsApiProvider;
        private Provider clientNeedsApiProvider;
        private Provider deepLinkApiProvider;
        private Provider featureFlagsApiProvider;
        private Provider handoverApiProvider;
        private Provider healthProfilesApiProvider;
        private Provider interactionActionsApiProvider;
        private Provider interactionCalculationApiProvider;
        private Provider librariesApiProvider;
        private Provider needsApiProvider;
        private Provider nourishInstanceApiProvider;
        private Provider organisationApiProvider;
        private Provider personPreferencesApiProvider;
        private Provider reportApiProvider;
        private Provider serviceApiProvider;
        private Provider shiftAllocationsApiProvider;
        private Provider targetsApiProvider;
        private Provider translatedDataSetsApiProvider;
        private Provider userApiProvider;
        private Provider deviceTokenApiProvider;
        private Provider genericFilesApiProvider;
        private Provider alarmsRepositoryProvider;
        private Provider carersRepositoryProvider;
        private Provider clientsRepositoryProvider;
        private Provider messagesRepositoryProvider;
        private Provider interactionsRepositoryProvider;
        private Provider needsRepositoryProvider;
        private Provider servicesRepositoryProvider;
        private Provider relationsRepositoryProvider;
        private Provider handoverRepositoryProvider;
        private Provider shiftAllocationsRepositoryProvider;
        private Provider keyWorkersRepositoryProvider;
        private Provider healthProfilesRepositoryProvider;
        private Provider skinConditionsRepositoryProvider;
        private Provider preferencesRepositoryProvider;
        private Provider organisationRepositoryProvider;
        private Provider dataSetsRepositoryProvider;
        private Provider categoriesRepositoryProvider;
        private Provider targetsRepositoryProvider;
        private Provider featureFlagsRepositoryProvider;
        private Provider credentialsRepositoryProvider;
        private Provider clientRelationsApiProvider;
        private Provider sessionRepositoryProvider;
        private Provider syncRepositoryProvider;
        private Provider notificationsRepositoryProvider;
        private Provider permissionsRepositoryProvider;
        private Provider deviceTokenRepositoryProvider;
        private Provider libraryRepositoryProvider;
        private Provider reportRepositoryProvider;
        private Provider clientTypesRepositoryProvider;
        private Provider dashboardsRepositoryProvider;
        private Provider dataPointsRepositoryProvider;
        private Provider interactionsProvider;
        private final AppComponentImpl component;


        /**
          * Each DB job gets its own new TimeSource, not a shared one. The same holds for every inject
          * method that calls injectTimeSource.
          */
        private GetLocalHandoverJob injectGetLocalHandoverJob(GetLocalHandoverJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            // The interaction query is supplied by createSkinRepository. The same factory feeds the
            // interactions and instance-interactions jobs, each call producing a new object.
            GetLocalHandoverJobMembersInjector.injectInteractionCollection(job, createInteractionFactory());
            GetLocalHandoverJobMembersInjector.injectClientsHelper(job, createRelatedModelLoader());
            GetLocalHandoverJobMembersInjector.injectSession(job, (Session) appComponent.sessionProvider.get());
            return job;
        }

        /**
          * The connectivity checker and carer API come from this handler's job-level providers, while
          * the job manager comes from the app graph. The job receives one AuthHandler here.
          */
        private GetRemoteReportJob injectGetRemoteReportJob(GetRemoteReportJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
            RemoteReportJobInjector.setService(job, (OrganisationUnitsApi) carerApiProvider.get());
            return job;
        }



        /**
          * Both the message query and the receiver query are new objects for this job.
          */
        private GetLocalInboxMessagesJob injectGetLocalInboxMessagesJob(GetLocalInboxMessagesJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            GetLocalInboxMessagesJobMembersInjector.injectMessageCollection(job, ((uk.co.elladex.carerapp.data.model.collection.MessageQuery) messageQueryProvider.get()));
            GetLocalInboxMessagesJobMembersInjector.injectMessageReceiverCollection(job, new uk.co.elladex.carerapp.data.model.collection.MessageReceiverQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get()));
            return job;
        }

        /**
          * Injection runs in layers: BaseApiJobInjector, then RemoteSyncJobInjector, then the job's own
          * injector. The two createAuthHandler calls here produce two distinct AuthHandler objects.
          */
        private GetRemoteServiceJob injectGetRemoteServiceJob(GetRemoteServiceJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponentImpl.apiClientProvider.get());
            RemoteServiceJobInjector.setServiceService(job, (ServicesApi) serviceDetailsApiProvider.get());
            // The provider itself is handed over rather than a writer, so the job decides when, and how
            // often, to call get().
            RemoteServiceJobInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }

        private UserCredentialsQuery createUserCredentialsQuery() {
            return new UserCredentialsQuery((ModelContext) appComponentImpl.modelContextProvider.get(),
                    (InteractionListener) appComponentImpl.interactionListenerProvider.get());
        }


        private uk.co.elladex.carerapp.business.job.db.GetLocalInteractionJob injectGetLocalInteractionJob(uk.co.elladex.carerapp.business.job.db.GetLocalInteractionJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            uk.co.elladex.carerapp.business.job.db.GetLocalInteractionJobMembersInjector.injectInteractionCollection(job, createInteractionFactory());
            return job;
        }

        private GetLocalInteractionsJob injectGetLocalInteractionsJob(GetLocalInteractionsJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            GetLocalInteractionsJobMembersInjector.injectInteractionCollection(job, createInteractionFactory());
            GetLocalInteractionsJobMembersInjector.injectResponsiblePersonCollection(job, new uk.co.elladex.carerapp.data.model.collection.ResponsiblePersonQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get()));
            GetLocalInteractionsJobMembersInjector.injectSession(job, (Session) appComponent.sessionProvider.get());
            return job;
        }

        /**
          * Same layered order as the other remote sync jobs. The two createAuthHandler calls give two
          * separate instances. The summary writer is passed as a provider, so the job resolves it
          * itself.
          */
        private GetRemoteServiceSummariesJob injectGetRemoteServiceSummariesJob(GetRemoteServiceSummariesJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponentImpl.apiClientProvider.get());
            RemoteServiceSummariesJobInjector.setService(job,
                    (ServiceSummariesApi) serviceSummariesApiProvider.get());
            RemoteServiceSummariesJobInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }

        /**
          * Only a time source and a new person collection are injected here.
          */
        private GetLocalKeyWorkers injectGetLocalKeyWorkers(GetLocalKeyWorkers workers) {
            GetLocalKeyWorkersMembersInjector.injectPersonCollection(workers, createPersonCollection());
            return workers;
        }

        /**
          * Besides the shared sync wiring, this job takes three API clients, the app-level user store
          * and the service writer provider. Two distinct AuthHandler instances are created.
          */
        private GetRemoteServicesJob injectGetRemoteServicesJob(GetRemoteServicesJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponentImpl.apiClientProvider.get());
            RemoteServicesJobInjector.setOrganisationUnitService(job, (OrganisationUnitsApi) carerApiProvider.get());
            RemoteServicesJobInjector.setServiceService(job, (ServicesApi) serviceDetailsApiProvider.get());
            RemoteServicesJobInjector.setClientService(job, (ClientApi) serviceAssetsApiProvider.get());
            RemoteServicesJobInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job, (SyncThrottle) appComponent.syncThrottleProvider.get());
            RemoteServicesJobInjector.setSession(job, (Session) appComponent.sessionProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }


        /**
          * Uses a new message query, separate from any held by the inbox job.
          */
        private GetLocalMessageJob injectGetLocalMessageJob(GetLocalMessageJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            GetLocalMessageJobMembersInjector.injectMessageCollection(job, ((uk.co.elladex.carerapp.data.model.collection.MessageQuery) messageQueryProvider.get()));
            return job;
        }

        /**
          * The shift allocation query is built new. The shift repository comes from the app graph, and
          * the writer stays a provider.
          */
        private GetRemoteShiftAllocationsJob injectGetRemoteShiftAllocationsJob(GetRemoteShiftAllocationsJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponentImpl.apiClientProvider.get());
            RemoteShiftAllocationsJobInjector.setService(job, (OrganisationUnitsApi) carerApiProvider.get());
            RemoteShiftAllocationsJobInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            RemoteShiftAllocationsJobInjector.setShiftCollection(job, new uk.co.elladex.carerapp.data.model.collection.ShiftQuery(
                    (ModelContext) appComponentImpl.modelContextProvider.get(), (InteractionListener) appComponentImpl.interactionListenerProvider.get()));
            RemoteShiftAllocationsJobInjector.setShiftMapper(job, new app.mapper.ShiftTransformer());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }


        /**
          * Usage statistics come from the app graph. The provided-service collection and the usage
          * query are new for this job.
          */
        private GetLocalMostUsedProvidedServices injectGetLocalMostUsedProvidedServices(
                GetLocalMostUsedProvidedServices services) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(services, new Scheduler());
            GetLocalMostUsedProvidedServicesMembersInjector.injectProvidedServiceCollection(services, createProvidedServiceCollection());
            GetLocalMostUsedProvidedServicesMembersInjector.injectServiceCollection(services, (uk.co.elladex.carerapp.data.model.collection.ServiceQuery) serviceQueryProvider.get());
            GetLocalMostUsedProvidedServicesMembersInjector.injectPermissionUtils(services, (PermissionUtils) appComponent.permissionUtilsProvider.get());
            return services;
        }

        /**
          * Same layered wiring as the other remote sync jobs, but createAuthHandler is called three
          * times here. The job therefore holds three distinct AuthHandler instances, one from each
          * injector that takes one.
          */
        private GetRemoteSkinConditionsJob injectGetRemoteSkinConditionsJob(GetRemoteSkinConditionsJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponentImpl.apiClientProvider.get());
            RemoteSkinConditionsJobInjector.setAnalytics(job, (InteractionListener) appComponentImpl.interactionListenerProvider.get());
            RemoteSkinConditionsJobInjector.setClientsHelper(job, createRelatedModelLoader());
            RemoteSkinConditionsJobInjector.setService(job, (SkinConditionsApi) skinConditionsApiProvider.get());
            RemoteSkinConditionsJobInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            RemoteSkinConditionsJobInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }

        private CarerUpdateableServicesQuery createCarerUpdateableServicesQuery() {
            return new CarerUpdateableServicesQuery((ModelContext) appComponentImpl.modelContextProvider.get(),
                    (InteractionListener) appComponentImpl.interactionListenerProvider.get());
        }

        /**
          * All three need queries are resolved from app-level providers rather than built here, so
          * scoping on those providers decides whether jobs share them.
          */
        private GetLocalNeedsJob injectGetLocalNeedsJob(GetLocalNeedsJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            GetLocalNeedsJobMembersInjector.injectNeedCollection(job, (NeedQuery) appComponentImpl.needQueryProvider.get());
            GetLocalNeedsJobMembersInjector.injectNeedProvidedServiceCollection(job,
                    (NeedProvidedServiceQuery) appComponentImpl.needProvidedServiceQueryProvider.get());
            GetLocalNeedsJobMembersInjector.injectRiskAssessmentCollection(job, createRiskQuery());
            return job;
        }

        /**
          * Same layered wiring as the other remote sync jobs, with two distinct AuthHandler instances.
          * The subscribed-service API comes from this handler's job-level provider.
          */
        private GetRemoteSubscribedServiceJob injectGetRemoteSubscribedServiceJob(GetRemoteSubscribedServiceJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponentImpl.apiClientProvider.get());
            RemoteSubscribedServiceJobInjector.setSubscribedServicesService(job,
                    (SubscribedServicesApi) subscribedServiceApiProvider.get());
            RemoteSubscribedServiceJobInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }


        /**
          * The interaction query and the responsible-person query are each built new. The user store is
          * the app-level one.
          */
        private GetLocalNourishInstanceInteractionsJob injectGetLocalNourishInstanceInteractionsJob(
                GetLocalNourishInstanceInteractionsJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            GetLocalNourishInstanceInteractionsJobMembersInjector.injectInteractionCollection(job, createInteractionFactory());
            GetLocalNourishInstanceInteractionsJobMembersInjector.injectResponsiblePersonCollection(job, new uk.co.elladex.carerapp.data.model.collection.ResponsiblePersonQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get()));
            GetLocalNourishInstanceInteractionsJobMembersInjector.injectSession(job, (Session) appComponent.sessionProvider.get());
            return job;
        }

        /**
          * Every job receives its own new Scheduler instance rather than a shared one, so nothing set
          * on one job's scheduler is seen by another job.
          */
        private GetUnreadMessagesCountJob injectGetUnreadMessagesCountJob(GetUnreadMessagesCountJob newJob) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
            GetUnreadMessagesCountJobMembersInjector.setMessageCollection(newJob, ((uk.co.elladex.carerapp.data.model.collection.MessageQuery) messageQueryProvider.get()));
            return newJob;
        }

        /**
          * Remote fetch jobs are filled in three layers: the base API job fields first, then the shared
          * remote-fetch fields, then the fields of the concrete job. The same order recurs in every
          * remote job below, so a new remote job should copy the whole sequence. Leaving out a layer
          * leaves those inherited fields unset.
          */
        private GetRemoteTargetsJob injectGetRemoteTargetsJob(GetRemoteTargetsJob newJob) {
            BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
            // (AppSignalHelper) appSignalReporterProvider.get() runs twice per remote job, once for the base API layer and once
            // for the remote-fetch layer. Each layer therefore gets a separate object from that call
            // rather than one shared instance.
            BaseApiJobInjector.injectAppSignalHelper(newJob, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(newJob, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(newJob, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(newJob, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(newJob, (AppSignalHelper) appSignalReporterProvider.get());
            RemoteTargetsJobInjector.setTargetCollection(newJob, (TargetQuery) appComponent.targetQueryProvider.get());
            RemoteTargetsJobInjector.setMapper(newJob, (TargetMapper) appComponent.targetMapperProvider.get());
            RemoteTargetsJobInjector.setGson(newJob, (Gson) appComponent.gsonProvider.get());
            // The provider itself is passed, not a value taken from it, so the job decides when to call
            // get(). This differs from the other dependencies here, which are resolved while the job is
            // being injected.
            RemoteTargetsJobInjector.setManageDependenciesProvider(newJob, manageDependenciesProvider);
            return newJob;
        }

        /**
          * Local count job. The interaction and service collections are each built fresh by their
          * create methods, so this job shares no query objects with other jobs.
          */
        private GetLocalServicesCountJob injectGetLocalServicesCountJob(GetLocalServicesCountJob newJob) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
            GetLocalServicesCountJobMembersInjector.injectInteractionCollection(newJob, interactionCollection());
            GetLocalServicesCountJobMembersInjector.injectServiceCollection(newJob, ((uk.co.elladex.carerapp.data.model.collection.ServiceQuery) serviceQueryProvider.get()));
            GetLocalServicesCountJobMembersInjector.injectCategoriesHelper(newJob, (ServiceCategoryResolver) appComponent.modelHelperProvider.get());
            GetLocalServicesCountJobMembersInjector.injectGson(newJob, (Gson) appComponent.gsonProvider.get());
            return newJob;
        }

        /**
          * Follows the same three-layer remote-fetch order as the targets job. Only the translations
          * service and the translation repository come after the shared fields.
          */
        private GetRemoteTranslatedDataSetsJob injectGetRemoteTranslatedDataSetsJob(GetRemoteTranslatedDataSetsJob newJob) {
            BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(newJob, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(newJob, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(newJob, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(newJob, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(newJob, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteTranslatedDataSetsJobInjector.injectTranslatedDataSetsService(newJob, (TranslationsApi) translationsApiProvider.get());
            GetRemoteTranslatedDataSetsJobInjector.injectDataSetsTranslationCollection(newJob, createTranslationRepository());
            GetRemoteTranslatedDataSetsJobInjector.injectManageDependenciesProvider(newJob, manageDependenciesProvider);
            return newJob;
        }

        /**
          * Each call wraps the app-wide URL resolver in a new transformer.
          */
        private CategoryTransformer createCategoryTransformer() {
            return new CategoryTransformer((UrlResolver) appComponent.urlResolverProvider.get());
        }

        /**
          * The counting job and the listing job below get the same kinds of dependencies, in the same
          * order. A change to one of them probably belongs in the other as well.
          */
        private GetLocalProvidedServicesCountJob injectGetLocalProvidedServicesCountJob(GetLocalProvidedServicesCountJob newJob) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
            GetLocalProvidedServicesCountJobMembersInjector.injectPermissionUtils(newJob, (PermissionUtils) appComponent.permissionUtilsProvider.get());
            GetLocalProvidedServicesCountJobMembersInjector.injectProvidedServiceCollection(newJob, createProvidedServiceCollection());
            GetLocalProvidedServicesCountJobMembersInjector.injectServiceCollection(newJob, ((uk.co.elladex.carerapp.data.model.collection.ServiceQuery) serviceQueryProvider.get()));
            return newJob;
        }

        private GetLocalProvidedServicesJob injectGetLocalProvidedServicesJob(GetLocalProvidedServicesJob newJob) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
            GetLocalProvidedServicesJobMembersInjector.injectPermissionUtils(newJob, (PermissionUtils) appComponent.permissionUtilsProvider.get());
            GetLocalProvidedServicesJobMembersInjector.injectProvidedServiceCollection(newJob, createProvidedServiceCollection());
            GetLocalProvidedServicesJobMembersInjector.injectServiceCollection(newJob, ((uk.co.elladex.carerapp.data.model.collection.ServiceQuery) serviceQueryProvider.get()));
            return newJob;
        }

        /**
          * Table objects receive endpointProvider as a provider, not a resolved endpoint. The endpoint
          * is therefore looked up when the table needs it, not when the table is built.
          */
        private CategoriesTable createCategoriesTable() {
            return new CategoriesTable((InteractionListener) appComponent.interactionListenerProvider.get(), endpointProvider);
        }

        /**
          * The person query is given its own new person–organisation-unit collection, built here and
          * not shared with other callers.
          */
        private PersonQuery createPersonQuery() {
            return new PersonQuery((ModelContext) appComponent.modelContextProvider.get(), createPersonOrganisationUnitCollection(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        private GetLocalRecentInteractionsJob injectGetLocalRecentInteractionsJob(GetLocalRecentInteractionsJob newJob) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
            GetLocalRecentInteractionsJobMembersInjector.injectInteractionCollection(newJob, interactionCollection());
            return newJob;
        }

        /**
          * Startup job after login. Apart from the shared remote-fetch layers, it only adds feature
          * flags and the dependency provider.
          */
        private LoggedInStartupRemoteJob injectLoggedInStartupRemoteJob(LoggedInStartupRemoteJob newJob) {
            BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(newJob, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(newJob, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(newJob, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(newJob, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(newJob, (AppSignalHelper) appSignalReporterProvider.get());
            LoggedInStartupRemoteJobInjector.injectFeatureFlags(newJob, (FeatureFlags) appComponent.featureFlagsProvider.get());
            LoggedInStartupRemoteJobInjector.injectManageDependenciesProvider(newJob, manageDependenciesProvider);
            return newJob;
        }

        private ClientTypesTable createClientTypesTable() {
            return new ClientTypesTable((InteractionListener) appComponent.interactionListenerProvider.get(), endpointProvider);
        }

        private ClientDashboardQuery createClientDashboardQuery() {
            return new ClientDashboardQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        private GetLocalSentMessagesJob injectGetLocalSentMessagesJob(GetLocalSentMessagesJob newJob) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
            GetLocalSentMessagesJobMembersInjector.injectMessageCollection(newJob, ((uk.co.elladex.carerapp.data.model.collection.MessageQuery) messageQueryProvider.get()));
            return newJob;
        }

        /**
          * The tables the login job writes. Each call builds a new table; the API services and the
          * signal helper come from this component's providers, the Scheduler per table run from
          * tableDependencyProvider.
          */
        private app.sync.AlarmsTable createAlarmsTable() {
            return new app.sync.AlarmsTable((InteractionListener) appComponent.interactionListenerProvider.get(), tableDependencyProvider, createRelatedModelLoader(),
                    (OrganisationUnitsApi) organisationUnitsApiProvider.get(), (AppSignalHelper) appSignalReporterProvider.get(),
                    (EventBus) appComponent.apiClientProvider.get());
        }

        private app.sync.CarersTable createCarersTable() {
            return new app.sync.CarersTable((InteractionListener) appComponent.interactionListenerProvider.get(), tableDependencyProvider, createCarerUpdateableServicesQuery(),
                    (OrganisationUnitsApi) organisationUnitsApiProvider.get(), (Session) appComponent.sessionProvider.get(),
                    (PeopleApi) profileApiProvider.get(), createPersonTransformer(), (AppSignalHelper) appSignalReporterProvider.get());
        }

        private app.sync.CarePlansTable createCarePlansTable() {
            return new app.sync.CarePlansTable((InteractionListener) appComponent.interactionListenerProvider.get(), tableDependencyProvider,
                    (OrganisationTerms) appComponent.syncTaskProvider.get());
        }

        private app.sync.InteractionsTable createInteractionsTable() {
            return new app.sync.InteractionsTable((InteractionListener) appComponent.interactionListenerProvider.get(), tableDependencyProvider, createRelatedModelLoader(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(), (OrganisationUnitsApi) organisationUnitsApiProvider.get(),
                    (ServicesApi) servicesApiProvider.get(), (Session) appComponent.sessionProvider.get(),
                    (AppSignalHelper) appSignalReporterProvider.get());
        }

        private app.sync.SkinConditionsTable createSkinConditionsTable() {
            return new app.sync.SkinConditionsTable((InteractionListener) appComponent.interactionListenerProvider.get(), tableDependencyProvider,
                    (FeatureFlags) appComponent.featureFlagsProvider.get(), (EventBus) appComponent.apiClientProvider.get());
        }

        private app.sync.RelationsTable createRelationsTable() {
            return new app.sync.RelationsTable((InteractionListener) appComponent.interactionListenerProvider.get(), tableDependencyProvider);
        }

        private uk.co.elladex.carerapp.data.model.collection.LoginRecordRepository createLoginRecordRepository() {
            return new uk.co.elladex.carerapp.data.model.collection.LoginRecordRepository(
                    (ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get(), (Session) appComponent.sessionProvider.get());
        }

        private uk.co.elladex.carerapp.data.model.collection.TranslationRepository createTranslationRepository() {
            return new uk.co.elladex.carerapp.data.model.collection.TranslationRepository(
                    (ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        private uk.co.elladex.carerapp.data.model.collection.CarerShiftAllocationsCollection createCarerShiftAllocationsCollection() {
            return new uk.co.elladex.carerapp.data.model.collection.CarerShiftAllocationsCollection(
                    (ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        private app.mapper.PersonTransformer createPersonTransformer() {
            return app.mapper.PersonTransformerFactory.newInstance(new app.mapper.AddressTransformer(),
                    new app.mapper.HealthProfileMapper(), (app.mapper.OrganisationUnitMapper) appComponent.organisationUnitMapperProvider.get(),
                    new app.mapper.PhotoTransformer((app.mapper.UrlResolver) appComponent.urlResolverProvider.get()),
                    (Session) appComponent.sessionProvider.get());
        }

        /**
          * The login job gets the widest set of dependencies: every table it writes, plus the session,
          * the sync throttle and the sync scheduler. Each create*Table call here builds a new table
          * instance, so this job shares no table object with other jobs. The throttle is set twice,
          * once through the remote-fetch layer as the resources manager and again through the login
          * injector. Both calls fetch it from the same app-level provider.
          */
        private LoginJob injectLoginJob(LoginJob newJob) {
            BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(newJob, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(newJob, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(newJob, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(newJob, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(newJob, (AppSignalHelper) appSignalReporterProvider.get());
            LoginJobInjector.injectAlarms(newJob, createAlarmsTable());
            LoginJobInjector.injectCarers(newJob, createCarersTable());
            LoginJobInjector.injectCarePlans(newJob, createCarePlansTable());
            LoginJobInjector.injectClients(newJob, createClientsTable());
            LoginJobInjector.injectFeatureFlagsTable(newJob, createFeatureFlagsTable());
            LoginJobInjector.injectInteractions(newJob, createInteractionsTable());
            LoginJobInjector.injectInteractionTypes(newJob, createInteractionTypesTable());
            LoginJobInjector.injectManageDependenciesProvider(newJob, manageDependenciesProvider);
            LoginJobInjector.injectPersonalisedInteractions(newJob, createPersonalisedInteractionsTable());
            // The same SyncThrottle provider as the remote-fetch layer above, set here as a separate
            // field of the login job.
            LoginJobInjector.injectResourcesManager(newJob, (SyncThrottle) appComponent.syncThrottleProvider.get());
            LoginJobInjector.injectSession(newJob, (Session) appComponent.sessionProvider.get());
            LoginJobInjector.injectSkinConditions(newJob, createSkinConditionsTable());
            LoginJobInjector.injectPersonPreferences(newJob, createPersonPreferencesTable());
            LoginJobInjector.injectClientDataPointsLogin(newJob, createClientDataPointsLoginTable());
            LoginJobInjector.injectRelations(newJob, createRelationsTable());
            LoginJobInjector.injectCategories(newJob, createCategoriesTable());
            LoginJobInjector.injectClientTypes(newJob, createClientTypesTable());
            LoginJobInjector.injectOrganisations(newJob, createOrganisationsTable());
            LoginJobInjector.injectDataSets(newJob, createDataSetsTable());
            LoginJobInjector.injectDataSetsTranslation(newJob, createTranslationTable());
            LoginJobInjector.injectSyncScheduler(newJob, (SyncScheduler) appComponent.syncSchedulerProvider.get());
            LoginJobInjector.injectLoginRecordsCollection(newJob, createLoginRecordRepository());
            return newJob;
        }

        private ClientDataPointsLoginTable createClientDataPointsLoginTable() {
            return new ClientDataPointsLoginTable((InteractionListener) appComponent.interactionListenerProvider.get(), endpointProvider);
        }

        /**
          * Each summaries job gets a new summary query instance.
          */
        private GetLocalServiceSummariesJob injectGetLocalServiceSummariesJob(GetLocalServiceSummariesJob newJob) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
            GetLocalServiceSummariesJobMembersInjector.injectServiceSummaryCollection(newJob, ((uk.co.elladex.carerapp.data.model.collection.ServiceSummaryQuery) serviceSummaryQueryProvider.get()));
            return newJob;
        }

        /**
          * The token-handling jobs skip the base API and remote-fetch layers. Their fields are set
          * directly through their own injectors, so the shared signal helper and error mapper are never
          * given to them.
          */
        private OutdatedTokenHandlerJob injectOutdatedTokenHandlerJob(OutdatedTokenHandlerJob newJob) {
            OutdatedTokenHandlerJobMembersInjector.setDataBaseHelper(newJob, (ModelContext) appComponent.modelContextProvider.get());
            OutdatedTokenHandlerJobMembersInjector.setJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
            OutdatedTokenHandlerJobMembersInjector.setSession(newJob, (Session) appComponent.sessionProvider.get());
            OutdatedTokenHandlerJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.apiClientProvider.get());
            OutdatedTokenHandlerJobMembersInjector.setSyncScheduler(newJob, (SyncScheduler) appComponent.syncSchedulerProvider.get());
            return newJob;
        }

        /**
          * Same shape as the outdated-token job, plus the application Context from the app component.
          */
        private PermissionsHandlerJob injectPermissionsHandlerJob(PermissionsHandlerJob newJob) {
            PermissionsHandlerJobMembersInjector.setContext(newJob, (Context) appComponent.contextProvider.get());
            PermissionsHandlerJobMembersInjector.setDataBaseHelper(newJob, (ModelContext) appComponent.modelContextProvider.get());
            PermissionsHandlerJobMembersInjector.setJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
            PermissionsHandlerJobMembersInjector.setSession(newJob, (Session) appComponent.sessionProvider.get());
            PermissionsHandlerJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.apiClientProvider.get());
            PermissionsHandlerJobMembersInjector.setSyncScheduler(newJob, (SyncScheduler) appComponent.syncSchedulerProvider.get());
            return newJob;
        }

        /**
          * The map transformer always wraps a new DataPointTransformer, with no shared state between
          * instances.
          */
        private DataPointMapTransformer createDataPointMapTransformer() {
            return new DataPointMapTransformer(new DataPointTransformer());
        }

        /**
          * The client-types service is typed as OrganisationsApi and comes from
          * organisationsApiProvider, not from a client-types-specific provider.
          */
        private GetRemoteActiveClientTypesJob injectGetRemoteActiveClientTypesJob(GetRemoteActiveClientTypesJob newJob) {
            BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(newJob, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(newJob, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(newJob, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(newJob, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(newJob, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteActiveClientTypesJobInjector.injectClientTypesService(newJob, (OrganisationsApi2) organisationsApiProvider.get());
            GetRemoteActiveClientTypesJobInjector.injectSession(newJob, (Session) appComponent.sessionProvider.get());
            GetRemoteActiveClientTypesJobInjector.injectManageDependenciesProvider(newJob, manageDependenciesProvider);
            return newJob;
        }

        /**
          * The query is built from the app-wide model context and interaction listener, and each call
          * makes a new instance.
          */
        private ClientDataPointsQuery createClientDataPointsQuery() {
            return new ClientDataPointsQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
          * The shift allocation and carer shift allocation collections are built separately, so changes
          * to one creation path do not affect the other.
          */
        private GetLocalShiftAllocationsJob injectGetLocalShiftAllocationsJob(GetLocalShiftAllocationsJob newJob) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
            GetLocalShiftAllocationsJobMembersInjector.setShiftAllocationCollection(newJob, ((uk.co.elladex.carerapp.data.model.collection.ShiftAllocationQuery) shiftAllocationQueryProvider.get()));
            GetLocalShiftAllocationsJobMembersInjector.setCarerShiftAllocationCollection(newJob, createCarerShiftAllocationsCollection());
            return newJob;
        }

        private ClientTypeQuery createClientTypeQuery() {
            return new ClientTypeQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
          * The device-token job reads the stored token through PrefsStore and gets the
          * FirebaseMessaging instance from the app component. Its scheduler, like the others, is a new
          * instance.
          */
        private PostDeviceTokenJob injectPostDeviceTokenJob(PostDeviceTokenJob newJob) {
            PostDeviceTokenJobMembersInjector.setAnalytics(newJob, (InteractionListener) appComponent.interactionListenerProvider.get());
            PostDeviceTokenJobMembersInjector.setDeviceToken(newJob, (PrefsStore) appComponent.prefsStoreProvider.get());
            PostDeviceTokenJobMembersInjector.setSession(newJob, (Session) appComponent.sessionProvider.get());
            PostDeviceTokenJobMembersInjector.setAuthService(newJob, (AuthApi) authServiceProvider.get());
            PostDeviceTokenJobMembersInjector.setFirebaseInstance(newJob, (FirebaseMessaging) appComponent.firebaseMessagingProvider.get());
            PostDeviceTokenJobMembersInjector.setScheduler(newJob, new Scheduler());
            return newJob;
        }

        /**
          * The alarm collection is created by the app component, while the other collections come from
          * this component's own factory methods.
          */
        private GetOpenedAlarmsJob injectGetOpenedAlarmsJob(GetOpenedAlarmsJob newJob) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
            GetOpenedAlarmsJobMembersInjector.setAlarmCollection(newJob, appComponent.createAlarmCollection());
            GetOpenedAlarmsJobMembersInjector.setInteractionCollection(newJob, interactionCollection());
            GetOpenedAlarmsJobMembersInjector.setPersonCollection(newJob, createPersonCollection());
            GetOpenedAlarmsJobMembersInjector.setPersonOrganisationUnitCollection(newJob, createPersonOrganisationUnitCollection());
            GetOpenedAlarmsJobMembersInjector.setSession(newJob, (Session) appComponent.sessionProvider.get());
            return newJob;
        }

        /**
          * Post jobs use the base API layer followed by the post layer (error mapper and scheduler).
          * They do not use the remote-fetch layer, so they get no event bus, sync throttle or sync
          * polling.
          */
        private PostRemoteSkinConditionJob injectPostRemoteSkinConditionJob(PostRemoteSkinConditionJob newJob) {
            BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(newJob, (AppSignalHelper) appSignalReporterProvider.get());
            PostDataAbstractJobInjector.injectApiResponseHelper(newJob, (ErrorMessageMapper) apiResponseHelperProvider.get());
            PostDataAbstractJobInjector.injectScheduler(newJob, new Scheduler());
            PostRemoteSkinConditionJobInjector.injectAnalytics(newJob, (InteractionListener) appComponent.interactionListenerProvider.get());
            PostRemoteSkinConditionJobInjector.injectSkinConditionService(newJob, (SkinConditionsApi) skinConditionsApiProvider.get());
            PostRemoteSkinConditionJobInjector.injectManageDependenciesProvider(newJob, manageDependenciesProvider);
            PostRemoteSkinConditionJobInjector.injectSkinConditionMapper(newJob, (SkinConditionMapper) appComponent.skinConditionMapperProvider.get());
            return newJob;
        }

        /**
          * Same base-then-post order as the skin condition job. The person preferences come from the
          * app-wide UserSession and are sent using the shared Gson instance.
          */
        private PutRemotePersonPreferencesJob injectPutRemotePersonPreferencesJob(PutRemotePersonPreferencesJob newJob) {
            BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(newJob, (AppSignalHelper) appSignalReporterProvider.get());
            PostDataAbstractJobInjector.injectApiResponseHelper(newJob, (ErrorMessageMapper) apiResponseHelperProvider.get());
            PostDataAbstractJobInjector.injectScheduler(newJob, new Scheduler());
            PutRemotePersonPreferencesJobInjector.injectPeopleService(newJob, (PeopleApi) profileApiProvider.get());
            PutRemotePersonPreferencesJobInjector.injectPreferenceHelper(newJob, (UserSession) appComponent.userSessionPreferencesProvider.get());
            PutRemotePersonPreferencesJobInjector.injectGson(newJob, (Gson) appComponent.gsonProvider.get());
            return newJob;
        }

        /**
          * Unlike the other tables, clients also take the organisation units API, resolved at
          * construction time, and a new signal helper.
          */
        private ClientsTable createClientsTable() {
            return new ClientsTable((InteractionListener) appComponent.interactionListenerProvider.get(), endpointProvider, (OrganisationUnitsApi) organisationUnitsApiProvider.get(), (AppSignalHelper) appSignalReporterProvider.get());
        }

        /**
          * Fills a single-alarm fetch job. The base-job members go in first, then the remote-data
          * members, then the fields specific to this job. This is the same layering used by every
          * GetRemote* method here except the health-profile one.
          */
        private GetRemoteAlarmByIdJob injectAlarmByIdJob(final GetRemoteAlarmByIdJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            // (AppSignalHelper) appSignalReporterProvider.get() is called again for each setter. Whether each call returns a new
            // object depends on that method.
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
            // This sets the app signal helper a second time, through the remote-data injector, after
            // BaseApiJobInjector already set it. Each call passes its own (AppSignalHelper) appSignalReporterProvider.get()
            // result.
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteAlarmByIdJobInjector.injectClientsService(instance, clientsServiceProvider.get());
            // appComponent.createAlarmCollection() is called per job, so each alarm job gets whatever that
            // method returns on that call and not a value cached here.
            GetRemoteAlarmByIdJobInjector.injectAlarmCollection(instance, appComponent.createAlarmCollection());
            GetRemoteAlarmByIdJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
            return instance;
        }

        /**
          * Fills a skin-condition upload job. It uses the remote-action layering: base members, then
          * the response helper and scheduler, then the job's own fields. It does not use the
          * remote-data setters.
          */
        private PutRemoteSkinConditionJob injectSkinConditionJob(final PutRemoteSkinConditionJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            PostDataAbstractJobInjector.injectApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            // A new Scheduler is made for each job. It is not taken from a provider, so no scheduler
            // instance is shared between jobs.
            PostDataAbstractJobInjector.injectScheduler(instance, new Scheduler());
            PutRemoteSkinConditionJobInjector.injectAnalytics(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
            PutRemoteSkinConditionJobInjector.injectSkinConditionService(instance, skinConditionServiceProvider.get());
            PutRemoteSkinConditionJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
            PutRemoteSkinConditionJobInjector.injectSkinConditionMapper(instance, (SkinConditionMapper) appComponent.skinConditionMapperProvider.get());
            PutRemoteSkinConditionJobInjector.injectSkinConditionsCollection(instance, (SkinConditionQuery) appComponent.skinConditionQueryProvider.get());
            return instance;
        }

        /**
          * Builds a RelatedModelLoader from a person query, a person organisation unit collection,
          * the current session and a result sorter. It is rebuilt on every call.
          */
        private RelatedModelLoader createRelatedModelLoader() {
            return new RelatedModelLoader(createPersonQuery(), createPersonOrganisationUnitCollection(), (Session) appComponent.sessionProvider.get(), new sorting.ResultSorter((Session) appComponent.sessionProvider.get()));
        }

        /**
          * Like injectAlarmByIdJob, but it also receives a related-model loader and an interaction
          * collection. This job therefore needs the session and config to be available when it is
          * injected.
          */
        private GetRemoteAlarmsJob injectAlarmsJob(final GetRemoteAlarmsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            // createRelatedModelLoader() runs here during injection, so appComponent.sessionProvider.get() is resolved
            // at that point.
            GetRemoteAlarmsJobInjector.injectClientsHelper(instance, createRelatedModelLoader());
            GetRemoteAlarmsJobInjector.injectClientsService(instance, clientsServiceProvider.get());
            GetRemoteAlarmsJobInjector.injectAlarmCollection(instance, appComponent.createAlarmCollection());
            GetRemoteAlarmsJobInjector.injectInteractionCollection(instance, createInteractionFactory());
            GetRemoteAlarmsJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
            return instance;
        }

        /**
          * Fills the re-sign-in job with auth, people service, session, user-session preferences, the
          * stored credentials collection and analytics. It uses remote-action layering.
          */
        private MeltaVanAuthRequestJob injectMeltaVanJob(final MeltaVanAuthRequestJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            PostDataAbstractJobInjector.injectApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            PostDataAbstractJobInjector.injectScheduler(instance, new Scheduler());
            MeltaVanAuthRequestJobInjector.injectAuthService(instance, authServiceProvider.get());
            MeltaVanAuthRequestJobInjector.injectPeopleService(instance, peopleServiceProvider.get());
            MeltaVanAuthRequestJobInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
            // The preference helper comes from appComponent.userSessionPreferencesProvider, while the session comes from
            // appComponent.sessionProvider. These are two separate sources.
            MeltaVanAuthRequestJobInjector.injectPreferenceHelper(instance, (UserSession) appComponent.userSessionPreferencesProvider.get());
            MeltaVanAuthRequestJobInjector.injectUserCredentialsCollection(instance, createUserCredentialsQuery());
            MeltaVanAuthRequestJobInjector.injectAnalytics(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
            return instance;
        }

        /**
          * Despite the method name, this builds a DataSetsTable from the interaction listener and the
          * unresolved table-dependency provider.
          */
        private DataSetsTable createDataSetsTable() {
            return new DataSetsTable((InteractionListener) appComponent.interactionListenerProvider.get(), tableDependencyProvider);
        }

        /**
          * Fills the job that fetches all client data points. Along with the data-point service,
          * collection and mapper, it gets a related-model loader.
          */
        private GetRemoteAllClientDataPointsJob injectAllClientDataPointsJob(
                final GetRemoteAllClientDataPointsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteAllClientDataPointsJobInjector.injectClientDataPointsService(instance, clientDataPointsServiceProvider.get());
            GetRemoteAllClientDataPointsJobInjector.injectClientsHelper(instance, createRelatedModelLoader());
            GetRemoteAllClientDataPointsJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
            GetRemoteAllClientDataPointsJobInjector.injectClientDataPointsCollection(instance, (ClientDataPointsQuery) appComponent.clientDataPointsQueryProvider.get());
            GetRemoteAllClientDataPointsJobInjector.injectClientDataPointsMapper(instance, createDataPointMapTransformer());
            // The app signal helper is set a third time here through the job's own injector, after the
            // base and remote-data setters, each with a fresh (AppSignalHelper) appSignalReporterProvider.get() result.
            GetRemoteAllClientDataPointsJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            return instance;
        }

        /**
          * Fills the credential-saving job. It gets only base members plus feature flags, session and
          * the model context. There is no scheduler and no API response helper.
          */
        private SaveCredentialsToDatabaseJob injectSaveCredentialsJob(
                final SaveCredentialsToDatabaseJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            SaveCredentialsToDatabaseJobInjector.injectFeatureFlags(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
            SaveCredentialsToDatabaseJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
            SaveCredentialsToDatabaseJobInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
            SaveCredentialsToDatabaseJobInjector.injectDataBaseHelper(instance, (ModelContext) appComponent.modelContextProvider.get());
            return instance;
        }

        /**
          * Despite the method name, this builds a DataSetsQuery over the model context and interaction
          * listener.
          */
        private DataSetsQuery createWriterFactory() {
            return new DataSetsQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
          * Fills the job that fetches readable provided interactions. Its own fields are the
          * provided-service service, the deferred dependency provider and the session.
          */
        private GetRemoteAllReadableProvidedInteractionsJob injectReadableInteractionsJob(
                final GetRemoteAllReadableProvidedInteractionsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteAllReadableProvidedInteractionsJobInjector.injectProvidedServiceService(instance, providedServiceServiceProvider.get());
            GetRemoteAllReadableProvidedInteractionsJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
            GetRemoteAllReadableProvidedInteractionsJobInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
            return instance;
        }

        /**
          * Fills the send-message job. The message mapper comes from appComponent.dataSourceAdapter.
          */
        private SendMessageJob injectSendMessageJob(final SendMessageJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            PostDataAbstractJobInjector.injectApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            PostDataAbstractJobInjector.injectScheduler(instance, new Scheduler());
            SendMessageJobInjector.injectMessageService(instance, messageServiceProvider.get());
            SendMessageJobInjector.injectMessageMapper(instance, app.mapper.DataSourceAdapterFactory.newInstance());
            return instance;
        }


        /**
          * Fills the carer-permissions fetch job. Its own fields are the permissions service, the
          * deferred dependency provider and the user-session preference helper.
          */
        private GetRemoteCarerPermissionsJob injectCarerPermissionsJob(
                final GetRemoteCarerPermissionsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteCarerPermissionsJobInjector.injectCarerPermissionsService(instance, carerPermissionsServiceProvider.get());
            GetRemoteCarerPermissionsJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
            GetRemoteCarerPermissionsJobInjector.injectPreferenceHelper(instance, (UserSession) appComponent.userSessionPreferencesProvider.get());
            return instance;
        }

        /**
          * Fills the sync request job. Beyond the remote-action members it only needs the SyncCoordinator.
          */
        private SyncRequestJob injectSyncRequestJob(final SyncRequestJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            PostDataAbstractJobInjector.injectApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            PostDataAbstractJobInjector.injectScheduler(instance, new Scheduler());
            SyncRequestJobMembersInjector.injectSyncManager(instance, syncManagerProvider.get());
            return instance;
        }

        /**
          * Builds a DataSetsTranslationTable. It shares the unresolved table-dependency provider with
          * the other table factories.
          */
        private DataSetsTranslationTable createTranslationTable() {
            return new DataSetsTranslationTable((InteractionListener) appComponent.interactionListenerProvider.get(), tableDependencyProvider);
        }

        /**
          * Fills the carers fetch job. It receives clientsService, not a carer-specific service, and
          * sets the app signal helper a third time.
          */
        private GetRemoteCarersJob injectCarersJob(final GetRemoteCarersJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteCarersJobInjector.injectClientsService(instance, clientsServiceProvider.get());
            GetRemoteCarersJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
            GetRemoteCarersJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            return instance;
        }

        /**
          * Fills the sync-response polling job. It takes the same syncResponsePollingProvider as the
          * remote-data jobs, so what they share depends on that provider's scope.
          */
        private SyncResponsePollingJob injectSyncResponsePollingJob(
                final SyncResponsePollingJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            PostDataAbstractJobInjector.injectApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            PostDataAbstractJobInjector.injectScheduler(instance, new Scheduler());
            SyncResponsePollingJobMembersInjector.injectSyncResponsePolling(instance, syncResponsePollingProvider.get());
            return instance;
        }

        /**
          * Despite the method name, this builds a FeatureFlagsTable from the interaction listener and
          * the unresolved table-dependency provider.
          */
        private FeatureFlagsTable createFeatureFlagsTable() {
            return new FeatureFlagsTable((InteractionListener) appComponent.interactionListenerProvider.get(), tableDependencyProvider);
        }

        /**
          * Fills the client dashboards fetch job. A new ClientDashboardTransformer is created for each
          * job.
          */
        private GetRemoteClientDashboardsJob injectClientDashboardsJob(
                final GetRemoteClientDashboardsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteClientDashboardsJobInjector.injectClientDashboardsService(instance, clientDashboardsServiceProvider.get());
            GetRemoteClientDashboardsJobInjector.injectClientDashboardsCollection(instance, createClientDashboardQuery());
            GetRemoteClientDashboardsJobInjector.injectClientDashboardsMapper(instance, new ClientDashboardTransformer());
            GetRemoteClientDashboardsJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
            return instance;
        }

        /**
          * Builds an InteractionActionQuery. Unlike the other query factories, it also takes the job
          * manager.
          */
        private InteractionActionQuery createInteractionActionQuery() {
            return new InteractionActionQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get(), (JobManager) appComponent.jobManagerProvider.get());
        }

        /**
          * Builds a FileDownloader from upload cache, file services, network utilities, resources and a
          * new Scheduler. Both file services are resolved here, at construction time.
          */
        private FileDownloader createNetworkSource() {
            return new FileDownloader((InteractionListener) appComponent.interactionListenerProvider.get(),
                    (FileUploadCache) appComponent.fileUploadCacheProvider.get(), (GenericFilesApi) fileServiceProvider.get(),
                    (NetworkUtils) appComponent.jobNotifierProvider.get(), (android.content.res.Resources) appComponent.resourcesProvider.get(),
                    (FileDownloadApi) fileDownloadServiceProvider.get(), new Scheduler());
        }

        /**
          * Fills the client data points fetch job. It is the same as the all-client variant except that
          * it has no related-model loader and no extra app-signal setter.
          */
        private GetRemoteClientDataPointsJob injectClientDataPointsJob(
                final GetRemoteClientDataPointsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteClientDataPointsJobInjector.injectClientDataPointsService(instance, clientDataPointsServiceProvider.get());
            GetRemoteClientDataPointsJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
            GetRemoteClientDataPointsJobInjector.injectClientDataPointsCollection(instance, (ClientDataPointsQuery) appComponent.clientDataPointsQueryProvider.get());
            GetRemoteClientDataPointsJobInjector.injectClientDataPointsMapper(instance, createDataPointMapTransformer());
            return instance;
        }

        /**
          * Despite the method name, this builds an InteractionQuery over the model context and
          * interaction listener.
          */
        private InteractionQuery createInteractionFactory() {
            return new InteractionQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
          * Despite the method name, this builds a GenericFileLocalFileQuery over the model context and
          * interaction listener.
          */
        private GenericFileLocalFileQuery createGenericFileLocalFileQuery() {
            return new GenericFileLocalFileQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
          * Fills the health-profile fetch job with only its own four fields. No base-job or remote-data
          * setters are called, so job manager, app signal helper, throttle, response helper and polling
          * are not set by this method.
          */
        private GetRemoteClientHealthProfileJob injectClientHealthProfileJob(
                final GetRemoteClientHealthProfileJob instance) {
            GetRemoteClientHealthProfileJobInjector.injectClientHealthService(instance, clientHealthServiceProvider.get());
            GetRemoteClientHealthProfileJobInjector.injectHealthProfileCollection(instance, (HealthProfileQuery) appComponent.healthProfileQueryProvider.get());
            // A new HealthProfileMapper is created for each job.
            GetRemoteClientHealthProfileJobInjector.injectHealthProfileMapper(instance, new HealthProfileMapper());
            GetRemoteClientHealthProfileJobInjector.injectEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            return instance;
        }

        /**
          * Despite the method name, this builds an InteractionTypesTable. Constructing it resolves the
          * provided-service and interaction-type services and the session, and it builds three
          * collections.
          */
        private InteractionTypesTable createInteractionTypesTable() {
            return new InteractionTypesTable((InteractionListener) appComponent.interactionListenerProvider.get(), tableDependencyProvider, providedServiceServiceProvider.get(), interactionTypesServiceProvider.get(), (Session) appComponent.sessionProvider.get(), (AppSignalHelper) appSignalReporterProvider.get(), createLoginRecordRepository(),
                    new uk.co.elladex.carerapp.data.model.collection.ServiceQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get()),
                    createProvidedServiceCollection(), (ModelContext) appComponent.modelContextProvider.get());
        }

        /**
         * Must run before initializeProvidersB and initializeProvidersC. It assigns
         * retrofitProvider, okHttpClientProvider, clientCollectionProvider,
         * interactionCollectionProvider, syncApiProvider, clientsApiProvider and the organisation
         * unit collections, which those methods pass on to other factories. If it ran later, they
         * would capture null providers.
         */
        private void initializeProvidersA(app.di.NetworkModule networkModule,
                app.di2.ApiModule appSignalModule) {
            // Memoised, so AppSignal source creation and any other user of this client share one
            // instance.
            clockProvider = DoubleCheck.provider(app.di2.OkHttpClientFactory.create(appSignalModule));
            headerInterceptorProvider = DoubleCheck.provider(
                    app.session.di.HeaderInterceptorFactory.create(appComponent.requestHeadersProvider));
            networkConnectivityInterceptorProvider = DoubleCheck.provider(
                    app.session.di.NetworkConnectivityInterceptorFactory.create(appComponent.jobNotifierProvider));
            loggingInterceptorProvider = DoubleCheck.provider(app.di.LoggingInterceptorFactory.create(networkModule));
            stethoInterceptorProvider = DoubleCheck.provider(app.di.StethoInterceptorFactory.create(networkModule));
            // The chained assignment stores the field and also keeps a local copy. The client
            // factory on the next statement receives that same buffer provider.
            Provider requestBuffer = requestBufferProvider = DoubleCheck.provider(
                    app.di.RequestBufferFactory.create(networkModule));
            // The interceptors are handed over in this argument order, so they must already be
            // assigned above. The header, connectivity, logging and Stetho interceptors all come
            // from the four preceding statements.
            Provider okHttpClient = okHttpClientProvider = DoubleCheck.provider(
                    app.di.OkHttpClientFactory.create(networkModule, headerInterceptorProvider,
                            networkConnectivityInterceptorProvider, loggingInterceptorProvider,
                            stethoInterceptorProvider, requestBuffer));
            // appSignalSourceProvider is assigned inside the argument list. The log API is
            // therefore built on top of the source, which sends through the AppSignal client from
            // clockProvider to AppSignal's own base URL, never through the API client.
            appSignalHelperProvider = DoubleCheck.provider(app.di2.ApiServiceFactory.create(appSignalModule,
                    appSignalSourceProvider = DoubleCheck.provider(app.di2.RetrofitFactory.create(
                            appSignalModule, clockProvider, app.di2.BaseUrlFactory.create(appSignalModule),
                            appComponent.gsonProvider))));
            // Memoised, so every job injected below receives the same ApiResponseHelper.
            apiResponseHelperProvider = DoubleCheck.provider(app.session.di.ErrorMessageMapperFactory.create(
                    appComponent.contextProvider, appComponent.interactionListenerProvider));
            // Three fields are assigned here, innermost first: baseUrlProvider (from the session),
            // then retrofitProvider (from the base URL, client and Gson), then authApiProvider.
            // Every later *ApiFactory and the auth interceptor read retrofitProvider, so this
            // statement must come before all of them.
            authApiProvider = DoubleCheck.provider(app.di.AuthApiFactory.create(networkModule,
                    retrofitProvider = DoubleCheck.provider(app.di.RetrofitFactory.create(networkModule,
                            baseUrlProvider = DoubleCheck.provider(
                                    app.di.BaseUrlFactory.create(networkModule, appComponent.sessionProvider)),
                            okHttpClientProvider, appComponent.gsonProvider))));
            // Not memoised. Each get() returns a new ClientCollection, and this provider is shared
            // by sync polling, local collections, file upload and service sync.
            clientCollectionProvider = InteractionQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider);
            // Not memoised, like the client collection. Sync polling and the local collections
            // each get their own InteractionQuery per get().
            interactionCollectionProvider = InteractionQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider);
            syncApiProvider = DoubleCheck.provider(RetrofitServiceXFactory.create(networkModule, retrofitProvider));
            // Needs the client and interaction collection providers and syncApiProvider, all
            // assigned just above. It is memoised, so every job shares one polling instance.
            syncResponsePollingProvider = DoubleCheck.provider(PendingSyncRequestCheckerFactory.create(
                    appComponent.syncRequestCollectionProvider, clientCollectionProvider,
                    appComponent.alarmCollectionProvider, messageQueryProvider, syncApiProvider));
            clientsApiProvider = DoubleCheck.provider(app.di.OrganisationUnitsApiFactory.create(networkModule, retrofitProvider));
            interactionsApiProvider = DoubleCheck.provider(
                    app.di.InteractionsApiFactory.create(networkModule, retrofitProvider));
            clientRecordsApiProvider = DoubleCheck.provider(
                    app.di.ClientApiServiceFactory.create(networkModule, retrofitProvider));
            // Assigned here, in the first pass, because initializeProvidersB builds
            // carerCollectionProvider from this provider and the next one.
            organisationUnitCollectionProvider = OrganisationUnitCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.interactionListenerProvider);
            personOrganisationUnitCollectionProvider = PersonOrganisationUnitCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.personCollectionProvider, appComponent.interactionListenerProvider,
                    ClientTypeQueryFactory.create(appComponent.modelContextProvider, appComponent.interactionListenerProvider));
        }

        /**
         * Member order follows the job's type hierarchy: base API job members first, then the
         * remote-data members, then the members specific to this job. The same order is repeated
         * in the other GetRemote injectors.
         */
        private GetRemoteClientInteractionsJob injectGetRemoteClientInteractionsJob(
                GetRemoteClientInteractionsJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job,
                    (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job,
                    (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job,
                    (PendingSyncRequestChecker) syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteClientInteractionsJobInjector.injectClientsService(job, (OrganisationUnitsApi) clientsApiProvider.get());
            // Passes the provider rather than an instance. Each get() the job makes yields a new
            // LocalDataManager, because localDataManagerProvider is not memoised.
            GetRemoteClientInteractionsJobInjector.injectManageDependenciesProvider(job, localDataManagerProvider);
            return job;
        }


        /**
         * Runs after initializeProvidersA, whose organisation unit, client and interaction
         * collection providers it consumes. It must also run before initializeProvidersC, which
         * reads localCollectionsProvider, providedServicesApiProvider, appSignalReporterProvider,
         * dataSetsQueryProvider and the service query providers set here.
         */
        private void initializeProvidersB(app.di.NetworkModule networkModule,
                app.di2.ApiModule appSignalModule) {
            personCollectionProvider = PersonCollectionFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider);
            nonSystemPersonCollectionProvider = NonSystemPersonCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.interactionListenerProvider);
            carerUpdateableServicesQueryProvider = CarerUpdateableServicesQueryFactory.create(
                    appComponent.modelContextProvider, appComponent.interactionListenerProvider);
            serviceQueryProvider = ServiceQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider);
            providedServiceCollectionProvider = ProvidedServiceCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.interactionListenerProvider);
            subscribedServiceQueryProvider = SubscribedServiceQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider);
            responsibleQueryProvider = ResponsibleQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider);
            serviceSummaryQueryProvider = ServiceSummaryQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider);
            shiftAllocationQueryProvider = ShiftAllocationQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider);
            clientLibraryServicesQueryProvider = ClientLibraryServicesQueryFactory.create(
                    appComponent.modelContextProvider, appComponent.interactionListenerProvider);
            organisationCollectionProvider = OrganisationCollectionFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider);
            activeClientTypeCollectionProvider = ActiveClientTypeCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.interactionListenerProvider);
            organisationUnitActiveTypesCollectionProvider = OrganisationUnitActiveTypesCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.interactionListenerProvider);
            userCredentialsQueryProvider = UserCredentialsQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider);
            // The only query here that also receives the job manager provider.
            interactionActionQueryProvider = InteractionActionQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider, appComponent.jobManagerProvider);
            stateFilterQueryProvider = StateFilterQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider);
            dataSetsQueryProvider = DataSetsQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider);
            modelQueryProvider = ModelQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider);
            // Assigned here rather than with the other APIs in initializeProvidersC because
            // localDataManagerProvider, two statements below, needs it already set.
            providedServicesApiProvider = DoubleCheck.provider(
                    app.di.ProvidedServicesApiFactory.create(networkModule, retrofitProvider));
            // Not memoised, so a new reporter is created per get(). It must be assigned before
            // localDataManagerProvider, which captures it.
            appSignalReporterProvider = app.di2.ServiceFactory.create(appSignalHelperProvider,
                    appComponent.userSessionPreferencesProvider, appComponent.sessionProvider);
        }

        /**
         * Same member sequence as the interactions job, but uses the client records API in place
         * of the clients API.
         */
        private GetRemoteClientNeedsJob injectGetRemoteClientNeedsJob(GetRemoteClientNeedsJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job,
                    (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job,
                    (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job,
                    (PendingSyncRequestChecker) syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteClientNeedsJobInjector.injectClientHealthService(job,
                    (ClientApi) clientRecordsApiProvider.get());
            GetRemoteClientNeedsJobInjector.injectManageDependenciesProvider(job, localDataManagerProvider);
            return job;
        }


        /**
         * Depends on providers from both earlier passes, so it must run third. In particular it
         * needs localCollectionsProvider, providedServicesApiProvider and
         * appSignalReporterProvider for dataRepositoryProvider, and dataSetsQueryProvider and
         * serviceQueryProvider for the sync pieces.
         */
        private void initializeProvidersC(app.di.NetworkModule networkModule,
                app.di2.ApiModule appSignalModule) {
            servicesApiProvider = DoubleCheck.provider(app.di.RetrofitServiceTFactory.create(networkModule, retrofitProvider));
            clientTypesApiProvider = DoubleCheck.provider(
                    app.di.OrganisationsApi2Factory.create(networkModule, retrofitProvider));
            // Handed to the sync tables. Not memoised, so each get() creates a new scheduler.
            endpointProvider = (Provider<scheduling.Scheduler>) scheduling.Scheduler::new;
            // Assigned before fileUploaderProvider because the uploader captures this provider.
            clientDataPointsUpdaterProvider = ClientDataPointsUpdaterFactory.create(
                    appComponent.clientDataPointsQueryProvider, dataSetsQueryProvider, appComponent.apiClientProvider,
                    appComponent.interactionListenerProvider);
            fileUploaderProvider = GenericFileUploaderFactory.create(appComponent.interactionListenerProvider, clientsApiProvider,
                    appComponent.uploadQueueProvider, clientCollectionProvider, appComponent.fileUploadCacheProvider,
                    appComponent.profileRepositoryProvider,
                    (Provider<app.storage.FileStore>) () -> new app.storage.FileStore((app.util.FileUploadCache) appComponent.fileUploadCacheProvider.get()),
                    (Provider<app.retry.RetryPolicy>) app.retry.RetryPolicy::new,
                    appComponent.syncManagerProvider, clientDataPointsUpdaterProvider);
            // Assigned before syncCoordinatorProvider, which captures it alongside the file
            // uploader.
            serviceSyncProvider = RemoteInteractionSyncFactory.create(appComponent.interactionListenerProvider, clientCollectionProvider,
                    serviceQueryProvider, providedServiceCollectionProvider, subscribedServiceQueryProvider,
                    appComponent.sessionProvider, appComponent.jobManagerProvider);
            // Memoised, so the single coordinator holds on to whatever instances its file uploader
            // and service sync providers produced on its first creation.
            syncCoordinatorProvider = DoubleCheck.provider(SyncCoordinatorFactory.create(appComponent.interactionListenerProvider,
                    syncApiProvider, app.mapper.SyncRequestMapperFactory.create(
                            app.mapper.CompositeDataSourceFactory.create(app.mapper.AlarmTransformerFactory.getInstance(),
                                    app.mapper.ParameterValueMapperFactory.create(appComponent.profileRepositoryProvider, appComponent.featureFlagsProvider),
                                    appComponent.computedParameterTransformerProvider),
                            app.mapper.AlarmTransformerFactory.getInstance(), app.mapper.DataSourceAdapterFactory.getInstance(),
                            appComponent.profileRepositoryProvider, appComponent.resourceApiMapperProvider),
                    appComponent.gsonProvider, fileUploaderProvider,
                    appComponent.syncManagerProvider, serviceSyncProvider));
            organisationUnitsApiProvider = DoubleCheck.provider(
                    app.di.OrganisationUnitsApiFactory.create(networkModule, retrofitProvider));
            // alternateRetrofitProvider is assigned inside this argument list. It is built from
            // the session, the shared OkHttp client and Gson, not from retrofitProvider, and only
            // the organisations API uses it.
            organisationsApiProvider = DoubleCheck.provider(app.di.OrganisationsApi2Factory.create(networkModule,
                    alternateRetrofitProvider = DoubleCheck.provider(app.di.AlternateRetrofitFactory.create(
                            networkModule, appComponent.sessionProvider, okHttpClientProvider,
                            appComponent.gsonProvider))));
            translationsApiProvider = DoubleCheck.provider(
                    RetrofitServiceYFactory.create(networkModule, retrofitProvider));
            profileApiProvider = DoubleCheck.provider(app.di.ProfileApiFactory.create(networkModule, retrofitProvider));
            // The jobs read the same services under several names; each name is bound to the one
            // memoised service of its type.
            carerApiProvider = organisationUnitsApiProvider;
            carerProvider = organisationUnitsApiProvider;
            interactionProvider = interactionsApiProvider;
            serviceAssetsApiProvider = clientRecordsApiProvider;
            serviceDetailsApiProvider = servicesApiProvider;
            messagesApiProvider = DoubleCheck.provider(app.di.MessagesApiFactory.create(networkModule, retrofitProvider));
            nourishInstancesApiProvider = DoubleCheck.provider(
                    app.di.NourishInstancesApiFactory.create(networkModule, retrofitProvider));
            clientRelationsApiProvider = DoubleCheck.provider(app.di.ClientApiFactory.create(networkModule, retrofitProvider));
            serviceSummariesApiProvider = DoubleCheck.provider(
                    app.di.RetrofitServiceUFactory.create(networkModule, retrofitProvider));
            skinConditionsApiProvider = DoubleCheck.provider(
                    app.di.RetrofitServiceVFactory.create(networkModule, retrofitProvider));
            subscribedServicesApiProvider = DoubleCheck.provider(
                    app.di.RetrofitServiceWFactory.create(networkModule, retrofitProvider));
            subscribedServiceApiProvider = subscribedServicesApiProvider;
            fileServiceProvider = DoubleCheck.provider(app.di.GenericFilesApiFactory.create(networkModule, retrofitProvider));
            fileDownloadServiceProvider = DoubleCheck.provider(app.di.RetrofitServiceSFactory.create(networkModule, retrofitProvider));
            // Not memoised: each get() gathers a fresh set of collections for one sync run. The
            // arguments keep the CollectionDataSources constructor order.
            collectionDataSourcesProvider = app.session.di.CollectionDataSourcesFactory.create(
                    interactionCollectionProvider,
                    appComponent.alarmCollectionProvider,
                    personOrganisationUnitCollectionProvider,
                    PersonQueryFactory.create(appComponent.modelContextProvider,
                            personOrganisationUnitCollectionProvider, appComponent.interactionListenerProvider),
                    nonSystemPersonCollectionProvider,
                    carerUpdateableServicesQueryProvider,
                    HealthProfileQueryFactory.create(appComponent.modelContextProvider, appComponent.interactionListenerProvider),
                    serviceQueryProvider,
                    providedServiceCollectionProvider,
                    subscribedServiceQueryProvider,
                    messageQueryProvider,
                    (Provider<RelationCollection>) () -> new RelationCollection(
                            (ModelContext) appComponent.modelContextProvider.get(),
                            (InteractionListener) appComponent.interactionListenerProvider.get()),
                    serviceSummaryQueryProvider,
                    NeedQueryFactory.create(appComponent.modelContextProvider, appComponent.interactionListenerProvider),
                    shiftAllocationQueryProvider,
                    GenericQueryFactory.create(appComponent.modelContextProvider, appComponent.interactionListenerProvider),
                    appComponent.clientDataPointsQueryProvider,
                    ClientTypeQueryFactory.create(appComponent.modelContextProvider, appComponent.interactionListenerProvider),
                    clientLibraryServicesQueryProvider,
                    organisationCollectionProvider,
                    activeClientTypeCollectionProvider,
                    organisationUnitActiveTypesCollectionProvider,
                    userCredentialsQueryProvider,
                    interactionActionQueryProvider,
                    stateFilterQueryProvider,
                    dataSetsQueryProvider,
                    NourishInstanceCollectionFactory.create(appComponent.modelContextProvider, appComponent.interactionListenerProvider),
                    (Provider<uk.co.elladex.carerapp.data.model.collection.TranslationRepository>) () ->
                            new uk.co.elladex.carerapp.data.model.collection.TranslationRepository(
                                    (ModelContext) appComponent.modelContextProvider.get(),
                                    (InteractionListener) appComponent.interactionListenerProvider.get()),
                    (Provider<uk.co.elladex.carerapp.data.model.collection.LoginRecordRepository>) () ->
                            new uk.co.elladex.carerapp.data.model.collection.LoginRecordRepository(
                                    (ModelContext) appComponent.modelContextProvider.get(),
                                    (InteractionListener) appComponent.interactionListenerProvider.get(),
                                    (Session) appComponent.sessionProvider.get()),
                    OrganisationUnitActiveStatesCollectionFactory.create(appComponent.modelContextProvider,
                            appComponent.interactionListenerProvider));
            // Not memoised, so every get() builds a new sync manager. The jobs receive this
            // provider itself and take a manager when they run.
            sessionProvider = app.di.SessionFactory.create(networkModule, collectionDataSourcesProvider,
                    appComponent.appDependenciesProvider, organisationUnitsApiProvider, servicesApiProvider,
                    nourishInstancesApiProvider, appComponent.sessionProvider, appSignalReporterProvider,
                    appComponent.apiClientProvider);
            localDataManagerProvider = sessionProvider;
            // Every table run takes its own Scheduler.
            tableDependencyProvider = (Provider<scheduling.Scheduler>) scheduling.Scheduler::new;
            manageDependenciesProvider = sessionProvider;
        }

        /**
         * Receives only session, clients API, network utils and the local data manager provider.
         * No base or remote-data members such as the job manager, event bus or throttle are set on
         * this job.
         */
        private GetRemoteClientProvidedServiceInteractionsJob injectGetRemoteClientProvidedServiceInteractionsJob(
                GetRemoteClientProvidedServiceInteractionsJob job) {
            GetRemoteClientProvidedServiceInteractionsJobInjector.injectSession(job,
                    (Session) appComponent.sessionProvider.get());
            GetRemoteClientProvidedServiceInteractionsJobInjector.injectClientsService(job,
                    (OrganisationUnitsApi) clientsApiProvider.get());
            GetRemoteClientProvidedServiceInteractionsJobInjector.injectNetworkUtils(job,
                    (NetworkUtils) appComponent.jobNotifierProvider.get());
            GetRemoteClientProvidedServiceInteractionsJobInjector.injectManageDependenciesProvider(job, localDataManagerProvider);
            return job;
        }

        /**
         * Builds a new collection on every call, matching the unscoped
         * interactionCollectionProvider.
         */
        private InteractionQuery interactionCollection() {
            return new InteractionQuery((ModelContext) appComponent.modelContextProvider.get(),
                    (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Has no dependency on the other passes, so it can run in any position.
         */
        private void initializeProvidersD(app.di.NetworkModule networkModule,
                app.di2.ApiModule appSignalModule) {
            authServiceProvider = DoubleCheck.provider(app.di.ApiServiceFactory.create(networkModule, retrofitProvider));
            authProvider2 = authServiceProvider;
            peopleServiceProvider = profileApiProvider;
            clientsServiceProvider = clientsApiProvider;
            interactionTypesServiceProvider = servicesApiProvider;
            clientHealthServiceProvider = clientRecordsApiProvider;
            providedServiceServiceProvider = providedServicesApiProvider;
            messageServiceProvider = messagesApiProvider;
            carerPermissionsServiceProvider = authApiProvider;
            syncManagerProvider = syncCoordinatorProvider;
            skinConditionServiceProvider = skinConditionsApiProvider;
            noteProvider = subscribedServicesApiProvider;
            clientDataPointsServiceProvider = DoubleCheck.provider(app.di.DataPointsApiFactory.create(networkModule, retrofitProvider));
            clientDashboardsServiceProvider = DoubleCheck.provider(app.di.ClientDashboardsApiFactory.create(networkModule, retrofitProvider));
            cacheProvider = DoubleCheck.provider(app.di.FeatureToggleApiFactory.create(networkModule, retrofitProvider));
            requestDispatchProvider = DoubleCheck.provider(app.di.RetrofitServiceZFactory.create(networkModule, retrofitProvider));
            healthProfileProvider = DoubleCheck.provider(app.di.HealthProfilesApiFactory.create(networkModule, retrofitProvider));
            categoryProvider = DoubleCheck.provider(app.di.ServiceFactory.create(networkModule, retrofitProvider));
            serviceProvider = DoubleCheck.provider(app.di.DataSetsApi2Factory.create(networkModule, retrofitProvider));
            serverProvider = tableDependencyProvider;
        }

        /**
         * Same member sequence as the needs job, injecting the client records API.
         */
        private GetRemoteClientRelationsJob injectGetRemoteClientRelationsJob(GetRemoteClientRelationsJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job,
                    (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job,
                    (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job,
                    (PendingSyncRequestChecker) syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteClientRelationsJobInjector.injectClientHealthService(job,
                    (ClientApi) clientRecordsApiProvider.get());
            GetRemoteClientRelationsJobInjector.injectManageDependenciesProvider(job, localDataManagerProvider);
            return job;
        }

        /**
         * Builds a new query on every call, from the app-wide model context and analytics.
         */
        private ClientTypeQuery clientTypeQuery() {
            return new ClientTypeQuery((ModelContext) appComponent.modelContextProvider.get(),
                    (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Each job gets its own newly constructed Scheduler. Schedulers are not shared between
         * jobs.
         */
        private AsyncJob injectAsyncJob(AsyncJob job) {
            AsyncJobInjector.injectScheduler(job, new Scheduler());
            return job;
        }

        /**
         * Besides the common members, this job also receives the session, and its members are set
         * through the MembersInjector variants.
         */
        private GetRemoteClientTypesJob injectGetRemoteClientTypesJob(GetRemoteClientTypesJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job,
                    (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job,
                    (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job,
                    (PendingSyncRequestChecker) syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteClientTypesJobMembersInjector.setService(job,
                    (OrganisationsApi2) clientTypesApiProvider.get());
            GetRemoteClientTypesJobMembersInjector.setSession(job, (Session) appComponent.sessionProvider.get());
            GetRemoteClientTypesJobMembersInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            return job;
        }


        /**
         * The logout job gets the base members plus a new Scheduler and the memoised AuthApi. None
         * of the remote-data members are injected.
         */
        private AuthLogoutJob injectAuthLogoutJob(AuthLogoutJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            PostDataAbstractJobInjector.injectApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            PostDataAbstractJobInjector.injectScheduler(job, new Scheduler());
            AuthLogoutJobInjector.setAuthService(job, (app.api.service.AuthApi) authServiceProvider.get());
            return job;
        }

        /**
         * Same member sequence as the other remote-data jobs, with the clients API.
         */
        private GetRemoteClientsJob injectGetRemoteClientsJob(GetRemoteClientsJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job,
                    (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job,
                    (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job,
                    (PendingSyncRequestChecker) syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteClientsJobMembersInjector.setService(job, (OrganisationUnitsApi) clientsApiProvider.get());
            GetRemoteClientsJobMembersInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            return job;
        }


        /**
         * The auth interceptor injected here is memoised and was built from retrofitProvider. The
         * job therefore shares the same Retrofit instance as the APIs.
         */
        private AuthRequestJob injectAuthRequestJob(AuthRequestJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            PostDataAbstractJobInjector.injectApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            PostDataAbstractJobInjector.injectScheduler(job, new Scheduler());
            AuthRequestJobInjector.injectAuthService(job, (app.api.service.AuthApi) authServiceProvider.get());
            AuthRequestJobInjector.injectAnalytics(job, (InteractionListener) appComponent.interactionListenerProvider.get());
            AuthRequestJobInjector.injectPeopleService(job, (PeopleApi) profileApiProvider.get());
            AuthRequestJobInjector.injectSession(job, (Session) appComponent.sessionProvider.get());
            AuthRequestJobInjector.injectPreferenceHelper(job,
                    (UserSession) appComponent.userSessionPreferencesProvider.get());
            return job;
        }

        /**
         * Order: base API members first, then the shared remote-fetch members, then members
         * specific to data sets. Each setter writes its own member, so a later setter does not
         * depend on an earlier one unless the job's own code reads members during injection.
         */
        private GetRemoteDataSetsJob injectDataSetsJob(GetRemoteDataSetsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            // createApiDependencies is called again at line 131. Each call site gets the result of
            // its own call, so the two members hold the same object only if that method returns a
            // shared one.
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataSetsJobMembersInjector.setService(instance, (DataSetsApi2) serviceProvider.get());
            // createServiceQuery and createWriterFactory run once per injection, so every job
            // instance receives the objects built for it here.
            GetRemoteDataSetsJobMembersInjector.setServiceCollection(instance, ((uk.co.elladex.carerapp.data.model.collection.ServiceQuery) serviceQueryProvider.get()));
            GetRemoteDataSetsJobMembersInjector.setDataSetsCollection(instance, createWriterFactory());
            // The provider itself is handed over, not a value taken from it. The job fetches the
            // value when it needs it, and may fetch it more than once.
            GetRemoteDataSetsJobMembersInjector.setManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        /**
         * Builds a new collection on every call; callers do not share one instance.
         */
        private OrganisationCollection createOrganisationCollection() {
            return new OrganisationCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Fills only the members common to every API job, the job manager and the helper.
         * Subclass-specific members stay unset.
         */
        private BaseApiJob injectBaseApiJob2(BaseApiJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            return instance;
        }

        private GetRemoteDeepLinkInteractionJob injectDeepLinkJob(GetRemoteDeepLinkInteractionJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            // The same interactionProvider is also cast to InteractionsApi at line 294, so both
            // jobs expect that binding to supply this type.
            GetRemoteDeepLinkInteractionJobMembersInjector.setService(instance, (InteractionsApi) interactionProvider.get());
            GetRemoteDeepLinkInteractionJobMembersInjector.setPreferenceHelper(instance, (UserSession) appComponent.userSessionPreferencesProvider.get());
            // This reads appComponent.sessionProvider, the application-level Session binding. It
            // is a different field from this class's own sessionProvider, which is passed on
            // unresolved at line 160.
            GetRemoteDeepLinkInteractionJobMembersInjector.setSession(instance, (Session) appComponent.sessionProvider.get());
            GetRemoteDeepLinkInteractionJobMembersInjector.setManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        private OrganisationUnitActiveStatesCollection createOrganisationUnitActiveStatesCollection() {
            return new OrganisationUnitActiveStatesCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * A local job: it receives a Scheduler and two collections, but no job manager, event bus
         * or API members.
         */
        private CountPendingResources injectCountPendingResources2(CountPendingResources instance) {
            // A new Scheduler is built for each injected job, so no two jobs injected here share a
            // Scheduler instance.
            GetLocalDataAbstractJobMembersInjector.injectScheduler(instance, new Scheduler());
            CountPendingResourcesMembersInjector.setSyncRequestCollection(instance, appComponent.createSyncRequestCollection());
            // The sync file member is filled from createSyncFileQuery. The type that method
            // returns decides what the job can use.
            CountPendingResourcesMembersInjector.setSyncFileCollection(instance, appComponent.createSyncFileQuery());
            return instance;
        }

        /**
         * Analytics, event bus and session are injected through this job's own injector as well as
         * through the shared setters above. The event bus is read twice from the same provider at
         * lines 178 and 184.
         */
        private GetRemoteFeatureFlagsJob injectFeatureFlagsJob(GetRemoteFeatureFlagsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteFeatureFlagsJobInjector.injectAnalytics(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
            GetRemoteFeatureFlagsJobInjector.injectEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteFeatureFlagsJobInjector.injectFeatureFlags(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
            // cacheProvider must yield a FeatureToggleApi. That is enforced only by this cast, not
            // by the field's name.
            GetRemoteFeatureFlagsJobInjector.injectFeatureFlagService(instance, (FeatureToggleApi) cacheProvider.get());
            GetRemoteFeatureFlagsJobInjector.injectManageDependenciesProvider(instance, sessionProvider);
            GetRemoteFeatureFlagsJobInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
            return instance;
        }

        private OrganisationUnitActiveTypesCollection createOrganisationUnitActiveTypesCollection() {
            return new OrganisationUnitActiveTypesCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Does not extend the API job wiring: no job manager or helper is set, only analytics,
         * token storage, auth, notifications and Firebase messaging.
         */
        private DeleteDeviceTokenJob injectDeleteDeviceTokenJob2(DeleteDeviceTokenJob instance) {
            DeleteDeviceTokenJobMembersInjector.injectAnalytics(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
            DeleteDeviceTokenJobMembersInjector.injectDeviceToken(instance, (PrefsStore) appComponent.prefsStoreProvider.get());
            // authProvider2 must yield an AuthApi. A different binding fails on this cast when the
            // job is injected.
            DeleteDeviceTokenJobMembersInjector.injectAuthService(instance, (AuthApi) authProvider2.get());
            DeleteDeviceTokenJobMembersInjector.injectNotificationManager(instance, (AppNotificationManager) appComponent.appNotificationManagerProvider.get());
            // The FirebaseMessaging instance comes from the application component, so this job
            // shares it with the rest of the app.
            DeleteDeviceTokenJobMembersInjector.injectFirebaseInstance(instance, (FirebaseMessaging) appComponent.firebaseMessagingProvider.get());
            return instance;
        }

        private GetRemoteHandoverJob injectHandoverJob(GetRemoteHandoverJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            // Handover, interaction actions, interactions and both last-N remote jobs all take
            // their OrganisationUnitsApi from carerProvider. Changing that binding affects all
            // five.
            GetRemoteHandoverJobInjector.injectOrganisationUnitService(instance, (OrganisationUnitsApi) carerProvider.get());
            GetRemoteHandoverJobInjector.injectManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        private OrganisationUnitCollection createOrganisationUnitCollection() {
            return new OrganisationUnitCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * A post job: it gets the error mapper and a new Scheduler instead of the event bus,
         * throttle and polling members of the fetch jobs.
         */
        private EditMeJob injectEditMeJob2(EditMeJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            PostDataAbstractJobInjector.injectApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            PostDataAbstractJobInjector.injectScheduler(instance, new Scheduler());
            // authApiProvider must yield a MeApi. The type here comes only from the cast.
            EditMeJobInjector.injectCarerPermissionsService(instance, (MeApi) authApiProvider.get());
            return instance;
        }

        /**
         * Sets only the five members listed. The job manager, helper and event-bus wiring used by
         * the other remote jobs are not set here, apart from the event bus at line 233.
         */
        private GetRemoteHealthProfilesJob injectHealthProfilesJob(GetRemoteHealthProfilesJob instance) {
            GetRemoteHealthProfilesJobInjector.injectClientCollection(instance, createPersonQuery());
            GetRemoteHealthProfilesJobInjector.injectEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteHealthProfilesJobInjector.injectHealthProfileCollection(instance, (HealthProfileQuery) appComponent.healthProfileQueryProvider.get());
            // A new HealthProfileMapper is created for each injected job.
            GetRemoteHealthProfilesJobInjector.injectMapper(instance, new HealthProfileMapper());
            GetRemoteHealthProfilesJobInjector.injectHealthProfileService(instance, (HealthProfilesApi) healthProfileProvider.get());
            return instance;
        }

        private OrganisationsTable createOrganisationsTable() {
            // The table receives serverProvider unresolved and reads from it itself, so the value
            // is not fixed when the table is built.
            return new OrganisationsTable((InteractionListener) appComponent.interactionListenerProvider.get(), serverProvider);
        }

        private EditUserJob injectEditUserJob2(EditUserJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            PostDataAbstractJobInjector.injectApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            PostDataAbstractJobInjector.injectScheduler(instance, new Scheduler());
            // requestDispatchProvider must yield a UsersApi.
            EditUserJobInjector.injectUserService(instance, (UsersApi) requestDispatchProvider.get());
            EditUserJobInjector.injectAnalytics(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
            EditUserJobInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
            return instance;
        }

        private GetRemoteInteractionActionsJob injectInteractionActionsJob(GetRemoteInteractionActionsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteInteractionActionsJobInjector.injectManageDependenciesProvider(instance, sessionProvider);
            GetRemoteInteractionActionsJobInjector.injectOrganisationUnitService(instance, (OrganisationUnitsApi) carerProvider.get());
            // Receives the shared ModelContext as well as its own interaction action collection
            // built at line 266.
            GetRemoteInteractionActionsJobInjector.injectDataBaseHelper(instance, (ModelContext) appComponent.modelContextProvider.get());
            GetRemoteInteractionActionsJobInjector.injectInteractionActionCollection(instance, createInteractionActionQuery());
            GetRemoteInteractionActionsJobInjector.injectAnalytics(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
            return instance;
        }

        private PersonCollection createPersonCollection() {
            return new PersonCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Beyond the shared fetch wiring, this job takes a categories API, a helper, a category
         * query from the application and a mapper from createSyncScheduler.
         */
        private GetAllRemoteCategoriesJob injectAllCategoriesJob(GetAllRemoteCategoriesJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetAllRemoteCategoriesJobInjector.injectCategoriesService(instance, (CategoriesApi) categoryProvider.get());
            // createRelatedModelLoader is called elsewhere too, and each call site gets its own call's
            // result.
            GetAllRemoteCategoriesJobInjector.injectClientsHelper(instance, createRelatedModelLoader());
            GetAllRemoteCategoriesJobInjector.injectCategoriesCollection(instance, (CategoryQuery) appComponent.categoryQueryProvider.get());
            GetAllRemoteCategoriesJobInjector.injectCategoriesMapper(instance, createCategoryTransformer());
            GetAllRemoteCategoriesJobInjector.injectManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        /**
         * Sets only Gson, the composite data source and the interactions API. No base or fetch
         * members are set on this job.
         */
        private GetRemoteInteractionCalculationJob injectInteractionCalculationJob(GetRemoteInteractionCalculationJob instance) {
            GetRemoteInteractionCalculationJobInjector.injectGson(instance, (Gson) appComponent.gsonProvider.get());
            GetRemoteInteractionCalculationJobInjector.injectMapper(instance, (CompositeDataSource) appComponent.outboxRepositoryProvider.get());
            GetRemoteInteractionCalculationJobInjector.injectInteractionCalculationService(instance, (InteractionsApi) interactionProvider.get());
            return instance;
        }

        private PersonOrganisationUnitCollection createPersonOrganisationUnitCollection() {
            // Builds a fresh PersonCollection through createPersonCollection for each instance,
            // rather than sharing one with other callers.
            return new PersonOrganisationUnitCollection((ModelContext) appComponent.modelContextProvider.get(), createPersonCollection(), (InteractionListener) appComponent.interactionListenerProvider.get(), createClientTypeQuery());
        }

        /**
         * Resources come from the application component. The file downloader and local file
         * collection are built for each injection.
         */
        private GetFileFromGenericFile injectGenericFileJob(GetFileFromGenericFile instance) {
            GetFileFromGenericFileMembersInjector.injectAnalytics(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
            GetFileFromGenericFileMembersInjector.injectFileDownloader(instance, createNetworkSource());
            GetFileFromGenericFileMembersInjector.injectGenericFileLocalFileCollection(instance, createGenericFileLocalFileQuery());
            GetFileFromGenericFileMembersInjector.injectResources(instance, (Resources) appComponent.resourcesProvider.get());
            GetFileFromGenericFileMembersInjector.injectScheduler(instance, new Scheduler());
            return instance;
        }

        private GetRemoteInteractionsJob injectInteractionsJob(GetRemoteInteractionsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteInteractionsJobInjector.setService(instance, (OrganisationUnitsApi) carerProvider.get());
            GetRemoteInteractionsJobInjector.setManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        private PersonPreferencesTable createPersonPreferencesTable() {
            return new PersonPreferencesTable((InteractionListener) appComponent.interactionListenerProvider.get(), serverProvider);
        }

        /**
         * Both last-N database jobs get their interaction collection from createSkinRepository,
         * one new object per injection.
         */
        private GetLastNDaysInteractions injectLastNDaysDbJob(GetLastNDaysInteractions instance) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(instance, new Scheduler());
            GetLastNDaysInteractionsMembersInjector.injectInteractionCollection(instance, createInteractionFactory());
            return instance;
        }

        private GetRemoteLastNDaysInteractions injectRemoteLastNDaysJob(GetRemoteLastNDaysInteractions instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteLastNDaysInteractionsInjector.setService(instance, (OrganisationUnitsApi) carerProvider.get());
            GetRemoteLastNDaysInteractionsInjector.setManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        private PersonalisedInteractionsTable createPersonalisedInteractionsTable() {
            // The table depends on several new objects per call: a data helper, a provided-service
            // collection and the API dependencies. noteProvider must yield a
            // SubscribedServicesApi.
            return new PersonalisedInteractionsTable((InteractionListener) appComponent.interactionListenerProvider.get(), serverProvider, createRelatedModelLoader(), createProvidedServiceCollection(), (SubscribedServicesApi) noteProvider.get(), (Session) appComponent.sessionProvider.get(), (AppSignalHelper) appSignalReporterProvider.get());
        }

        private GetLastNInteractions injectLastNDbJob(GetLastNInteractions instance) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(instance, new Scheduler());
            GetLastNInteractionsMembersInjector.injectInteractionCollection(instance, createInteractionFactory());
            return instance;
        }

        private GetRemoteLastNInteractions injectRemoteLastNJob(GetRemoteLastNInteractions instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteLastNInteractionsMembersInjector.setService(instance, (OrganisationUnitsApi) carerProvider.get());
            GetRemoteLastNInteractionsMembersInjector.setManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        /**
         * Like the other collection factories, this takes the shared ModelContext and interaction
         * listener and returns a new instance on each call.
         */
        private ProvidedServiceCollection createProvidedServiceCollection() {
            return new ProvidedServiceCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Fills a GetLastSyncedTime in place and returns the same object, so the call can sit
         * inline where the instance is created.
         */
        private GetLastSyncedTime injectGetLastSyncedTime(GetLastSyncedTime time) {
            // Each job gets a new Scheduler, so scheduler state is never shared between jobs built
            // by this component.
            GetLocalDataAbstractJobMembersInjector.injectScheduler(time, new Scheduler());
            // The sync-prefs store comes from the application component, so the last-synced time
            // this job reads is the one other components write.
            GetLastSyncedTimeMembersInjector.setLastSyncedTimePrefs(time, (PrefsStore) appComponent.prefsNodeDProvider.get());
            return time;
        }

        /**
         * Fills a GetRemoteLibrariesJob in place; the order runs from the base class (BaseApiJob)
         * through GetRemoteDataAbstractJob to the subclass.
         */
        private GetRemoteLibrariesJob injectGetRemoteLibrariesJob(GetRemoteLibrariesJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            // Base-class members go in first, then the GetRemoteDataAbstractJob ones, then this
            // job's own; a later setter that writes the same field as an earlier one wins.
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            // A second (AppSignalHelper) appSignalReporterProvider.get() result is injected under the
            // GetRemoteDataAbstractJob name after the BaseApiJob one; each call builds its own
            // object, so the two fields are not tied to one instance by this code.
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteLibrariesMembersInjector.setService(job, (OrganisationsApi2) organisationsApiProvider.get());
            GetRemoteLibrariesMembersInjector.setSession(job, (Session) appComponent.sessionProvider.get());
            // The library-services query is built fresh per job by createShiftRepository(), not
            // taken from a provider.
            GetRemoteLibrariesMembersInjector.setClientLibraryServicesCollection(job, (uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQuery) clientLibraryServicesQueryProvider.get());
            // Hands over the Provider itself, not a resolved value, so the job reads the user
            // session only when it runs; a session that changes between injection and execution is
            // then still picked up.
            GetRemoteLibrariesMembersInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }

        /**
         * Builds a new query per call from the shared model context and interaction listener; no
         * caching takes place here.
         */
        private RelationCollection createClientRelationQuery() {
            return new RelationCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Local jobs only need a scheduler plus their data sources; they get no JobManager,
         * EventBus or API clients.
         */
        private GetLocalAlarmJob injectGetLocalAlarmJob(GetLocalAlarmJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            // The alarm collection is taken from the application component, so alarm jobs can read
            // the collection other components use.
            GetLocalAlarmJobMembersInjector.injectAlarmCollection(job, appComponent.createAlarmCollection());
            return job;
        }

        /**
         * Same base-class sequence as the other remote jobs, then the messages API and the session
         * provider.
         */
        private GetRemoteMessagesJob injectGetRemoteMessagesJob(GetRemoteMessagesJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteMessagesMembersInjector.setService(job, (MessagesApi) messagesApiProvider.get());
            GetRemoteMessagesMembersInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }


        /**
         * Alarms are read together with an interaction query; both come from this component when
         * the job is built.
         */
        private GetLocalAlarmsJob injectGetLocalAlarmsJob(GetLocalAlarmsJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            GetLocalAlarmsJobMembersInjector.injectAlarmCollection(job, appComponent.createAlarmCollection());
            // createSkinRepository() is called once per injection, so each job gets its own
            // interaction query instance.
            GetLocalAlarmsJobMembersInjector.injectInteractionCollection(job, createInteractionFactory());
            return job;
        }

        /**
         * Remote needs job: base-class members first, then the organisation-units API, session,
         * loader and session provider.
         */
        private GetRemoteNeedsJob injectGetRemoteNeedsJob(GetRemoteNeedsJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteNeedsMembersInjector.setService(job, (OrganisationUnitsApi) organisationUnitsApiProvider.get());
            GetRemoteNeedsMembersInjector.setSession(job, (Session) appComponent.sessionProvider.get());
            // createRelatedModelLoader() builds a new related-model loader for every job that asks for
            // one.
            GetRemoteNeedsMembersInjector.setClientsHelper(job, createRelatedModelLoader());
            GetRemoteNeedsMembersInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }


        /**
         * Archived messages come through a repository built per job rather than from an
         * application-wide provider.
         */
        private GetLocalArchivedMessagesJob injectGetLocalArchivedMessagesJob(GetLocalArchivedMessagesJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            GetLocalArchivedMessagesJobMembersInjector.injectMessageCollection(job, ((uk.co.elladex.carerapp.data.model.collection.MessageQuery) messageQueryProvider.get()));
            return job;
        }

        /**
         * Besides the shared remote-job members, this job also gets the interaction listener
         * straight from the application component.
         */
        private GetRemoteNourishInstanceJob injectGetRemoteNourishInstanceJob(GetRemoteNourishInstanceJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteNourishInstanceMembersInjector.setAnalytics(job, (InteractionListener) appComponent.interactionListenerProvider.get());
            GetRemoteNourishInstanceMembersInjector.setClientsHelper(job, createRelatedModelLoader());
            GetRemoteNourishInstanceMembersInjector.setService(job, (NourishInstancesApi) nourishInstancesApiProvider.get());
            GetRemoteNourishInstanceMembersInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }


        /**
         * Carers need three collections; createCollectionC() is also used by other jobs, and each
         * call builds a new instance.
         */
        private GetLocalCarersJob injectGetLocalCarersJob(GetLocalCarersJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            GetLocalCarersJobMembersInjector.injectCarerCollection(job, (uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection) nonSystemPersonCollectionProvider.get());
            GetLocalCarersJobMembersInjector.injectPersonOrganisationUnitCollection(job, createPersonOrganisationUnitCollection());
            GetLocalCarersJobMembersInjector.injectCarerUpdateableServicesCollection(job, createCarerUpdateableServicesQuery());
            return job;
        }

        /**
         * This job gets both the UserSessionStore and the session provider: the store directly,
         * the session through its Provider.
         */
        private GetRemoteOrganisationJob injectGetRemoteOrganisationJob(GetRemoteOrganisationJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteOrganisationMembersInjector.setFeatureFlags(job, (FeatureFlags) appComponent.featureFlagsProvider.get());
            GetRemoteOrganisationMembersInjector.setOrganisationsService(job, (OrganisationsApi2) organisationsApiProvider.get());
            GetRemoteOrganisationMembersInjector.setSession(job, (Session) appComponent.sessionProvider.get());
            // The organisation collection is built per job by createSyncCollectionT().
            GetRemoteOrganisationMembersInjector.setOrganisationCollection(job, createOrganisationCollection());
            // The mapper comes from the application component and may be shared across jobs.
            GetRemoteOrganisationMembersInjector.setOrganisationMapper(job, (OrganisationMapper) appComponent.organisationMapperProvider.get());
            GetRemoteOrganisationMembersInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteOrganisationMembersInjector.setPreferenceHelper(job, (UserSession) appComponent.userSessionPreferencesProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }


        /**
         * Only needs the scheduler and a freshly built client-relation query.
         */
        private GetLocalClientRelationsJob injectGetLocalClientRelationsJob(GetLocalClientRelationsJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            GetLocalClientRelationsJobMembersInjector.injectRelationCollection(job, createClientRelationQuery());
            return job;
        }

        /**
         * Types and statuses go into two separate collections, each built by its own factory
         * method.
         */
        private GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob injectGetRemoteOrganisationUnitActiveClientTypesAndStatusesJob(GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteOrganisationUnitActiveClientTypesAndStatusesMembersInjector.setService(job, (OrganisationUnitsApi) organisationUnitsApiProvider.get());
            GetRemoteOrganisationUnitActiveClientTypesAndStatusesMembersInjector.setSession(job, (Session) appComponent.sessionProvider.get());
            GetRemoteOrganisationUnitActiveClientTypesAndStatusesMembersInjector.setOrganisationUnitActiveClientTypesCollection(job, createOrganisationUnitActiveTypesCollection());
            GetRemoteOrganisationUnitActiveClientTypesAndStatusesMembersInjector.setOrganisationUnitActiveClientStatesCollection(job, createOrganisationUnitActiveStatesCollection());
            GetRemoteOrganisationUnitActiveClientTypesAndStatusesMembersInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            // The same helper is injected a third time here under this job's own injector, after
            // the two base-class injections, each time with a freshly built value.
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteOrganisationUnitActiveClientTypesAndStatusesMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }

        /**
         * A fresh RiskAssessmentQuery per call, bound to the shared model context.
         */
        private RiskAssessmentQuery createRiskQuery() {
            return new RiskAssessmentQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Local client loading combines an interaction query, a client query, the related-model
         * loader and the current session.
         */
        private GetLocalClientsJob injectGetLocalClientsJob(GetLocalClientsJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            GetLocalClientsJobMembersInjector.injectInteractionCollection(job, createInteractionFactory());
            GetLocalClientsJobMembersInjector.injectClientsHelper(job, createRelatedModelLoader());
            // The session is resolved once, at injection time, unlike remote jobs that also get
            // the session Provider.
            GetLocalClientsJobMembersInjector.injectSession(job, (Session) appComponent.sessionProvider.get());
            return job;
        }

        /**
         * Units are fetched through the people API; the person-to-unit collection is injected
         * alongside the unit collection.
         */
        private GetRemoteOrganisationUnitsJob injectGetRemoteOrganisationUnitsJob(GetRemoteOrganisationUnitsJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteOrganisationUnitsMembersInjector.setFeatureFlags(job, (FeatureFlags) appComponent.featureFlagsProvider.get());
            GetRemoteOrganisationUnitsMembersInjector.setPeopleService(job, (PeopleApi) profileApiProvider.get());
            GetRemoteOrganisationUnitsMembersInjector.setSession(job, (Session) appComponent.sessionProvider.get());
            GetRemoteOrganisationUnitsMembersInjector.setOrganisationUnitCollection(job, (uk.co.elladex.carerapp.data.model.collection.OrganisationUnitCollection) organisationUnitCollectionProvider.get());
            GetRemoteOrganisationUnitsMembersInjector.setOrganisationUnitMapper(job, (OrganisationUnitMapper) appComponent.organisationUnitMapperProvider.get());
            // Shares the collection type that GetLocalCarersJob and GetLocalClientsWithAlarmsJob
            // use, but as a separate instance built by the same factory.
            GetRemoteOrganisationUnitsMembersInjector.setPersonOrganisationUnitCollection(job, createPersonOrganisationUnitCollection());
            GetRemoteOrganisationUnitsMembersInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteOrganisationUnitsMembersInjector.setPreferenceHelper(job, (UserSession) appComponent.userSessionPreferencesProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }

        /**
         * A fresh subscribed-service query per call, from the same two shared dependencies.
         */
        private SubscribedServiceQuery createSubscribedServiceQuery() {
            return new SubscribedServiceQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Heaviest local job: person query, person-unit collection, alarms, interactions, alarm
         * helper and loader.
         */
        private GetLocalClientsWithAlarmsJob injectGetLocalClientsWithAlarmsJob(GetLocalClientsWithAlarmsJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            GetLocalClientsWithAlarmsJobMembersInjector.injectClientCollection(job, createPersonQuery());
            GetLocalClientsWithAlarmsJobMembersInjector.injectPersonOrganisationUnitCollection(job, createPersonOrganisationUnitCollection());
            GetLocalClientsWithAlarmsJobMembersInjector.injectAlarmCollection(job, appComponent.createAlarmCollection());
            GetLocalClientsWithAlarmsJobMembersInjector.injectInteractionCollection(job, createInteractionFactory());
            GetLocalClientsWithAlarmsJobMembersInjector.injectClientsHelper(job, createRelatedModelLoader());
            GetLocalClientsWithAlarmsJobMembersInjector.injectSortClientsWithAlarmsHelper(job, sorting.AlarmListSorterFactory.create().get());
            return job;
        }

        /**
         * Gets no Session or user-session Provider; only the people API and the user-session
         * store.
         */
        private GetRemotePersonPreferencesJob injectGetRemotePersonPreferencesJob(GetRemotePersonPreferencesJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemotePersonPreferencesMembersInjector.setService(job, (PeopleApi) profileApiProvider.get());
            GetRemotePersonPreferencesMembersInjector.setPreferenceHelper(job, (UserSession) appComponent.userSessionPreferencesProvider.get());
            // The job and its two base classes each hold an AppSignalHelper field of their own.
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemotePersonPreferencesMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }


        /**
         * Upcoming interactions need only the scheduler and a per-job interaction query.
         */
        private GetLocalComingInteractionsJob injectGetLocalComingInteractionsJob(GetLocalComingInteractionsJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            GetLocalComingInteractionsJobMembersInjector.injectInteractionCollection(job, createInteractionFactory());
            return job;
        }

        /**
         * Needs both the provided-services and subscribed-services APIs besides the shared
         * remote-job members.
         */
        private GetRemoteProvidedServiceJob injectGetRemoteProvidedServiceJob(GetRemoteProvidedServiceJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponent.apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job, (ErrorMessageMapper) apiResponseHelperProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            ProvidedServiceJobInjector.setProvidedServiceService(job, (ProvidedServicesApi) providedServicesApiProvider.get());
            ProvidedServiceJobInjector.setSubscribedServicesService(job, (SubscribedServicesApi) subscribedServicesApiProvider.get());
            ProvidedServiceJobInjector.setManageDependenciesProvider(job, localDataManagerProvider);
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, (AppSignalHelper) appSignalReporterProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            return job;
        }


        /**
         * Covers jobs whose only injected member is the scheduler declared on
         * GetLocalDataAbstractJob.
         */
        private GetLocalDataAbstractJob injectGetLocalDataAbstractJob(GetLocalDataAbstractJob job) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(job, new Scheduler());
            return job;
        }

        /**
         * Injects fields in superclass-first order: BaseApiJob members, then GetRemoteData
         * members, then members specific to the relations job. Base fields are in place before
         * subclass fields are assigned. The job is mutated in place and returned for chaining,
         * never copied.
         */
        private GetRemoteRelationsJob injectRemoteRelationsJob(GetRemoteRelationsJob job) {
            // Fetched per injection, so the job receives whatever instance the app-level provider
            // yields at that moment.
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            // appSignalHelper() is called here and again below, so each level of the job hierarchy
            // receives its own call's result.
            BaseApiJobInjector.injectAppSignalHelper(job, ((uk.co.elladex.carerapp.appSignal.AppSignalHelper) appSignalReporterProvider.get()));
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponent.apiClientProvider.get());
            // The SyncThrottle binding is stored in the field the injector names "resources
            // manager"; the cast must match the binding type, or a ClassCastException occurs at
            // injection time.
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job,
                    (ErrorMessageMapper) apiResponseHelperProvider.get());
            // The PendingSyncRequestChecker goes into the setter named for sync response polling;
            // the types line up even though the names differ.
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job,
                    (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, ((uk.co.elladex.carerapp.appSignal.AppSignalHelper) appSignalReporterProvider.get()));
            // Analytics comes from the app-level InteractionListener binding, so relations jobs
            // report to the same listener as the rest of the app.
            RemoteRelationsJobInjector.setAnalytics(job,
                    (InteractionListener) appComponent.interactionListenerProvider.get());
            RemoteRelationsJobInjector.setClientsHelper(job, createRelatedModelLoader());
            // The raw provider is cast to ClientRelationsApi. A wrong binding fails only when this
            // job is injected, not when the component is built.
            RemoteRelationsJobInjector.setService(job, (ClientRelationsApi) clientRelationsApiProvider.get());
            // The Provider itself is passed, not its value, so construction of that dependency is
            // deferred until the job asks for it.
            RemoteRelationsJobInjector.setManageDependenciesProvider(job, manageDependenciesProvider);
            return job;
        }

        /**
         * Builds a new SubscribedServiceQuery on every call; nothing here caches it. Both
         * arguments come from app-level providers.
         */
        private SubscribedServiceQuery createCollectionModel() {
            return new SubscribedServiceQuery((ModelContext) appComponent.modelContextProvider.get(),
                    (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Every handle* method below performs members injection on a job that was constructed
         * elsewhere. Calling one twice on the same job re-assigns its fields with fresh provider
         * results.
         */
        @Override
        public void handleGetRemoteNeedsJob(GetRemoteNeedsJob job) {
            injectGetRemoteNeedsJob(job);
        }

        @Override
        public void handleLoggedInStartupRemoteJob(LoggedInStartupRemoteJob job) {
            injectLoggedInStartupRemoteJob(job);
        }

        @Override
        public void handleGetRemoteProvidedServiceJob(GetRemoteProvidedServiceJob job) {
            injectGetRemoteProvidedServiceJob(job);
        }

        @Override
        public void handleGetRemoteMessagesJob(GetRemoteMessagesJob job) {
            injectGetRemoteMessagesJob(job);
        }

        @Override
        public void handleGetRemoteServiceSummariesJob(GetRemoteServiceSummariesJob job) {
            injectGetRemoteServiceSummariesJob(job);
        }

        @Override
        public void handleGetLocalProvidedServicesCountJob(GetLocalProvidedServicesCountJob job) {
            injectGetLocalProvidedServicesCountJob(job);
        }

        @Override
        public void handleGetRemoteRelationsJob(GetRemoteRelationsJob job) {
            injectRemoteRelationsJob(job);
        }

        /**
         * Injects only the BaseApiJob-level members; a subclass routed here instead of its
         * specific handler would be left without its subclass fields.
         */
        @Override
        public void handleBaseApiJob(BaseApiJob job) {
            injectBaseApiJob2(job);
        }

        @Override
        public void handleGetRemoteAllClientDataPointsJob(GetRemoteAllClientDataPointsJob job) {
            injectAllClientDataPointsJob(job);
        }

        @Override
        public void handleGetRemoteCarerPermissionsJob(GetRemoteCarerPermissionsJob job) {
            injectCarerPermissionsJob(job);
        }

        @Override
        public void handlePermissionsHandlerJob(PermissionsHandlerJob job) {
            injectPermissionsHandlerJob(job);
        }

        /**
         * Database-side counterpart of the remote "last N days" handler further down; the two are
         * routed to different injectors.
         */
        @Override
        public void handleGetLastNDaysInteractions(GetLastNDaysInteractions interactions) {
            injectLastNDaysDbJob(interactions);
        }

        @Override
        public void handleDeleteDeviceTokenJob(DeleteDeviceTokenJob job) {
            injectDeleteDeviceTokenJob2(job);
        }

        @Override
        public void handleGetRemoteClientsJob(GetRemoteClientsJob job) {
            injectGetRemoteClientsJob(job);
        }

        @Override
        public void handleGetLocalClientsWithAlarmsJob(GetLocalClientsWithAlarmsJob job) {
            injectGetLocalClientsWithAlarmsJob(job);
        }

        @Override
        public void handleGetRemoteReportJob(GetRemoteReportJob job) {
            injectGetRemoteReportJob(job);
        }

        @Override
        public void handleGetRemoteHealthProfilesJob(GetRemoteHealthProfilesJob job) {
            injectHealthProfilesJob(job);
        }

        @Override
        public void handleGetRemoteAllReadableProvidedInteractionsJob(GetRemoteAllReadableProvidedInteractionsJob job) {
            injectReadableInteractionsJob(job);
        }

        @Override
        public void handleSyncRequestJob(SyncRequestJob job) {
            injectSyncRequestJob(job);
        }

        @Override
        public void handleGetLocalInteractionJob(uk.co.elladex.carerapp.business.job.db.GetLocalInteractionJob job) {
            injectGetLocalInteractionJob(job);
        }

        @Override
        public void handleGetLocalInteractionsJob(GetLocalInteractionsJob job) {
            injectGetLocalInteractionsJob(job);
        }

        @Override
        public void handleGetLocalNeedsJob(GetLocalNeedsJob job) {
            injectGetLocalNeedsJob(job);
        }

        @Override
        public void handleGetLocalAlarmJob(GetLocalAlarmJob job) {
            injectGetLocalAlarmJob(job);
        }

        @Override
        public void handleGetAllRemoteCategoriesJob(GetAllRemoteCategoriesJob job) {
            injectAllCategoriesJob(job);
        }

        @Override
        public void handleGetLocalSentMessagesJob(GetLocalSentMessagesJob job) {
            injectGetLocalSentMessagesJob(job);
        }

        @Override
        public void handlePutRemotePersonPreferencesJob(PutRemotePersonPreferencesJob job) {
            injectPutRemotePersonPreferencesJob(job);
        }

        @Override
        public void handleSyncResponsePollingJob(SyncResponsePollingJob job) {
            injectSyncResponsePollingJob(job);
        }

        @Override
        public void handleEditUserJob(EditUserJob job) {
            injectEditUserJob2(job);
        }

        @Override
        public void handleGetRemoteTranslatedDataSetsJob(GetRemoteTranslatedDataSetsJob job) {
            injectGetRemoteTranslatedDataSetsJob(job);
        }

        @Override
        public void handleGetLocalCarersJob(GetLocalCarersJob job) {
            injectGetLocalCarersJob(job);
        }

        @Override
        public void handleGetLocalArchivedMessagesJob(GetLocalArchivedMessagesJob job) {
            injectGetLocalArchivedMessagesJob(job);
        }

        /**
         * The parameter name differs from the job naming used elsewhere, but the pattern is
         * unchanged: inject the fields in place and return nothing.
         */
        @Override
        public void handleCountPendingResources(CountPendingResources resources) {
            injectCountPendingResources2(resources);
        }

        @Override
        public void handleGetRemoteClientTypesJob(GetRemoteClientTypesJob job) {
            injectGetRemoteClientTypesJob(job);
        }

        @Override
        public void handleEditMeJob(EditMeJob job) {
            injectEditMeJob2(job);
        }

        @Override
        public void handleGetRemoteClientRelationsJob(GetRemoteClientRelationsJob job) {
            injectGetRemoteClientRelationsJob(job);
        }

        @Override
        public void handleGetLocalMessageJob(GetLocalMessageJob job) {
            injectGetLocalMessageJob(job);
        }

        @Override
        public void handleOutdatedTokenHandlerJob(OutdatedTokenHandlerJob job) {
            injectOutdatedTokenHandlerJob(job);
        }

        @Override
        public void handleGetLocalShiftAllocationsJob(GetLocalShiftAllocationsJob job) {
            injectGetLocalShiftAllocationsJob(job);
        }

        @Override
        public void handleGetRemoteAlarmsJob(GetRemoteAlarmsJob job) {
            injectAlarmsJob(job);
        }

        @Override
        public void handleGetOpenedAlarmsJob(GetOpenedAlarmsJob job) {
            injectGetOpenedAlarmsJob(job);
        }

        @Override
        public void handleGetRemoteTargetsJob(GetRemoteTargetsJob job) {
            injectGetRemoteTargetsJob(job);
        }

        @Override
        public void handleGetLocalComingInteractionsJob(GetLocalComingInteractionsJob job) {
            injectGetLocalComingInteractionsJob(job);
        }

        @Override
        public void handleGetRemoteClientHealthProfileJob(GetRemoteClientHealthProfileJob job) {
            injectClientHealthProfileJob(job);
        }

        @Override
        public void handleGetLocalInboxMessagesJob(GetLocalInboxMessagesJob job) {
            injectGetLocalInboxMessagesJob(job);
        }

        @Override
        public void handleGetLocalClientsJob(GetLocalClientsJob job) {
            injectGetLocalClientsJob(job);
        }

        @Override
        public void handleGetRemoteDeepLinkInteractionJob(GetRemoteDeepLinkInteractionJob job) {
            injectDeepLinkJob(job);
        }

        @Override
        public void handleGetRemoteAlarmByIdJob(GetRemoteAlarmByIdJob job) {
            injectAlarmByIdJob(job);
        }

        @Override
        public void handleGetRemoteClientInteractionsJob(GetRemoteClientInteractionsJob job) {
            injectGetRemoteClientInteractionsJob(job);
        }

        @Override
        public void handleGetRemoteSubscribedServiceJob(GetRemoteSubscribedServiceJob job) {
            injectGetRemoteSubscribedServiceJob(job);
        }

        @Override
        public void handleGetRemoteInteractionsJob(GetRemoteInteractionsJob job) {
            injectInteractionsJob(job);
        }

        @Override
        public void handleGetLocalNourishInstanceInteractionsJob(GetLocalNourishInstanceInteractionsJob job) {
            injectGetLocalNourishInstanceInteractionsJob(job);
        }

        @Override
        public void handleSendMessageJob(SendMessageJob job) {
            injectSendMessageJob(job);
        }

        @Override
        public void handleAuthRequestJob(AuthRequestJob job) {
            injectAuthRequestJob(job);
        }

        /**
         * Creates a child subcomponent that shares this component's appComponent and this
         * instance, so activity-level bindings see the same job-scoped providers.
         */
        @Override
        public ActivityInjector createJobBinding(ActivityModule activityModule, CurrentUserProvider currentUserModule,
                MessageJobModule jobServiceModule) {
            // Null modules fail here with a NullPointerException, before any subcomponent is
            // built, rather than later when a binding is first used.
            Preconditions.checkNotNull(activityModule);
            Preconditions.checkNotNull(currentUserModule);
            Preconditions.checkNotNull(jobServiceModule);
            // A new ActivitySubcomponentImpl is built per call; nothing is cached, so two calls
            // give two independent subcomponents.
            return new ActivityComponentImpl(appComponent, jobComponentImpl, activityModule, currentUserModule,
                    jobServiceModule);
        }

        @Override
        public void handleGetRemoteClientNeedsJob(GetRemoteClientNeedsJob job) {
            injectGetRemoteClientNeedsJob(job);
        }

        @Override
        public void handleGetRemoteFeatureFlagsJob(GetRemoteFeatureFlagsJob job) {
            injectFeatureFlagsJob(job);
        }

        @Override
        public void handleGetLocalKeyWorkers(GetLocalKeyWorkers workers) {
            injectGetLocalKeyWorkers(workers);
        }

        @Override
        public void handleSaveCredentialsToDatabaseJob(SaveCredentialsToDatabaseJob job) {
            injectSaveCredentialsJob(job);
        }

        @Override
        public void handlePutRemoteSkinConditionJob(PutRemoteSkinConditionJob job) {
            injectSkinConditionJob(job);
        }

        @Override
        public void handleGetRemoteShiftAllocationsJob(GetRemoteShiftAllocationsJob job) {
            injectGetRemoteShiftAllocationsJob(job);
        }

        @Override
        public void handleGetRemoteClientDashboardsJob(GetRemoteClientDashboardsJob job) {
            injectClientDashboardsJob(job);
        }

        @Override
        public void handleGetLocalMostUsedProvidedServices(GetLocalMostUsedProvidedServices services) {
            injectGetLocalMostUsedProvidedServices(services);
        }

        @Override
        public void handleGetFileFromGenericFile(GetFileFromGenericFile file) {
            injectGenericFileJob(file);
        }

        @Override
        public void handlePostRemoteSkinConditionJob(PostRemoteSkinConditionJob job) {
            injectPostRemoteSkinConditionJob(job);
        }

        @Override
        public void handleGetLocalHandoverJob(GetLocalHandoverJob job) {
            injectGetLocalHandoverJob(job);
        }

        @Override
        public void handleGetRemotePersonPreferencesJob(GetRemotePersonPreferencesJob job) {
            injectGetRemotePersonPreferencesJob(job);
        }

        @Override
        public void handleGetRemoteInteractionCalculationJob(GetRemoteInteractionCalculationJob job) {
            injectInteractionCalculationJob(job);
        }

        @Override
        public void handleAuthLogoutJob(AuthLogoutJob job) {
            injectAuthLogoutJob(job);
        }

        @Override
        public void handleGetLocalDataAbstractJob(GetLocalDataAbstractJob job) {
            injectGetLocalDataAbstractJob(job);
        }

        @Override
        public void handleGetRemoteNourishInstanceJob(GetRemoteNourishInstanceJob job) {
            injectGetRemoteNourishInstanceJob(job);
        }

        @Override
        public void handleGetLocalRecentInteractionsJob(GetLocalRecentInteractionsJob job) {
            injectGetLocalRecentInteractionsJob(job);
        }

        @Override
        public void handleGetRemoteServicesJob(GetRemoteServicesJob job) {
            injectGetRemoteServicesJob(job);
        }

        @Override
        public void handleGetLocalClientRelationsJob(GetLocalClientRelationsJob job) {
            injectGetLocalClientRelationsJob(job);
        }

        /**
         * Remote variant of getting the last N days of interactions; its injector is separate from
         * the database one used by handleGetLastNDaysInteractions.
         */
        @Override
        public void handleGetRemoteLastNDaysInteractions(GetRemoteLastNDaysInteractions interactions) {
            injectRemoteLastNDaysJob(interactions);
        }

        @Override
        public void handleGetRemoteSkinConditionsJob(GetRemoteSkinConditionsJob job) {
            injectGetRemoteSkinConditionsJob(job);
        }

        @Override
        public void handleGetUnreadMessagesCountJob(GetUnreadMessagesCountJob job) {
            injectGetUnreadMessagesCountJob(job);
        }

        @Override
        public void handleGetRemoteOrganisationUnitActiveClientTypesAndStatusesJob(
                GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob job) {
            injectGetRemoteOrganisationUnitActiveClientTypesAndStatusesJob(job);
        }

        @Override
        public void handleGetLastSyncedTime(GetLastSyncedTime time) {
            injectGetLastSyncedTime(time);
        }

        @Override
        public void handleGetRemoteServiceJob(GetRemoteServiceJob job) {
            injectGetRemoteServiceJob(job);
        }

        @Override
        public void handleGetRemoteDataSetsJob(GetRemoteDataSetsJob job) {
            injectDataSetsJob(job);
        }

        @Override
        public void handleGetRemoteInteractionActionsJob(GetRemoteInteractionActionsJob job) {
            injectInteractionActionsJob(job);
        }

        @Override
        public void handlePostDeviceTokenJob(PostDeviceTokenJob job) {
            injectPostDeviceTokenJob(job);
        }

        @Override
        public void handleGetRemoteHandoverJob(GetRemoteHandoverJob job) {
            injectHandoverJob(job);
        }

        @Override
        public void handleGetLocalServicesCountJob(GetLocalServicesCountJob job) {
            injectGetLocalServicesCountJob(job);
        }

        @Override
        public void handleGetLocalAlarmsJob(GetLocalAlarmsJob job) {
            injectGetLocalAlarmsJob(job);
        }

        /**
         * Uses the "last N" database injector, which is distinct from the "last N days" injector.
         */
        @Override
        public void handleGetLastNInteractions(GetLastNInteractions interactions) {
            injectLastNDbJob(interactions);
        }

        @Override
        public void handleGetRemoteLibrariesJob(GetRemoteLibrariesJob job) {
            injectGetRemoteLibrariesJob(job);
        }

        @Override
        public void handleMeltaVanAuthRequestJob(MeltaVanAuthRequestJob job) {
            injectMeltaVanJob(job);
        }

        @Override
        public void handleGetRemoteCarersJob(GetRemoteCarersJob job) {
            injectCarersJob(job);
        }

        @Override
        public void handleGetRemoteOrganisationJob(GetRemoteOrganisationJob job) {
            injectGetRemoteOrganisationJob(job);
        }

        @Override
        public void handleGetLocalServiceSummariesJob(GetLocalServiceSummariesJob job) {
            injectGetLocalServiceSummariesJob(job);
        }

        @Override
        public void handleGetRemoteOrganisationUnitsJob(GetRemoteOrganisationUnitsJob job) {
            injectGetRemoteOrganisationUnitsJob(job);
        }

        @Override
        public void handleLoginJob(LoginJob job) {
            injectLoginJob(job);
        }

        @Override
        public void handleGetRemoteActiveClientTypesJob(GetRemoteActiveClientTypesJob job) {
            injectGetRemoteActiveClientTypesJob(job);
        }

        /**
         * Generic entry point for AsyncJob; only the members declared for AsyncJob are injected
         * through this path.
         */
        @Override
        public void handleAsyncJob(AsyncJob job) {
            injectAsyncJob(job);
        }

        @Override
        public void handleGetLocalProvidedServicesJob(GetLocalProvidedServicesJob job) {
            injectGetLocalProvidedServicesJob(job);
        }

        @Override
        public void handleGetRemoteClientProvidedServiceInteractionsJob(
                GetRemoteClientProvidedServiceInteractionsJob job) {
            injectGetRemoteClientProvidedServiceInteractionsJob(job);
        }

        @Override
        public void handleGetRemoteClientDataPointsJob(GetRemoteClientDataPointsJob job) {
            injectClientDataPointsJob(job);
        }

        /**
         * Fragment-level counterpart of createJobBinding, with the same sharing of appComponent
         * and this instance, and the same null checks.
         */
        @Override
        public MemberInjector createViewBinding(FragmentContext fragmentModule,
                CurrentUserProvider currentUserModule, MessageJobModule jobServiceModule) {
            // Fails fast on null modules so a fragment never receives a partly built subcomponent.
            Preconditions.checkNotNull(fragmentModule);
            Preconditions.checkNotNull(currentUserModule);
            Preconditions.checkNotNull(jobServiceModule);
            // A fresh FragmentSubcomponentImpl is built per call, so each fragment binding gets
            // its own instance scoped under this job component.
            return new JobServiceInjector(appComponent, jobComponentImpl, fragmentModule, currentUserModule,
                    jobServiceModule);
        }

        /**
         * The bindings set here were read before any initializer assigned them. Each field holds a
         * DelegateFactory from the start of the constructor, so the factories created earlier
         * capture it, and its delegate is set here once every provider it depends on exists.
         */
        private void initializeDelegatedProviders(NetworkModule module, app.di2.ApiModule cb) {
            DelegateFactory.setDelegate(pendingSyncRequestCheckerProvider, DoubleCheck.provider(PendingSyncRequestCheckerFactory.create(appComponent.syncRequestCollectionProvider, clientCollectionProvider, appComponent.alarmCollectionProvider, messageQueryProvider, syncApiProvider)));
            // Unscoped: each job builds its own query, as the message jobs run at once on several threads.
            DelegateFactory.setDelegate(messageQueryProvider, MessageQueryFactory.create(appComponent.modelContextProvider, appComponent.interactionListenerProvider));
            DelegateFactory.setDelegate(serviceUserRepositoryProvider, DoubleCheck.provider(ClientTypeQueryFactory.create(appComponent.modelContextProvider, appComponent.interactionListenerProvider)));
            DelegateFactory.setDelegate(residentRepositoryProvider, DoubleCheck.provider(PersonQueryFactory.create(appComponent.modelContextProvider, personOrganisationUnitCollectionProvider, appComponent.interactionListenerProvider)));
        }

        /**
         * Entry point for the job: it fills the given job's dependencies in place and returns
         * nothing. The caller keeps ownership of the job object.
         */
        @Override
        public void handleGetRemoteLastNInteractions(GetRemoteLastNInteractions getRemoteLastNInteractions) {
            injectRemoteLastNJob(getRemoteLastNInteractions);
        }

        private JobComponentImpl(AppComponentImpl component, NetworkModule module, app.di2.ApiModule cb) {
            this.pendingSyncRequestCheckerProvider = new DelegateFactory();
            this.messageQueryProvider = new DelegateFactory();
            this.serviceUserRepositoryProvider = new DelegateFactory();
            this.residentRepositoryProvider = new DelegateFactory();
            this.component = component;
            this.appComponent = component;
            this.appComponentImpl = component;
            this.module = module;
            this.networkModule = module;
            this.jobModule = module;
            // The four initialisers run in the constructor, so all provider fields are populated
            // before any handle call can reach injectRemoteLastNJob. Keep them in this order when
            // adding bindings, because a later group may read fields set by an earlier one.
            initializeProvidersA(module, cb);
            initializeProvidersB(module, cb);
            initializeProvidersC(module, cb);
            initializeProvidersD(module, cb);
            initializeDelegatedProviders(module, cb);
        }
    }

    /**
     * Fragment-level injector for ClientServicesFragment. Shared objects come from the app
     * component, the message repository comes from the parent job component, and the Context comes
     * from its own scoped provider.
     */
    private static final class JobServiceInjector implements MemberInjector {
        private Provider context;
        private final JobServiceInjector self = this;
        private final AppComponentImpl component;
        private final JobComponentImpl parent;

        /**
         * Builds a new presenter on each call. Singletons are read from the app component's
         * providers, while the Scheduler is created fresh every time and is never shared between
         * fragments.
         */
        private ClientServicesPresenter createClientServicesPresenter() {
            return new ClientServicesPresenter((InteractionListener) this.component.interactionListenerProvider.get(), this.parent.createPersonQuery(), (JobManager) this.component.jobManagerProvider.get(), (NetworkUtils) this.component.jobNotifierProvider.get(),
                    (NourishInstanceCollection) this.component.nourishInstanceCollectionProvider.get(), new Scheduler(), (Session) this.component.sessionProvider.get());
        }

        private void initContext(FragmentContext fragmentContext, CurrentUserProvider currentUserProvider, MessageJobModule messageJobModule) {
            // DoubleCheck wraps the factory so the Context is created on the first get() and
            // reused afterwards. Every SnackbarMaker built by this injector therefore shares one
            // Context, tied to the FragmentContext passed to the constructor.
            this.context = DoubleCheck.provider(ContextFactory.create(fragmentContext));
        }

        /**
         * Fields are set in the base-class order first: the snackbar maker from the binding base
         * class, then the fragment's own adapter and presenter. The fragment is returned so
         * callers can chain, but it is modified in place.
         */
        private ClientServicesFragment injectJobServiceMembers(ClientServicesFragment clientServicesFragment) {
            BaseBindingFragmentInjector.setSnackbarMaker(clientServicesFragment, createSnackbarMaker());
            // A new adapter per injection, so two fragments never share list state.
            ClientServicesFragmentInjector.setAdapter(clientServicesFragment, new ClientServicesAdapter());
            ClientServicesFragmentInjector.setPresenter(clientServicesFragment, createClientServicesPresenter());
            return clientServicesFragment;
        }

        private SnackbarMaker createSnackbarMaker() {
            return new SnackbarMaker((Context) this.context.get());
        }

        /**
         * Public entry from the FragmentComponent interface; all work is delegated to the private
         * member injector.
         */
        @Override
        public void injectWidget(ClientServicesFragment clientServicesFragment) {
            injectJobServiceMembers(clientServicesFragment);
        }

        private JobServiceInjector(AppComponentImpl component, JobComponentImpl parent, FragmentContext fragmentContext, CurrentUserProvider currentUserProvider, MessageJobModule messageJobModule) {
            this.component = component;
            this.parent = parent;
            // Must run in the constructor: createSnackbarMaker() reads this.context, so injecting
            // before initContext would hit a null field. The user provider and job module are
            // accepted but not used for any binding here.
            this.initContext(fragmentContext, currentUserProvider, messageJobModule);
        }
    }

    /**
     * Builds and caches every provider for one activity scope. Values wrapped in
     * DoubleCheck.provider are created once and shared within this component. Unwrapped factories
     * build a new object on every get(). The app-wide and job-level graphs are reached through
     * appComponent and activityModule.
     */
    private static final class ActivityComponentImpl implements ActivityInjector {
        private Provider imageLoader2Provider;
        private Provider picassoProvider;
        private Provider confirmDialogProvider;
        private Provider organisationUnitActiveStatesCollectionProvider;
        private Provider clientDashboardCallbacksProvider;
        private Provider dashboardDataStoreProvider;
        private Provider actionPopupMenuProvider;
        private Provider interactionComparatorProvider;
        private Provider addRelationProvider;
        private Provider parameterPresenterProvider;

        /**
         * These providers are untyped. Which type each one yields is fixed only by the cast at its
         * use site, not by the field name. Check the cast before reusing a provider elsewhere.
         */
        private Provider authServiceProvider;
        private Provider notificationsProvider;
        private Provider reminderProvider;
        private Provider datePickerProvider;
        private Provider logsPresenter;
        private Provider setupHelperJobProvider;
        private Provider needsSummaryPresenter;
        private Provider interactionDetailsPresenter;
        private Provider needsSummaryListAdapter;
        private Provider videoArchiverProvider;
        private Provider needProvider;
        private Provider clockProvider;
        private Provider jaldaTiaHelper;
        private Provider interactionDetailsPresenterProvider;
        private Provider instructionFilesProvider;
        private Provider interactionDetailsModelProvider;
        private Provider instanceViewerProvider;
        private Provider cacheProvider;
        private Provider bodyMapPresenterProvider;
        private Provider databaseProvider;
        private Provider bodyMapInteractorProvider;
        private Provider serviceFactoryProvider;
        private Provider bodyMapModelProvider;
        private Provider interactionFooterProvider;
        private Provider alarmServiceProvider;
        private Provider messageProvider;
        private Provider bodyMapHelperProvider;
        private Provider bodyMapServiceProvider;
        private Provider galleryPresenterProvider;

        /**
         * Every Context handed to adapters, helpers and views in this class comes from this
         * provider. Changing what it supplies changes the Context all of them hold.
         */
        private Provider contextProvider;
        private Provider helperProvider;
        private Provider encryptionProvider;
        private Provider deepLinkProvider;
        private Provider alarmRepositoryProvider;
        private Provider messageTypeProvider;
        private Provider incidentProvider;
        private Provider locationProvider;
        private Provider clientProfileProvider;
        private Provider messagesListProvider;
        private Provider careInfoProvider;
        private Provider photoProvider;
        private Provider careInfoPresenterProvider;
        private Provider bodyMapActivityPresenterProvider;
        private Provider clientProfileContactProvider;
        private Provider bodyMapDataProvider;
        private Provider clientProfileDataProvider;
        private Provider downloadProvider;
        private Provider clientProfileActionsProvider;
        private Provider attachmentProvider;
        private Provider interactionDetailsProvider;
        private Provider fileProvider;
        private Provider personPickerStateProvider;
        private Provider imageProvider;
        private Provider personPickerProvider;
        private Provider cropHelperProvider;
        private Provider notificationHelper;
        private Provider applicationContext;
        private Provider jobManagerProvider;
        private Provider messageSendProvider;
        private Provider dataStore;
        private Provider messageDetailsProvider;
        private Provider businessProvider;
        private Provider syncHelperProvider;
        private Provider pushAssignmentsProvider;
        private Provider permissionProvider;
        private Provider clientDashboardProvider;
        private Provider progressDialogHelperProvider;
        private Provider authProvider;
        private Provider networkProvider;
        private Provider analyticsProvider;
        private Provider connectivityProvider;
        private Provider loggerProvider;
        private Provider batteryProvider;
        private Provider errorReporterProvider;
        private Provider categoryCollectionProvider;
        private Provider sessionProvider;
        private Provider logoutProvider;
        private Provider signatureBodyProvider;
        private Provider sessionHelperProvider;
        private Provider alarmsListener;
        private Provider meltaVanPresenterProvider;
        private Provider backgroundTaskProvider;
        private Provider messageGroupLookupProvider;
        private Provider alarmCloseProvider;
        private Provider analyticsTrackerProvider;
        private Provider careUtilsProvider;
        private Provider languageProvider;
        private Provider carerAssignmentProvider;
        private Provider clockTickProvider;
        private Provider localisationProvider;
        private Provider residentsListPresenter;
        private Provider cameraProvider;
        private Provider apiCallProvider;
        private Provider dateFormatProvider;
        private Provider httpProvider;
        private Provider languagePresenterProvider;
        private Provider exportProvider;
        private Provider commServiceProvider;
        private Provider webConnectorProvider;
        private Provider emergencyInformationProvider;
        private Provider slideMenu;
        private Provider bodyMapEditProvider;
        private Provider accountProvider;

        /**
         * This reference to this instance carries no extra state. Calls through it and through
         * this behave the same.
         */
        private final ActivityComponentImpl self = this;
        private final AppComponentImpl component;
        private final JobComponentImpl parent;

        // Core activity providers.
        private Provider activityProvider;
        private Provider activityKeyStoreProvider;
        private Provider clientFilterPopupMenuProvider;
        private Provider nfcTagDialogProvider;
        private Provider certificateCheckerProvider;
        private Provider contextProvider2;

        /**
         * Application-level providers are shared with every activity graph, so the scoped objects
         * read from here are the same instances across activities.
         */
        private final AppComponentImpl appComponent;

        /**
         * This supplies activity-level objects such as the navigator, screen tracker and queries.
         * It is called again for each use, so two consumers get the same instance only if its
         * methods return one.
         */
        private final JobComponentImpl activityModule;

        /**
         * Raw Provider fields: get() returns Object, so every use site casts to the expected type.
         * A binding of the wrong type fails with ClassCastException only when that inject or
         * factory method runs, not at build time.
         */
        private Provider needSummaryDetailsPresenterProvider;
        private Provider clientProfilePresenterProvider;
        private Provider residentPresenterProvider;
        private Provider alarmsPresenterProvider;
        private Provider imageLoaderProvider;
        private Provider residentsListPresenterProvider;
        private Provider rescheduleViewModelProvider;
        private Provider messagesListsPresenterProvider;
        private Provider careInformationPresenterProvider;
        private Provider aboutMePresenterProvider;
        private Provider multiSelectorPresenterProvider;
        private Provider metricsManagerProvider;
        private Provider messageTypeProviderProvider;
        private Provider messageSendPresenterProvider;
        private Provider messageDetailsPresenterProvider;
        private Provider nfcTagHandlerProvider;
        private Provider progressOverlayProvider;
        private Provider loadingDialogProvider;
        private Provider logoutPresenterProvider;
        private Provider interactionListPresenterProvider;

        /**
         * Self-reference held alongside the providers. Nothing in the methods shown reads it.
         */
        private final ActivityComponentImpl activityComponentImpl = this;
        private Provider hasDispatchingActivityAndroidInjectorProvider;
        private Provider presenterProvider;
        private Provider adapterProvider;
        private Provider managerProvider;
        private Provider repositoryProvider;
        private Provider viewModelProvider;
        private Provider handlerProvider;
        private Provider servicesListPresenterProvider;
        private Provider nfcServicePresenterProvider;
        private Provider baseActivityProvider;
        private Provider activityServicesProvider;
        private Provider syncSourceProvider;
        private Provider syncProvider;
        private Provider navigatorProvider;
        private Provider activityPresenterProvider;
        private Provider parameterNavigatorProvider;
        private Provider parameterProvider;
        private Provider selectorProvider;
        private Provider signaturePresenterProvider;
        private Provider interactionNavigatorProvider;
        private Provider dialogProvider;
        private Provider progressProvider;
        private Provider supportingDocumentOpenerProvider;
        private Provider genericFileLoaderProvider;

        // Further providers, used by the interaction, timeline and sign-in screens.
        private Provider viewProvider;
        private Provider documentNavigatorProvider;
        private Provider attachmentNavigatorProvider;
        private Provider bulkCloseControllerProvider;
        private Provider watcherProvider;
        private Provider visibilityControllerProvider;
        private Provider interactionPresenterProvider;
        private Provider mapperProvider;
        private Provider documentProvider;
        private Provider listProvider;
        private Provider scheduleProvider;
        private Provider notificationProvider;
        private Provider imageSourceProvider;
        private Provider searchProvider;
        private Provider currentRecordsSourceProvider;
        private Provider requestProvider;
        private Provider currentRecordsProvider;
        private Provider upcomingRecordsSourceProvider;
        private Provider upcomingRecordsProvider;
        private Provider pastRecordsSourceProvider;
        private Provider pastRecordsProvider;
        private Provider listPresenterProvider;
        private Provider clientSummaryProvider;
        private Provider clientListProvider;
        private Provider servicesPresenterProvider;
        private Provider bundleProvider;
        private Provider servicesProvider;
        private Provider loadingProvider;
        private Provider keyboardProvider;
        private Provider signInPresenterProvider;
        private Provider prefillProvider;
        private Provider prefillRepositoryProvider;
        private Provider sessionRepositoryProvider;
        private Provider welcomePresenterProvider;
        private Provider servicesViewProvider;
        private Provider actionProvider;
        private Provider actionModuleProvider;
        private Provider userProvider;
        private Provider userIdProvider;
        private Provider timelineProvider;
        private Provider snackbarHelperProvider;
        private Provider snackbarMakerProvider;
        private Provider recordNavigatorProvider;
        private Provider serviceInteractionAdapterProvider;
        private Provider servicesViewPresenterProvider;
        private Provider carePlanPresenterProvider;
        private Provider clientOverviewPresenterProvider;
        private Provider notesPresenterProvider;
        private Provider chartsPresenterProvider;
        private Provider chartNavigatorProvider;
        private Provider needPresenterProvider;
        private Provider handoverPresenterProvider;
        private Provider handoverNavigatorProvider;
        private Provider fileResolverProvider;
        private Provider taskListPresenterProvider;
        private Provider formNavigatorProvider;
        private Provider taskListRepositoryProvider;
        private Provider taskDetailsPresenterProvider;
        private Provider mediaPickerHelperProvider;
        private Provider timelineOverviewPresenterProvider;
        private Provider mediaPresenterProvider;
        private Provider lifecycleProvider;
        private Provider mediaViewerProvider;
        private Provider documentsPresenterProvider;
        private Provider filesPresenterProvider;
        private Provider snoozePresenterProvider;
        private Provider filesNavigatorProvider;
        private Provider attachmentUploaderProvider;
        private Provider attachmentDialogHelperProvider;
        private Provider timelinePresenterProvider;
        private Provider instructionFileNavigatorProvider;
        private Provider instructionFileOpenerProvider;
        private Provider scannerPresenterProvider;
        private Provider personPickerAdapterProvider;
        private Provider personPickerPresenterProvider;
        private Provider activityContextProvider;
        private Provider photoDialogHelperProvider;
        private Provider fragmentManagerProvider;
        private Provider syncManagerProvider;
        private Provider serviceRepositoryProvider;
        private Provider alertDialogHelperProvider;
        private Provider permissionManagerProvider;
        private Provider interactionRepositoryProvider;
        private Provider alarmListPresenterProvider;
        private Provider alarmClosePresenterProvider;
        private Provider assignCarerPresenterProvider;
        private Provider clientServicesProvider;
        private Provider timelineRepositoryProvider;
        private Provider carePlanRepositoryProvider;

        /**
         * Supplies the job-level bindings, such as the task, upload and person providers and the
         * session handler and job scheduler, that this graph builds on.
         */
        private final JobComponentImpl jobComponent;

        /**
         * Raw Provider fields: get() returns Object, so every consumer casts to the expected type.
         * A binding of the wrong type surfaces as a ClassCastException at injection time, not at
         * compile time.
         */
        private Provider activityFactoryProvider;
        private Provider alarmCloseProvider2;
        private Provider cameraDeviceProvider;
        private Provider instructionFilesProvider2;
        private Provider authProvider2;

        /**
         * Self-reference so that code which expects a component reference can be handed this one
         * directly, with the same type as the activityComponent field in ViewInjector.
         */
        private final ActivityComponentImpl activityComponent = this;

        /**
         * Every inject method follows the same two-phase pattern. First come the
         * BaseActivityInjector members shared by all activities, in a fixed order. Then come the
         * activity's own members. Keep the base block identical across activities so that every
         * screen gets the same base wiring.
         */
        private SolbeVanActivity injectSolbeVanActivity(SolbeVanActivity solbeVanActivity) {
            ParentActivityInjector.injectSession(solbeVanActivity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(solbeVanActivity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(solbeVanActivity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(solbeVanActivity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(solbeVanActivity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(solbeVanActivity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(solbeVanActivity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(solbeVanActivity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(solbeVanActivity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(solbeVanActivity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(solbeVanActivity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(solbeVanActivity, new Scheduler());
            ParentActivityInjector.injectAnalytics(solbeVanActivity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(solbeVanActivity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(solbeVanActivity, (ServiceFactory) serviceFactoryProvider.get());
            // ViewUtils and Scheduler are constructed anew for every activity, unlike the
            // provider-backed members, so their state never crosses screens.
            // A separate snackbar maker is built for each activity through newPhotoHelper().
            // Activity-specific members are set only after the base members, so any setter that
            // touches base state sees it already populated.
            SolbeVanActivityInjector.injectAdapter(solbeVanActivity, new app.solbevan.SolbeVanAdapter((Context) contextProvider.get()));
            SolbeVanActivityInjector.injectPresenter(solbeVanActivity, new app.solbevan.SolbeVanPresenterImpl((JobManager) appComponent.jobManagerProvider.get(),
                    (EventBus) appComponent.apiClientProvider.get(), new Scheduler(), activityModule.createPersonQuery()));
            return solbeVanActivity;
        }

        /**
         * Each parameter presenter factory returns a new instance per call, sharing only the
         * app-wide interaction listener.
         */
        private DatePickerPresenter createDateParameterPresenter() {
            return new DatePickerPresenter((InteractionListener) this.component.interactionListenerProvider.get());
        }

        /**
         * Same base wiring as the other activities. The dashboard also receives the interaction
         * listener a second time through its own injector, under the name analytics. The object is
         * the same one only if that app provider is scoped.
         */
        private ClientDashboardActivity injectClientDashboardActivity(ClientDashboardActivity clientDashboardActivity) {
            ParentActivityInjector.injectSession(clientDashboardActivity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(clientDashboardActivity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(clientDashboardActivity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(clientDashboardActivity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(clientDashboardActivity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(clientDashboardActivity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(clientDashboardActivity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(clientDashboardActivity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(clientDashboardActivity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(clientDashboardActivity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(clientDashboardActivity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(clientDashboardActivity, new Scheduler());
            ParentActivityInjector.injectAnalytics(clientDashboardActivity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(clientDashboardActivity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(clientDashboardActivity, (ServiceFactory) serviceFactoryProvider.get());
            ClientDashboardActivityInjector.injectPresenter(clientDashboardActivity, messagesPresenter());
            ClientDashboardActivityInjector.injectAnalytics(clientDashboardActivity, (InteractionListener) this.component.interactionListenerProvider.get());
            return clientDashboardActivity;
        }

        /**
         * The date-time presenter also takes a notification helper built through
         * createDateTimePicker(), created per call.
         */
        private DateTimePresenter createDateTimeParameterPresenter() {
            return new DateTimePresenterImpl((InteractionListener) this.component.interactionListenerProvider.get(), createDateTimePicker());
        }

        private app.dialog.DateTimePicker createDateTimePicker() {
            return new app.dialog.DateTimePicker((Context) contextProvider.get());
        }

        /**
         * The profile screen receives four separately built section objects: presenter, about-me,
         * care information and contact details. Each one is created by its own factory method on
         * every injection.
         */
        private ClientProfileActivity injectClientProfileActivity(ClientProfileActivity clientProfileActivity) {
            ParentActivityInjector.injectSession(clientProfileActivity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(clientProfileActivity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(clientProfileActivity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(clientProfileActivity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(clientProfileActivity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(clientProfileActivity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(clientProfileActivity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(clientProfileActivity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(clientProfileActivity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(clientProfileActivity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(clientProfileActivity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(clientProfileActivity, new Scheduler());
            ParentActivityInjector.injectAnalytics(clientProfileActivity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(clientProfileActivity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(clientProfileActivity, (ServiceFactory) serviceFactoryProvider.get());
            ClientProfileActivityInjector.setPresenter(clientProfileActivity, createClientProfileActionsPresenter());
            ClientProfileActivityInjector.setAboutMe(clientProfileActivity, clientProfileAboutMe());
            ClientProfileActivityInjector.setCareInformation(clientProfileActivity, clientProfileCareInformation());
            ClientProfileActivityInjector.setContactDetails(clientProfileActivity, createClientProfileContactDetails());
            return clientProfileActivity;
        }

        private DurationPresenter createDurationParameterPresenter() {
            return new DurationPresenterImpl((InteractionListener) this.component.interactionListenerProvider.get());
        }

        /**
         * The signature activity gets its controller from this component's notificationHelper
         * provider. It gets the upload cache from the app component, so images written here are
         * visible to ParameterSignatureView, which reads the same provider.
         */
        private CreateSignatureActivity injectCreateSignatureActivity(CreateSignatureActivity createSignatureActivity) {
            ParentActivityInjector.injectSession(createSignatureActivity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(createSignatureActivity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(createSignatureActivity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(createSignatureActivity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(createSignatureActivity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(createSignatureActivity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(createSignatureActivity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(createSignatureActivity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(createSignatureActivity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(createSignatureActivity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(createSignatureActivity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(createSignatureActivity, new Scheduler());
            ParentActivityInjector.injectAnalytics(createSignatureActivity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(createSignatureActivity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(createSignatureActivity, (ServiceFactory) serviceFactoryProvider.get());
            CreateSignatureActivity_MembersInjector.injectErrorReporter(createSignatureActivity, (InteractionListener) this.component.interactionListenerProvider.get());
            CreateSignatureActivity_MembersInjector.injectFileManager(createSignatureActivity, (FileUploadCache) this.component.fileUploadCacheProvider.get());
            CreateSignatureActivity_MembersInjector.injectPresenter(createSignatureActivity, createSignaturePresenter());
            return createSignatureActivity;
        }

        /**
         * Built per call; the view injects the app-level FileUploadCache itself, so signature views
         * and the signature activities read and write one cache whenever that provider is scoped.
         */
        private ParameterSignatureView createParameterView(Context context, boolean b, uk.co.elladex.carerapp.data.model.Interaction interaction) {
            return new ParameterSignatureView(context, b, interaction);
        }

        /**
         * Variant of the signature screen: the controller is replaced by a
         * SignatureFlagOnController over the upload cache. The base wiring and the upload cache are the same as
         * in the plain signature activity.
         */
        private CreateSignatureFlagOnActivity injectCreateSignatureFlagOnActivity(CreateSignatureFlagOnActivity createSignatureFlagOnActivity) {
            ParentActivityInjector.injectSession(createSignatureFlagOnActivity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(createSignatureFlagOnActivity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(createSignatureFlagOnActivity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(createSignatureFlagOnActivity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(createSignatureFlagOnActivity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(createSignatureFlagOnActivity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(createSignatureFlagOnActivity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(createSignatureFlagOnActivity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(createSignatureFlagOnActivity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(createSignatureFlagOnActivity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(createSignatureFlagOnActivity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(createSignatureFlagOnActivity, new Scheduler());
            ParentActivityInjector.injectAnalytics(createSignatureFlagOnActivity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(createSignatureFlagOnActivity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(createSignatureFlagOnActivity, (ServiceFactory) serviceFactoryProvider.get());
            CreateSignatureFlagOnActivityInjector.injectHelper(createSignatureFlagOnActivity, new uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.SignatureFlagOnController((FileUploadCache) this.component.fileUploadCacheProvider.get()));
            CreateSignatureFlagOnActivityInjector.injectFileUploadCache(createSignatureFlagOnActivity, (FileUploadCache) this.component.fileUploadCacheProvider.get());
            return createSignatureFlagOnActivity;
        }

        /**
         * Text parameter views are created per call; each view injects its own members.
         */
        private ParameterTextView createTextParameterView(Context context, boolean forEditing) {
            return new ParameterTextView(context, forEditing);
        }

        /**
         * The deep link screen gets only one extra member, its presenter from
         * createJobSyncService(). Everything else is the shared base wiring.
         */
        private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity deepLinkActivity) {
            ParentActivityInjector.injectSession(deepLinkActivity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(deepLinkActivity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(deepLinkActivity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(deepLinkActivity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(deepLinkActivity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(deepLinkActivity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(deepLinkActivity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(deepLinkActivity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(deepLinkActivity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(deepLinkActivity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(deepLinkActivity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(deepLinkActivity, new Scheduler());
            ParentActivityInjector.injectAnalytics(deepLinkActivity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(deepLinkActivity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(deepLinkActivity, (ServiceFactory) serviceFactoryProvider.get());
            DeepLinkActivityInjector.setPresenter(deepLinkActivity, new deeplink.DeepLinkPresenter((Session) this.appComponent.sessionProvider.get(), (JobManager) this.appComponent.jobManagerProvider.get(), new Scheduler()));
            return deepLinkActivity;
        }



        /**
         * The edit profile screen receives its presenter from this component's
         * alarmRepositoryProvider. Everything else comes from the app component, and a new sync
         * manager is created per injection through createRemoteInteractionActionsFetcher().
         */
        private EditProfileActivity injectEditProfileActivity(EditProfileActivity editProfileActivity) {
            ParentActivityInjector.injectSession(editProfileActivity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(editProfileActivity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(editProfileActivity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(editProfileActivity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(editProfileActivity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(editProfileActivity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(editProfileActivity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(editProfileActivity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(editProfileActivity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(editProfileActivity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(editProfileActivity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(editProfileActivity, new Scheduler());
            ParentActivityInjector.injectAnalytics(editProfileActivity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(editProfileActivity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(editProfileActivity, (ServiceFactory) serviceFactoryProvider.get());
            EditProfileActivityInjector.setPresenter(editProfileActivity, new editprofile.EditProfilePresenter((JobManager) this.appComponent.jobManagerProvider.get(), (Session) this.appComponent.sessionProvider.get(), (ProgressIndicator) this.dataStore.get(), (UserSession) this.appComponent.userSessionPreferencesProvider.get(), new Scheduler()));
            // The user session, job manager, session and sync service set here are the same
            // app-level objects the base block has already injected, so both references point at
            // one instance whenever those providers are scoped.
            EditProfileActivityInjector.setHelper(editProfileActivity, (UserSession) this.component.userSessionPreferencesProvider.get());
            EditProfileActivityInjector.setJobManager(editProfileActivity, (JobManager) this.component.jobManagerProvider.get());
            EditProfileActivityInjector.setSettings(editProfileActivity, (Session) this.component.sessionProvider.get());
            EditProfileActivityInjector.setSessionStore(editProfileActivity, (SyncService) this.component.interactionActionsRepositoryProvider.get());
            EditProfileActivityInjector.setDataService(editProfileActivity, this.component.createRemoteInteractionActionsFetcher());
            return editProfileActivity;
        }

        /**
         * Each call builds a new picker presenter with its own new PersonPickerHelper. The helper
         * and the presenter each call personQuery() separately.
         */
        private ParameterPersonPickerPresenter createPersonPickerPresenter() {
            RelationCollection relations = new RelationCollection((ModelContext) this.appComponent.modelContextProvider.get(), (InteractionListener) this.appComponent.interactionListenerProvider.get());
            return new ParameterPersonPickerPresenter(relations,
                    (uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection) this.activityModule.nonSystemPersonCollectionProvider.get(),
                    this.activityModule.createPersonOrganisationUnitCollection(),
                    new uk.co.elladex.carerapp.ui.parameters.personpicker.PersonLabelFormatter(relations));
        }

        /**
         * Builds the dialog through its factory with the activity Context, the job queue, the
         * progress indicator and network checks. A new dialog is made for each caller, and none is
         * shared.
         */
        private ArchiveConditionDialog createArchiveConditionDialog() {
            return ArchiveConditionDialogFactory.create((Context) this.contextProvider2.get(), (JobManager) this.appComponent.jobManagerProvider.get(), (ProgressIndicator) this.dataStore.get(), (NetworkUtils) this.appComponent.jobNotifierProvider.get());
        }

        /**
         * Members are injected in two groups. The ParentActivityInjector members go first, then
         * the subclass-specific presenter. The same base sequence is repeated in every inject
         * method, so a base member added in one place must be added to all of them.
         */
        private EmergencyInformationActivity injectEmergencyInformationActivity(EmergencyInformationActivity emergencyInformationActivity) {
            ParentActivityInjector.injectSession(emergencyInformationActivity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(emergencyInformationActivity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(emergencyInformationActivity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(emergencyInformationActivity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(emergencyInformationActivity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(emergencyInformationActivity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(emergencyInformationActivity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(emergencyInformationActivity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(emergencyInformationActivity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(emergencyInformationActivity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(emergencyInformationActivity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(emergencyInformationActivity, new Scheduler());
            ParentActivityInjector.injectAnalytics(emergencyInformationActivity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(emergencyInformationActivity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(emergencyInformationActivity, (ServiceFactory) serviceFactoryProvider.get());
            // ViewUtils and Scheduler are built fresh for each activity, not taken from a
            // provider. Two activities never share these instances.
            // createBasePresenter() runs once per injection, so each activity gets its own base
            // presenter.
            // The presenter is injected last. By the time it is set, every base member the
            // activity may read in its setup is already present.
            EmergencyInformationActivityInjector.injectPresenter(emergencyInformationActivity, createEmergencyInformationPresenter());
            return emergencyInformationActivity;
        }

        /**
         * ImageUtils is constructed directly, so each picture presenter has its own instance.
         */
        private ParameterPicturePresenter createPicturePresenter() {
            return new ParameterPicturePresenter(new ImageUtils());
        }

        /**
         * The adapter gets its own new Scheduler. Its Scheduler is never the same instance as the
         * one held by the presenter that uses it.
         */
        private BodyMapListAdapter createBodyMapListAdapter() {
            return new BodyMapListAdapter((Context) this.contextProvider2.get(), new Scheduler(), (BodyLocationIndex) this.appComponent.bodyLocationIndexProvider.get());
        }

        /**
         * This follows the same base sequence as the other inject methods, then sets the gallery
         * presenter and adapter. Both come from providers and are not built here.
         */
        private GalleryActivity injectGalleryActivity2(GalleryActivity galleryActivity) {
            ParentActivityInjector.injectSession(galleryActivity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(galleryActivity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(galleryActivity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(galleryActivity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(galleryActivity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(galleryActivity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(galleryActivity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(galleryActivity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(galleryActivity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(galleryActivity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(galleryActivity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(galleryActivity, new Scheduler());
            ParentActivityInjector.injectAnalytics(galleryActivity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(galleryActivity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(galleryActivity, (ServiceFactory) serviceFactoryProvider.get());
            GalleryActivityInjector.injectPresenter(galleryActivity, (GalleryPresenter) this.galleryPresenterProvider.get());
            // The adapter is cast from deepLinkProvider. That provider must yield a GalleryAdapter
            // or this line throws.
            GalleryActivityInjector.injectAdapter(galleryActivity, (GalleryAdapter) this.deepLinkProvider.get());
            return galleryActivity;
        }

        /**
         * The skin presenter reads body locations and formats values through app-wide providers.
         * Its skin condition repository comes from the activity module.
         */
        private SkinInstancePresenterImpl createSkinPresenter() {
            return new SkinInstancePresenterImpl((BodyLocationIndex) this.appComponent.bodyLocationIndexProvider.get(), (ParameterValueFormatter) this.appComponent.parameterValueFormatterProvider.get(), this.activityModule.createWriterFactory(), (InteractionListener) this.appComponent.interactionListenerProvider.get());
        }

        /**
         * The list presenter receives a newly built list adapter from
         * createBodyMapListAdapter(), so the adapter is never shared between presenters. Its
         * Scheduler is also new and separate from the adapter's.
         */
        private BodyMapListPresenterImpl createBodyMapListPresenter() {
            return new BodyMapListPresenterImpl((InteractionListener) this.appComponent.interactionListenerProvider.get(), createBodyMapListAdapter(), this.activityModule.createPersonQuery(), (JobManager) this.appComponent.jobManagerProvider.get(), (NetworkUtils) this.appComponent.jobNotifierProvider.get(), new Scheduler(), (SkinConditionQuery) this.appComponent.skinConditionQueryProvider.get());
        }

        /**
         * Two presenters are set here. The primary one is built for each injection. The secondary
         * one comes from authServiceProvider, so whether it is shared depends on that provider.
         */
        private HandoverActivity injectHandoverActivity(HandoverActivity handoverActivity) {
            ParentActivityInjector.injectSession(handoverActivity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(handoverActivity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(handoverActivity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(handoverActivity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(handoverActivity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(handoverActivity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(handoverActivity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(handoverActivity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(handoverActivity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(handoverActivity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(handoverActivity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(handoverActivity, new Scheduler());
            ParentActivityInjector.injectAnalytics(handoverActivity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(handoverActivity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(handoverActivity, (ServiceFactory) serviceFactoryProvider.get());
            HandoverActivityInjector.setPrimaryPresenter(handoverActivity, new handovermvp.HandoverPresenter((JobManager) appComponent.jobManagerProvider.get(),
                    (EventBus) appComponent.apiClientProvider.get(), new Scheduler(), (Session) appComponent.sessionProvider.get(),
                    new app.popupmenu.OptionsPopupMenu((Context) contextProvider.get())));
            HandoverActivityInjector.setSecondaryPresenter(handoverActivity, new handovermvp.HandoverAdapter((Context) contextProvider.get(),
                    (app.forms.ClientDashboardCallbacks) clientDashboardCallbacksProvider.get(),
                    new sorting.InteractionComparator((Session) appComponent.sessionProvider.get()),
                    (HealthProfileQuery) appComponent.healthProfileQueryProvider.get()));
            return handoverActivity;
        }


        /**
         * A new archive dialog is created for each presenter through
         * createArchiveConditionDialog(). Each presenter owns its own dialog.
         */
        private ArchivedConditionPresenter createArchivedConditionPresenter() {
            return new ArchivedConditionPresenter((InteractionListener) this.appComponent.interactionListenerProvider.get(), createArchiveConditionDialog(), (Session) this.appComponent.sessionProvider.get(), (BodyLocationIndex) this.appComponent.bodyLocationIndexProvider.get(), (SkinConditionQuery) this.appComponent.skinConditionQueryProvider.get());
        }

        /**
         * After the base members, the timeline-level members are injected: UserSession and
         * FeatureFlags. The instance-viewer members follow them. FeatureFlags is set twice on this
         * activity, once per injector, from the same provider.
         */
        private InstanceTimelineActivity injectInstanceTimelineActivity(InstanceTimelineActivity instanceTimelineActivity) {
            ParentActivityInjector.injectSession(instanceTimelineActivity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(instanceTimelineActivity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(instanceTimelineActivity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(instanceTimelineActivity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(instanceTimelineActivity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(instanceTimelineActivity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(instanceTimelineActivity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(instanceTimelineActivity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(instanceTimelineActivity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(instanceTimelineActivity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(instanceTimelineActivity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(instanceTimelineActivity, new Scheduler());
            ParentActivityInjector.injectAnalytics(instanceTimelineActivity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(instanceTimelineActivity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(instanceTimelineActivity, (ServiceFactory) serviceFactoryProvider.get());
            TimelineActivityBinder.injectPresenter(instanceTimelineActivity, (UserSession) this.appComponent.userSessionPreferencesProvider.get());
            TimelineActivityBinder.injectFeatures(instanceTimelineActivity, (FeatureFlags) this.appComponent.featureFlagsProvider.get());
            // Three collaborators are built fresh for this activity: the instance presenter, the
            // timeline list and the live data. The data-points updater is taken from the job
            // component instead.
            InstanceTimelineActivityInjector.setInstancePresenter(instanceTimelineActivity, createInstanceViewerPresenter());
            InstanceTimelineActivityInjector.setTimelinePresenter(instanceTimelineActivity, createInstanceViewerView());
            // The live data object is passed as the interactions source. It has its own new
            // Scheduler and reads through the job component's sync manager.
            InstanceTimelineActivityInjector.setInstanceLoader(instanceTimelineActivity, createInteractionsLiveData());
            InstanceTimelineActivityInjector.setInstanceRepository(instanceTimelineActivity,
                    (uk.co.elladex.carerapp.business.job.db.ClientDataPointsUpdater) this.activityModule.clientDataPointsUpdaterProvider.get());
            return instanceTimelineActivity;
        }

        /**
         * The PIN presenter queues work through the JobManager and navigates through the activity
         * navigator. It is built for each caller.
         */
        private PinPresenter createPinPresenter() {
            return new PinPresenter((JobManager) this.appComponent.jobManagerProvider.get(), (Session) this.appComponent.sessionProvider.get(), (FeatureFlags) this.appComponent.featureFlagsProvider.get(), this.activityModule.createPersonQuery());
        }

        /**
         * The edit presenter combines event bus, job queue, progress indicator and network checks.
         * All of them except the navigator come from the app-wide providers or dataStore.
         */
        private BodyMapEditPresenterImpl createBodyMapEditPresenter() {
            return new BodyMapEditPresenterImpl((InteractionListener) this.appComponent.interactionListenerProvider.get(), this.activityModule.createPersonQuery(), (EventBus) this.appComponent.apiClientProvider.get(), (JobManager) this.appComponent.jobManagerProvider.get(), (ProgressIndicator) this.dataStore.get(), (NetworkUtils) this.appComponent.jobNotifierProvider.get(), (BodyLocationIndex) this.appComponent.bodyLocationIndexProvider.get(), (SkinConditionQuery) this.appComponent.skinConditionQueryProvider.get());
        }

        /**
         * The instruction-files presenter and both adapters come from providers, not from factory
         * methods. A provider that returns the wrong type fails at these casts.
         */
        private InstructionFilesListActivity injectInstructionFilesListActivity(InstructionFilesListActivity instructionFilesListActivity) {
            ParentActivityInjector.injectSession(instructionFilesListActivity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(instructionFilesListActivity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(instructionFilesListActivity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(instructionFilesListActivity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(instructionFilesListActivity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(instructionFilesListActivity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(instructionFilesListActivity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(instructionFilesListActivity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(instructionFilesListActivity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(instructionFilesListActivity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(instructionFilesListActivity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(instructionFilesListActivity, new Scheduler());
            ParentActivityInjector.injectAnalytics(instructionFilesListActivity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(instructionFilesListActivity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(instructionFilesListActivity, (ServiceFactory) serviceFactoryProvider.get());
            InstructionFilesActivityInjector.injectPresenter(instructionFilesListActivity, (InstructionFilesPresenter) this.clientProfileContactProvider.get());
            // Request headers come from the app component. They are injected alongside the
            // presenter so the activity can attach them to its file requests.
            InstructionFilesActivityInjector.injectToolbarHelper(instructionFilesListActivity, (RequestHeaders) this.appComponent.requestHeadersProvider.get());
            InstructionFilesActivityInjector.injectSupportingAdapter(instructionFilesListActivity, (InstructionFilesListAdapter) this.clientProfileDataProvider.get());
            InstructionFilesActivityInjector.injectNeedsAdapter(instructionFilesListActivity, (InstructionNeedsFilesListAdapter) this.clientProfileActionsProvider.get());
            return instructionFilesListActivity;
        }

        private uk.co.elladex.carerapp.ui.instanceviewer.InstanceViewerPresenter2 createInstanceViewerPresenter() {
            return new uk.co.elladex.carerapp.ui.instanceviewer.InstanceViewerPresenter2((JobManager) this.appComponent.jobManagerProvider.get(),
                    (EventBus) this.appComponent.apiClientProvider.get(), new Scheduler(),
                    (InteractionListener) this.appComponent.interactionListenerProvider.get(), this.activityModule.createPersonQuery(),
                    (NourishInstanceCollection) this.appComponent.nourishInstanceCollectionProvider.get(),
                    (Session) this.appComponent.sessionProvider.get(), (app.popupmenu.BooleanPopupMenu) interactionNavigatorProvider.get(),
                    (PermissionUtils) this.appComponent.permissionUtilsProvider.get(), this.activityModule.interactionCollection(),
                    (FeatureFlags) this.appComponent.featureFlagsProvider.get());
        }

        private app.timeline.InstanceViewerView createInstanceViewerView() {
            return new app.timeline.InstanceViewerView((Context) contextProvider.get(), this.activityModule.interactionCollection(),
                    new Scheduler(), (InteractionListener) this.appComponent.interactionListenerProvider.get(),
                    (BodyLocationIndex) this.appComponent.bodyLocationIndexProvider.get(),
                    (ParameterValueFormatter) this.appComponent.parameterValueFormatterProvider.get());
        }

        /**
         * A new InteractionsLiveData is made on each call with its own Scheduler. Callers do not
         * share observed state through it.
         */
        private InteractionsLiveData createInteractionsLiveData() {
            return new InteractionsLiveData((InteractionListener) this.appComponent.interactionListenerProvider.get(), (Session) this.appComponent.sessionProvider.get(), (app.session.di.ApiSyncer) this.activityModule.localDataManagerProvider.get(), (OrganisationUnitsApi) this.activityModule.organisationUnitsApiProvider.get(), (AppDependencies) this.appComponent.appDependenciesProvider.get(), new Scheduler());
        }

        /**
         * The colour presenter receives a renderer built by createBodyMapRenderer() for each call.
         */
        private BodyMapColorPresenter createBodyMapColorPresenter() {
            return new BodyMapColorPresenter((InteractionListener) this.appComponent.interactionListenerProvider.get(), uk.co.elladex.carerapp.ui.bodymap.LocationPickerDialogFactory.create((Context) contextProvider.get()), (BodyLocationIndex) this.appComponent.bodyLocationIndexProvider.get());
        }

        /**
         * The details activity gets three provider-backed presenters. Its form adapter and header
         * are built for each injection. FeatureFlags is injected twice here too: once as a base
         * member and once for the details screen.
         */
        private InteractionDetailsActivity injectInteractionDetailsActivity(InteractionDetailsActivity interactionDetailsActivity) {
            ParentActivityInjector.injectSession(interactionDetailsActivity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(interactionDetailsActivity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(interactionDetailsActivity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(interactionDetailsActivity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(interactionDetailsActivity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(interactionDetailsActivity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(interactionDetailsActivity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(interactionDetailsActivity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(interactionDetailsActivity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(interactionDetailsActivity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(interactionDetailsActivity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(interactionDetailsActivity, new Scheduler());
            ParentActivityInjector.injectAnalytics(interactionDetailsActivity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(interactionDetailsActivity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(interactionDetailsActivity, (ServiceFactory) serviceFactoryProvider.get());
            InteractionDetailsActivityInjector.injectPresenter(interactionDetailsActivity, (InteractionDetailsPresenter) this.interactionDetailsPresenterProvider.get());
            InteractionDetailsActivityInjector.injectFooter(interactionDetailsActivity, (InteractionFooter) this.interactionFooterProvider.get());
            // The form controller and dialogs are created here, so every details activity has its own.
            InteractionDetailsActivityInjector.injectFormController(interactionDetailsActivity, (uk.co.elladex.carerapp.ui.interactiondetails.InteractionPresenterImpl) this.interactionPresenterProvider.get());
            InteractionDetailsActivityInjector.injectConfirmDialog(interactionDetailsActivity, ChangeConfirmationDialogFactory.create((Context) this.contextProvider.get()));
            InteractionDetailsActivityInjector.injectDeleteDialog(interactionDetailsActivity, uk.co.elladex.carerapp.ui.interactiondetails.DeleteChangesDialogFactory.create((Context) this.contextProvider.get(), (InteractionListener) this.appComponent.interactionListenerProvider.get()));
            InteractionDetailsActivityInjector.injectHelper(interactionDetailsActivity, (ServiceCategoryResolver) this.appComponent.modelHelperProvider.get());
            InteractionDetailsActivityInjector.injectSettings(interactionDetailsActivity, (FeatureFlags) this.appComponent.featureFlagsProvider.get());
            return interactionDetailsActivity;
        }

        /**
         * The file sync helper gets a new downloader from createFileDownloader() and its own
         * Scheduler. Its progress indicator comes from dataStore, which is the same provider used
         * by the archive dialog and the edit presenter.
         */
        /**
         * A new callbacks object on every call, over the activity's dashboard data store.
         */
        private static String versionName(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private app.forms.ClientDashboardCallbacks collectionHelper() {
            return app.forms.ProfileFlagsControllerFactory.newInstance((ClientDataPointsQuery) appComponent.clientDataPointsQueryProvider.get(), (app.forms.DashboardDataStore) dashboardDataStoreProvider.get());
        }

        private uk.co.elladex.carerapp.ui.parameters.multisearch.ParameterMultiSearchPresenter newMultiSearchPresenter() {
            return new uk.co.elladex.carerapp.ui.parameters.multisearch.ParameterMultiSearchPresenter(activityModule.createWriterFactory(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        private uk.co.elladex.carerapp.ui.view.parameterviews.MultipleChoicesPresenterImpl createMultipleChoicesArrayPresenter() {
            return new uk.co.elladex.carerapp.ui.view.parameterviews.MultipleChoicesPresenterImpl(new app.ui.ParameterChoiceAdapter((Context) contextProvider.get()));
        }

        private uk.co.elladex.carerapp.ui.view.parameterviews.SingleChoicePresenterImpl createMultipleChoicesInlinePresenter() {
            return new uk.co.elladex.carerapp.ui.view.parameterviews.SingleChoicePresenterImpl((ParameterChoices) appComponent.parameterChoicesProvider.get());
        }

        private uk.co.elladex.carerapp.ui.interactionlist.InteractionListAdapter newInteractionListPresenter() {
            return new uk.co.elladex.carerapp.ui.interactionlist.InteractionListAdapter((Context) contextProvider.get(), activityModule.interactionCollection(), new Scheduler(),
                    (InteractionListener) appComponent.interactionListenerProvider.get(), (FeatureFlags) appComponent.featureFlagsProvider.get());
        }

        private uk.co.elladex.carerapp.ui.targets.fluid.FluidPresenter createFluidPresenter() {
            return new uk.co.elladex.carerapp.ui.targets.fluid.FluidPresenter((EventBus) appComponent.apiClientProvider.get(), (Gson) appComponent.gsonProvider.get(),
                    (JobManager) appComponent.jobManagerProvider.get(), new Scheduler(), (TargetQuery) appComponent.targetQueryProvider.get());
        }

        private ReportFetcher createReportFetcher() {
            return new ReportFetcher(this.activityModule.createNetworkSource(), (app.forms.SupportingDocumentOpener) supportingDocumentOpenerProvider.get(), (JobManager) this.appComponent.jobManagerProvider.get(), (ProgressIndicator) this.dataStore.get(), (NetworkUtils) this.appComponent.jobNotifierProvider.get(), new Scheduler(), (Session) this.appComponent.sessionProvider.get(), (OrganisationTerms) this.appComponent.syncTaskProvider.get());
        }

        /**
         * Each call constructs a new ChangePasswordPresenter with its own Scheduler. The other
         * collaborators are taken from providers.
         */
        private ChangePasswordPresenter createChangePasswordPresenter() {
            return new ChangePasswordPresenter((JobManager) this.appComponent.jobManagerProvider.get(), (Session) this.appComponent.sessionProvider.get(), (ProgressIndicator) this.dataStore.get(), (UserSession) this.appComponent.userSessionPreferencesProvider.get(), new Scheduler());
        }

        /**
         * Injects in three layers: base activity members, then the timeline members, then the
         * interaction-list members. This order is the type chain the activity inherits through, so
         * a subclass value is written last and is the one left in place if two layers target the
         * same field.
         */
        private InteractionListActivity injectInteractionListActivity(InteractionListActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            // A new ViewUtils is created for every injection, so two activities never share one
            // through this path.
            // Same for Scheduler: each activity, and each presenter built below, gets its own
            // Scheduler instance.
            // photoHelper() is called again for each activity injected rather than read from a
            // field here.
            // The timeline layer takes its own FeatureFlags from the same provider as the base
            // layer. Both reads go through get(), so they share an instance only if that provider
            // returns one.
            TimelineActivityBinder.injectPresenter(activity, (app.session.UserSession) appComponent.userSessionPreferencesProvider.get());
            TimelineActivityBinder.injectFeatures(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            // The adapter and the live data are built on every call.
            // Reinjecting the same activity replaces its adapter and presenter.
            InteractionListActivityInjector.injectInteractionDetailsIntent(activity, new uk.co.elladex.carerapp.ui.interactionlist.InteractionListAdapter(
                    (Context) contextProvider.get(), activityModule.interactionCollection(), new Scheduler(), (InteractionListener) appComponent.interactionListenerProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get()));
            InteractionListActivityInjector.injectInteractionListPresenter(activity,
                    (InteractionListPresenter) interactionListPresenterProvider.get());
            InteractionListActivityInjector.injectInteractionSearchHelper(activity, createInteractionsLiveData());
            InteractionListActivityInjector.injectJobDatabase(activity,
                    (uk.co.elladex.carerapp.business.job.db.ClientDataPointsUpdater) activityModule.clientDataPointsUpdaterProvider.get());
            // Returns the same activity it was given, already populated, so callers can inject and
            // use it in one expression.
            return activity;
        }

        /**
         * Built directly with constructor arguments rather than through
         * rescheduleViewModelProvider. Each call returns a new presenter with its own Scheduler.
         */
        private ReschedulePresenter reschedulePresenter() {
            return new ReschedulePresenter((EventBus) appComponent.apiClientProvider.get(), (Gson) appComponent.gsonProvider.get(), (JobManager) appComponent.jobManagerProvider.get(), new Scheduler(),
                    (uk.co.elladex.carerapp.data.model.collection.TargetQuery) appComponent.targetQueryProvider.get(), activityModule.createInteractionFactory());
        }


        /**
         * Base members first, then the logout-specific presenter, image loader and auth manager.
         * Logout reaches the auth manager only through appComponent, so it is shared with whatever
         * else uses that binding.
         */
        private LogoutActivity injectLogoutActivity(LogoutActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            LogoutActivityInjector.injectRepository(activity, (LogoutPresenter) logoutPresenterProvider.get());
            LogoutActivityInjector.injectNavigator(activity, (imaging.ImageLoader2) imageLoaderProvider.get());
            // The one activity here that receives MsAuthManager.
            LogoutActivityInjector.injectLogoutHelper(activity, (MsAuthManager) appComponent.msAuthManagerProvider.get());
            return activity;
        }

        /**
         * The adapter gets the activity-level Context and a collectionHelper() obtained for this
         * call, plus the application-wide resident query.
         */
        private ResidentAlarmsListAdapter residentAlarmsListAdapter() {
            return new ResidentAlarmsListAdapter((Context) contextProvider.get(),
                    (HealthProfileQuery) appComponent.healthProfileQueryProvider.get(), collectionHelper());
        }


        /**
         * Base members, then the message-details presenter and image loader. The image loader
         * comes from the same field used by LogoutActivity.
         */
        private MessageDetailsActivity injectMessageDetailsActivity(MessageDetailsActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.MessageDetailsActivityInjector.injectRepository(activity, (app.presenter.MessageDetailPresenter) messageDetailsPresenterProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.MessageDetailsActivityInjector.injectNavigator(activity, (imaging.ImageLoader2) imageLoader2Provider.get());
            return activity;
        }

        /**
         * The presenter is built by constructor with five dependencies in a fixed order:
         * interaction listener, person query, client-type query, feature flags, session. Reordering
         * same-typed arguments would still compile only if the types line up, so keep this order
         * matched to the constructor.
         */
        private uk.co.elladex.carerapp.ui.resident.ResidentPresenterImpl residentPresenter() {
            return new uk.co.elladex.carerapp.ui.resident.ResidentPresenterImpl((app.analytics.InteractionListener) appComponent.interactionListenerProvider.get(), activityModule.createPersonQuery(), activityModule.createClientTypeQuery(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(), (Session) appComponent.sessionProvider.get());
        }

        /**
         * The link helper sees the activity Context plus the app's service category resolver.
         * collectionHelper() is obtained again for each helper.
         */
        private clientdashboard.careplan.ClientDashboardAdapter deepLinkHelper() {
            return new clientdashboard.careplan.ClientDashboardAdapter((Context) contextProvider.get(), collectionHelper(), (uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver) appComponent.modelHelperProvider.get());
        }

        /**
         * Base members plus only the send presenter. No image loader or message-type provider is
         * given to this activity.
         */
        private MessageSendActivity injectMessageSendActivity(MessageSendActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            MessageSendActivityInjector.injectRepository(activity, (ComposeMessagePresenter) messageSendPresenterProvider.get());
            return activity;
        }

        /**
         * Created through the factory with no constructor arguments, then given its dependencies
         * by member injection. Fields set that way are still null inside the constructor.
         */
        private uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionPresenterImpl residentSectionDropdownPresenter() {
            return injectResidentSectionDropdownPresenter(uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionPresenterFactory.create());
        }

        private uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionPresenterImpl injectResidentSectionDropdownPresenter(uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionPresenterImpl instance) {
            uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionPresenterMembersInjector.injectFeatureToggles(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
            return instance;
        }

        /**
         * MessagesPresenter pulls a fresh deepLinkHelper(), collectionHelper(), Scheduler and
         * instructionFilesPresenter() on every call, so two presenters never share these through
         * this method. Argument order has to match the constructor exactly.
         */
        private clientdashboard.careplan.CarePlanPresenterImpl messagesPresenter() {
            return new clientdashboard.careplan.CarePlanPresenterImpl(activityModule.createPersonQuery(), deepLinkHelper(), collectionHelper(), (JobManager) appComponent.jobManagerProvider.get(), new Scheduler(), createReportFetcher(), (app.analytics.InteractionListener) appComponent.interactionListenerProvider.get(),
                    (uk.co.elladex.carerapp.data.model.collection.NeedQuery) appComponent.needQueryProvider.get(), (FeatureFlags) appComponent.featureFlagsProvider.get(),
                    (app.session.SessionState) appComponent.sessionStateProvider.get(), (uk.co.elladex.carerapp.OrganisationTerms) appComponent.syncTaskProvider.get());
        }

        /**
         * Base members, then the lists presenter and the message type provider. The message type
         * provider is the only dependency of its kind injected here.
         */
        private MessagesListsActivity injectMessagesListsActivity(MessagesListsActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.MessagesListsActivityInjector.injectRepository(activity, (app.presenter.RemoteMessagesPresenter) messagesListsPresenterProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.MessagesListsActivityInjector.injectPresenterHelper(activity, (app.ui.TabPagerAdapter) messageTypeProviderProvider.get());
            return activity;
        }

        /**
         * Same pattern as the dropdown presenter: no-argument factory instance, then member
         * injection. Nothing injected is visible during construction.
         */
        private uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorPresenter residentSectionSelectorPresenter() {
            return injectResidentSectionSelectorPresenter(uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorPresenterFactory.newInstance());
        }

        private uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorPresenterImpl injectResidentSectionSelectorPresenter(uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorPresenterImpl instance) {
            uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorPresenterImpl_MembersInjector.injectAnalytics(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
            uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorPresenterImpl_MembersInjector.injectPermissions(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
            uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorPresenterImpl_MembersInjector.injectConfiguration(instance, (UserSession) appComponent.userSessionPreferencesProvider.get());
            return instance;
        }

        /**
         * The view gets the activity Context and a new About Me presenter, so every view built
         * here has its own presenter.
         */
        private ClientProfileAboutMe clientProfileAboutMe() {
            return new ClientProfileAboutMe((Context) contextProvider.get(), clientProfileAboutMePresenter());
        }

        /**
         * Base members, then the selector presenter and the application-wide parameter repository.
         */
        private MultiSelectorActivity injectMultiSelectorActivity(MultiSelectorActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            MultiSelectorActivityInjector.injectPresenter(activity, (MultiSelectorPresenter) multiSelectorPresenterProvider.get());
            MultiSelectorActivityInjector.injectFormatter(activity, (ParameterValueFormatter) appComponent.parameterValueFormatterProvider.get());
            return activity;
        }

        /**
         * Unlike the alarms adapter, this one also takes the event bus and a new Scheduler.
         */
        private ResidentsListAdapter residentsListAdapter() {
            return new ResidentsListAdapter((Context) contextProvider.get(), (EventBus) appComponent.apiClientProvider.get(),
                    (HealthProfileQuery) appComponent.healthProfileQueryProvider.get(), new Scheduler(),
                    (app.forms.ClientDashboardCallbacks) clientDashboardCallbacksProvider.get());
        }

        /**
         * A new presenter per call, built from interaction listener, feature flags and session.
         */
        private uk.co.elladex.carerapp.ui.clientprofile.ClientProfileAboutMePresenter clientProfileAboutMePresenter() {
            return new uk.co.elladex.carerapp.ui.clientprofile.ClientProfileAboutMePresenter((app.analytics.InteractionListener) appComponent.interactionListenerProvider.get(), (FeatureFlags) appComponent.featureFlagsProvider.get(),
                    (Session) appComponent.sessionProvider.get());
        }

        /**
         * Base members plus only the need summary presenter.
         */
        private NeedSummaryDetailsActivity injectNeedSummaryDetailsActivity(NeedSummaryDetailsActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            uk.co.elladex.carerapp.ui.need.NeedSummaryDetailsActivityInjector.setPresenter(activity, new uk.co.elladex.carerapp.ui.need.NeedSummaryDetailsPresenter(
                    (InteractionListener) appComponent.interactionListenerProvider.get(), new watchers.Database((Context) contextProvider.get()),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(), (NeedQuery) appComponent.needQueryProvider.get()));
            return activity;
        }


        /**
         * The view gets the activity Context, a new care-information presenter, and a status label
         * mapper keyed by the label's string resource name (client_state_admitted), resolved by
         * that name as StatusLabelSource resolves its keys; the app-wide one is keyed by state.
         */
        private ClientProfileCareInformation clientProfileCareInformation() {
            Context context = (Context) contextProvider.get();
            return new ClientProfileCareInformation(context, createClientProfileCareInformationPresenter(), new app.forms.StatusLabelSource((Session) appComponent.sessionProvider.get(), context) {
                @Override
                public String getLabel(String key) {
                    return context.getString(context.getResources().getIdentifier(key, "string", context.getPackageName()));
                }
            });
        }

        /**
         * Fills the ParentActivity members first and then the two needs-summary members. The base
         * block is identical in every inject method here, so a new ParentActivity dependency has
         * to be added to all of them.
         */
        private NeedsSummaryListActivity injectNeedsSummaryListActivity(NeedsSummaryListActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            // ViewUtils and Scheduler are created with new on every injection, so no two
            // activities share an instance.
            // The presenter and adapter come from their own providers, and any scoping depends on
            // how those providers were built.
            NeedsSummaryListActivityInjector.setPresenter(activity, (NeedsSummaryListPresenter) needsSummaryPresenter.get());
            NeedsSummaryListActivityInjector.setAdapter(activity, (NeedsSummaryListAdapter) needsSummaryListAdapter.get());
            return activity;
        }


        private ClientProfileCareInformationPresenter createClientProfileCareInformationPresenter() {
            return new ClientProfileCareInformationPresenter(
                    (Session) appComponent.sessionProvider.get(),
                    (HealthProfileQuery) appComponent.healthProfileQueryProvider.get(),
                    (JobManager) appComponent.jobManagerProvider.get(),
                    (OrganisationTerms) appComponent.syncTaskProvider.get()
            );
        }

        /**
         * This activity receives the ParentActivity members, then the residents-list members, then
         * its own NFC presenter. That order matches its injectors from base to subclass.
         */
        private NfcClientListActivity injectNfcClientListActivity(NfcClientListActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());

            // The sync manager and the adapter are created on each call, while the remaining
            // residents-list members come from providers.
            ResidentsListActivityInjector.setBusinessService(activity, appComponent.createRemoteInteractionActionsFetcher());
            ResidentsListActivityInjector.setAdapter(activity, residentsListAdapter());
            ResidentsListActivityInjector.setPresenter(activity, (ResidentsListPresenter) residentsListPresenter.get());
            ResidentsListActivityInjector.setSlideMenu(activity, (SlideMenu) slideMenu.get());
            // Sync service, interaction listener and session are injected again through the
            // residents-list injector, separately from the base block above. Removing either call
            // leaves the matching member unset for that injector.
            ResidentsListActivityInjector.setStartupChecker(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ResidentsListActivityInjector.setAnalytics(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ResidentsListActivityInjector.setUserPreferences(activity, (UserSession) appComponent.userSessionPreferencesProvider.get());
            ResidentsListActivityInjector.setSyncService(activity, (SyncScheduler) appComponent.syncSchedulerProvider.get());

            NfcClientListActivityInjector.injectRepository(activity, new app.presenter.NfcTagPresenter(
                    (JobManager) appComponent.jobManagerProvider.get(), (EventBus) appComponent.apiClientProvider.get(),
                    new Scheduler(), (InteractionListener) appComponent.interactionListenerProvider.get(),
                    (Session) appComponent.sessionProvider.get(), (residents.ConfirmDialog) confirmDialogProvider.get(),
                    (app.popupmenu.ClientFilterPopupMenu) clientFilterPopupMenuProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(), (app.dialog.NfcTagDialog) nfcTagDialogProvider.get(),
                    (ChatLauncher) appComponent.chatLauncherProvider.get(), (app.forms.StatusLabelSource) appComponent.appStateProvider.get()));
            ResidentsListActivityInjector.setSession(activity, (Session) appComponent.sessionProvider.get());
            return activity;
        }

        /**
         * The returned dialog is built from whatever context contextProvider2 supplies at the time
         * of the call.
         */
        private ChangeConfirmationDialog createChangeConfirmationDialog() {
            return ChangeConfirmationDialogFactory.create((Context) contextProvider2.get());
        }

        /**
         * The contact-details presenter is created directly with no dependencies, so a new
         * instance backs each view.
         */
        private ClientProfileContactDetails createClientProfileContactDetails() {
            return new ClientProfileContactDetails(
                    (Context) contextProvider2.get(),
                    new ClientProfileContactDetailsPresenter()
            );
        }

        /**
         * Fills the ParentActivity members, then the services-list presenter, then the NFC
         * provided-service presenter.
         */
        private NfcProvidedServiceListActivity injectNfcProvidedServiceListActivity(NfcProvidedServiceListActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());

            NfcProvidedServiceListActivityInjector.injectRepository(activity, (NfcProvidedServiceListPresenter) nfcServicePresenterProvider.get());
            return activity;
        }

        /**
         * This method gives each caller a new adapter with its own Scheduler. The body-location
         * index and the formatter come from application providers.
         */
        private SkinInstanceAdapter createSkinInstanceAdapter() {
            return new SkinInstanceAdapter(
                    (Context) contextProvider2.get(),
                    new Scheduler(),
                    (BodyLocationIndex) appComponent.bodyLocationIndexProvider.get(),
                    (ParameterValueFormatter) appComponent.parameterValueFormatterProvider.get()
            );
        }

        /**
         * The instruction-files presenter is created per call and passed alongside the shared
         * session and query objects.
         */
        private ClientProfileHeaderPresenterImpl createClientProfileHeaderPresenter() {
            return new ClientProfileHeaderPresenterImpl(
                    (InteractionListener) appComponent.interactionListenerProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(),
                    (HealthProfileQuery) appComponent.healthProfileQueryProvider.get(),
                    createReportFetcher(),
                    (Session) appComponent.sessionProvider.get()
            );
        }

        /**
         * After the base members, this injects the person-picker selection manager from a provider
         * and a helper built new on each call.
         */
        private ParameterPersonPickerSelectorActivity injectParameterPersonPickerSelectorActivity(ParameterPersonPickerSelectorActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());

            ParameterPersonPickerSelectorActivityMembersInjector.setSelectionManager(activity,
                    (ParameterPersonPickerSelectionManager) personPickerProvider.get());
            ParameterPersonPickerSelectorActivityMembersInjector.setHelper(activity,
                    new uk.co.elladex.carerapp.ui.parameters.personpicker.PersonLabelFormatter(activityModule.createClientRelationQuery()));
            return activity;
        }

        /**
         * The argument order must match the SkinInstanceViewerPresenter constructor. Several
         * arguments share no types that would catch a swap, for example the two repositories.
         */
        private SkinInstanceViewerPresenter createInstanceViewerSkinPresenter() {
            return new SkinInstanceViewerPresenter(
                    (InteractionListener) appComponent.interactionListenerProvider.get(),
                    createSkinInstanceAdapter(),
                    activityModule.createPersonQuery(),
                    activityModule.createClientTypeQuery(),
                    (EventBus) appComponent.apiClientProvider.get(),
                    (JobManager) appComponent.jobManagerProvider.get(),
                    (NetworkUtils) appComponent.jobNotifierProvider.get(),
                    new Scheduler(),
                    (Session) appComponent.sessionProvider.get(),
                    (NourishInstanceCollection) appComponent.nourishInstanceCollectionProvider.get(),
                    (BodyLocationIndex) appComponent.bodyLocationIndexProvider.get(),
                    (ParameterValueFormatter) appComponent.parameterValueFormatterProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get()
            );
        }

        /**
         * This presenter gets its own person query instance from the activity module.
         */
        private ClientProfilePresenterImpl createClientProfileActionsPresenter() {
            return new ClientProfilePresenterImpl(
                    activityModule.createPersonQuery(),
                    (EventBus) appComponent.apiClientProvider.get(),
                    (JobManager) appComponent.jobManagerProvider.get(),
                    (Session) appComponent.sessionProvider.get()
            );
        }

        /**
         * Base ParentActivity members, then the rota adapter and presenter, both built here for
         * this activity.
         */
        private RotaActivity injectRotaActivity(RotaActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            RotaActivityAccessor.setAdapter(activity, new RotaAdapter((Context) contextProvider.get(), (ImageLoader2) imageLoader2Provider.get()));
            RotaActivityAccessor.setListener(activity, new ShiftRotaPresenter((JobManager) appComponent.jobManagerProvider.get(),
                    (EventBus) appComponent.apiClientProvider.get(), new Scheduler(), (Session) appComponent.sessionProvider.get()));
            return activity;
        }

        /**
         * Base ParentActivity members, then the services presenter from this component's provider.
         */
        private ServicesListActivity injectServicesListActivity(ServicesListActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            ServicesListPresenterBinder.injectPresenter(activity, (ServicesPresenter) servicesPresenterProvider.get());
            return activity;
        }

        /**
         * Base ParentActivity members and the service-category resolver. The activity's presenter
         * field has no binding in this graph and stays unset.
         */
        private CancelInteractionActivity injectCancelInteractionActivityMembers(CancelInteractionActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            CancelInteractionActivityInjector.injectCategoryResolver(activity, (ServiceCategoryResolver) appComponent.modelHelperProvider.get());
            CancelInteractionActivityInjector.injectPresenter(activity, new app.data.Database(activity, new InteractionQuery((ModelContext) appComponent.modelContextProvider.get(),
                    (InteractionListener) appComponent.interactionListenerProvider.get()), (Session) appComponent.sessionProvider.get(), (JobManager) appComponent.jobManagerProvider.get(),
                    (InteractionListener) appComponent.interactionListenerProvider.get()));
            return activity;
        }

        /**
         * Base ParentActivity members, then the resident navigator, built per activity.
         */
        private ResidentActivity injectResidentActivity(ResidentActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            ResidentActivityInjector.injectNavigator(activity, residentPresenter());
            return activity;
        }

        /**
         * Base ParentActivity members, the alarms adapter and the alarms presenter over the
         * residents list's client filter.
         */
        private ResidentsAlarmsListActivity injectResidentsAlarmsListActivity(ResidentsAlarmsListActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            ResidentsAlarmsListActivityInjector.injectAdapter(activity, residentAlarmsListAdapter());
            ResidentsAlarmsListActivityInjector.injectRepository(activity, app.presenter.AdmittedAlarmsPresenterFactory.create(appComponent.jobManagerProvider,
                    appComponent.apiClientProvider, appComponent.sessionProvider, clientFilterPopupMenuProvider, appComponent.schedulerProvider, appComponent.appStateProvider).get());
            return activity;
        }

        /**
         * Base ParentActivity members, then every residents-list member.
         */
        private ResidentsListActivity injectResidentsListActivity(ResidentsListActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            ResidentsListActivityInjector.setAdapter(activity, residentsListAdapter());
            ResidentsListActivityInjector.setAnalytics(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ResidentsListActivityInjector.setBusinessService(activity, appComponent.createRemoteInteractionActionsFetcher());
            ResidentsListActivityInjector.setUserPreferences(activity, (UserSession) appComponent.userSessionPreferencesProvider.get());
            ResidentsListActivityInjector.setPresenter(activity, (ResidentsListPresenter) residentsListPresenter.get());
            ResidentsListActivityInjector.setStartupChecker(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ResidentsListActivityInjector.setSession(activity, (Session) appComponent.sessionProvider.get());
            ResidentsListActivityInjector.setSlideMenu(activity, (SlideMenu) slideMenu.get());
            ResidentsListActivityInjector.setSyncService(activity, (SyncScheduler) appComponent.syncSchedulerProvider.get());
            return activity;
        }

        /**
         * Base ParentActivity members, then the error listener and the upload cache the camera
         * writes its pictures to.
         */
        private CameraActivity injectCameraActivityMembers(CameraActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            CameraActivityInjector.injectErrorHandler(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            CameraActivityInjector.injectFileStore(activity, (FileUploadCache) appComponent.fileUploadCacheProvider.get());
            return activity;
        }

        /**
         * Base ParentActivity members, then the services adapter and presenter, both built per
         * activity.
         */
        private ServicesViewActivity injectServicesViewActivity(ServicesViewActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            ServicesViewPresenterBinder.injectAdapter(activity, new ServicesViewAdapter((Context) contextProvider.get(),
                    (ServiceCategoryResolver) appComponent.modelHelperProvider.get()));
            ServicesViewPresenterBinder.injectPresenter(activity, new servicecount.ServicesViewPresenter(
                    (JobManager) appComponent.jobManagerProvider.get(), (EventBus) appComponent.apiClientProvider.get(),
                    new Scheduler(), (Session) appComponent.sessionProvider.get()));
            return activity;
        }

        /**
         * Base ParentActivity members, then a presenter built for this activity.
         */
        private BodyMapEditActivity injectBodyMapEditActivityMembers(BodyMapEditActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            BodyMapEditActivityInjector.injectPresenter(activity, createBodyMapEditPresenter());
            return activity;
        }

        /**
         * Base ParentActivity members, then a list presenter built for this activity.
         */
        private BodyMapArchivedActivity injectBodyMapArchivedActivity(BodyMapArchivedActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            BodyMapArchivedActivityInjector.injectPresenter(activity, createBodyMapListPresenter());
            return activity;
        }

        /**
         * Base ParentActivity members, then a details presenter built for this activity.
         */
        private BodyMapDetailsActivity injectBodyMapDetailsActivity(BodyMapDetailsActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            BodyMapDetailsActivityInjector.injectPresenter(activity, createArchivedConditionPresenter());
            return activity;
        }

        /**
         * Base ParentActivity members, then a selector presenter built for this activity.
         */
        private BodyMapSelectorActivity injectBodyMapSelectorActivity(BodyMapSelectorActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            BodyMapSelectorActivityInjector.injectPresenter(activity, createBodyMapColorPresenter());
            return activity;
        }

        /**
         * The base members as for the other activities, then a service-logs presenter built for
         * this activity, with its own Scheduler, table builder and chart builder.
         */
        private ServiceLogsActivity injectServiceLogsActivity(ServiceLogsActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            app.history.ParameterFilter parameterFilter = new app.history.ParameterFilter();
            uk.co.elladex.carerapp.ui.logs.ServiceLogsActivityInjector.injectPresenter(activity, app.history.HistoryPresenterFactory.newInstance(
                    (JobManager) appComponent.jobManagerProvider.get(), (EventBus) appComponent.apiClientProvider.get(),
                    new Scheduler(), (Session) appComponent.sessionProvider.get(),
                    (SyncThrottle) appComponent.syncThrottleProvider.get(),
                    new app.history.InteractionIntentParams((Context) contextProvider.get(), parameterFilter),
                    new app.history.ChartDataBuilder(parameterFilter),
                    (ServiceCategoryResolver) appComponent.modelHelperProvider.get()));
            return activity;
        }

        /**
         * The password screen injects nothing of its own; only the ParentActivity members are set.
         */
        private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            activity.presenter = createChangePasswordPresenter();
            activity.session = (Session) appComponent.sessionProvider.get();
            return activity;
        }

        /**
         * This is the base-only injection for activities that need nothing beyond the
         * ParentActivity members.
         */
        private ParentActivity injectParentActivity(ParentActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            return activity;
        }


        /**
         * The presenter is built through its factory rather than a constructor, and it gets a new
         * Scheduler.
         */
        private ComputedParametersPresenter createComputedParametersPresenter() {
            return ComputedParametersPresenterFactory.create(
                    (JobManager) appComponent.jobManagerProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(),
                    (NetworkUtils) appComponent.jobNotifierProvider.get(),
                    new Scheduler()
            );
        }

        /**
         * After the base members, the PIN presenter is created per injection rather than taken
         * from a provider.
         */
        private PinActivity injectPinActivity(PinActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            PinActivityInjector.injectPresenter(activity, createPinPresenter());
            return activity;
        }


        /**
         * The signature presenter depends only on the file upload cache.
         */
        private SignaturePresenter createSignaturePresenter() {
            return new SignaturePresenter((FileUploadCache) appComponent.fileUploadCacheProvider.get());
        }

        /**
         * Fills the base members, then the re-sign-in members, some of which repeat base
         * dependencies through this activity's own injector.
         */
        private MeltaVanActivity injectMeltaVanActivity(MeltaVanActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());

            // The value from meltaVanPresenterProvider is cast to MeltaVanPresenter, and the value from
            // messageTypeProvider is cast to ImageLoader2. Both casts are checked only when this
            // runs.
            MeltaVanActivityInjector.setPresenter(activity, (MeltaVanPresenter) meltaVanPresenterProvider.get());
            MeltaVanActivityInjector.setPhotoLoader(activity, (ImageLoader2) messageTypeProvider.get());
            MeltaVanActivityInjector.setAppSettings(activity, (UserSession) appComponent.userSessionPreferencesProvider.get());
            MeltaVanActivityInjector.setSessionManager(activity, (Session) appComponent.sessionProvider.get());
            MeltaVanActivityInjector.setPermissionChecker(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            // A second person query is created here, separate from the one injected by the base
            // block.
            MeltaVanActivityInjector.setPersonRepository(activity, activityModule.createPersonQuery());
            return activity;
        }



        /**
         * Must run after initializeCoreProviders. Java passes each provider field's current value
         * into create(), so a field still null at that moment stays null inside the factory and
         * fails only on get(). This method reads baseActivityProvider, contextProvider,
         * activityProvider, dialogProvider, genericFileLoaderProvider, parameterPresenterProvider
         * and viewProvider, all of which are assigned in the core step.
         */
        private void initializeInteractionProviders(
          ActivityModule module,
          CurrentUserProvider userModule,
          MessageJobModule recordsModule
        ) {
          // Unscoped, so each get() builds a new navigator bound to the current base activity.
          documentNavigatorProvider = ConfirmPopupMenuFactory.create(baseActivityProvider);

          attachmentNavigatorProvider = ListChoicePopupMenuFactory.create(baseActivityProvider);

          // Scoped, so the details presenter and any later consumer share one bulk-close
          // controller for this activity.
          bulkCloseControllerProvider = DoubleCheck.provider(
            BulkCloseControllerFactory.create(
              appComponent.interactionListenerProvider, activityModule.interactionCollectionProvider, dataStore,
              appComponent.jobManagerProvider, appComponent.sessionProvider,
              app.interaction.InteractionFileManagerFactory.create(appComponent.interactionListenerProvider,
                appComponent.syncManagerProvider, appComponent.syncFileQueryProvider)));
          // getInstance() returns a factory that takes no inputs. DoubleCheck still limits it to
          // one controller per component.
          visibilityControllerProvider = DoubleCheck.provider(VisibilityControllerFactory.getInstance());

          // Must be assigned before interactionFooterProvider, which takes it as a dependency.
          interactionPresenterProvider =
            DoubleCheck.provider(
              InteractionPresenterFactory.create(
                appComponent.featureFlagsProvider,
                app.interaction.InteractionFileManagerFactory.create(appComponent.interactionListenerProvider,
                  appComponent.syncManagerProvider, appComponent.syncFileQueryProvider),
                appComponent.jobManagerProvider,
                dataStore,
                appComponent.permissionUtilsProvider,
                appComponent.sessionProvider,
                appComponent.syncTaskProvider,
                activityModule.clientDataPointsUpdaterProvider));

          // Scoped, so the details activity and the extras view share one footer. The two person-list
          // adapters are separate instances: the first serves "closed by", the second "last edited by".
          interactionFooterProvider =
            DoubleCheck.provider(
              InteractionFooterFactory.create(
                contextProvider,
                interactionPresenterProvider,
                (Provider<app.ui.ResponsiblePersonAdapter>) () -> new app.ui.ResponsiblePersonAdapter((Context) contextProvider.get()),
                (Provider<app.ui.PersonListAdapter>) () -> new app.ui.PersonListAdapter((Context) contextProvider.get()),
                (Provider<app.ui.PersonListAdapter>) () -> new app.ui.PersonListAdapter((Context) contextProvider.get()),
                app.ui.InteractionActionAdapterFactory.create(contextProvider),
                appComponent.featureFlagsProvider));

          // Scoped: the details activity, the extras view and the interaction rows share one presenter.
          interactionDetailsPresenterProvider =
            DoubleCheck.provider(
              InteractionDetailsPresenter_Factory.create(
                appComponent.interactionListenerProvider,
                appComponent.sessionProvider,
                appComponent.jobManagerProvider,
                (Provider<files.FileManager>) () -> new files.FileManager((Activity) activityProvider.get()),
                genericFileLoaderProvider,
                parameterPresenterProvider,
                (Provider<files.ActivityLauncher>) () -> new files.ActivityLauncher((Activity) activityProvider.get()),
                dataStore,
                appComponent.schedulerProvider,
                documentNavigatorProvider,
                attachmentNavigatorProvider,
                appComponent.permissionUtilsProvider,
                bulkCloseControllerProvider,
                activityModule.interactionCollectionProvider,
                appComponent.clientDataPointsQueryProvider,
                appComponent.urlResolverProvider,
                appComponent.fileUploadCacheProvider,
                activityModule.interactionActionQueryProvider,
                interactionPresenterProvider,
                appComponent.jobNotifierProvider,
                visibilityControllerProvider,
                activityModule.dataSetsQueryProvider,
                appComponent.parameterValueFormatterProvider,
                appComponent.featureFlagsProvider,
                activityModule.personOrganisationUnitCollectionProvider,
                ClientTypeQueryFactory.create(appComponent.modelContextProvider, appComponent.interactionListenerProvider),
                activityModule.clientLibraryServicesQueryProvider));




          // Built from activityProvider rather than baseActivityProvider. Both come from the same
          // ActivityModule, but through different factories.
          scheduleProvider =
            DoubleCheck.provider(
              ScheduleFactory.create(contextProvider, imageLoader2Provider));
          timelineOverviewPresenterProvider =
            DoubleCheck.provider(
              app.presenter.ClientTimelinePresenterFactory.create(
                appComponent.sessionProvider,
                appComponent.apiClientProvider,
                activityModule.providedServiceCollectionProvider,
                appComponent.jobManagerProvider,
                dataStore,
                appComponent.chatLauncherProvider));
          assignCarerPresenterProvider = app.presenter.CarersPresenterFactory.create(appComponent.jobManagerProvider,
                appComponent.apiClientProvider, appComponent.sessionProvider, appComponent.schedulerProvider);












        }

        /**
         * Must run after both initializeInteractionProviders and initializeCoreProviders. It reads
         * providers from both: pastRecordsSourceProvider, currentRecordsProvider,
         * upcomingRecordsProvider, requestProvider, serviceFactoryProvider, syncProvider,
         * navigatorProvider and baseActivityProvider.
         */
        private void initializeScreenProviders(
          ActivityModule module,
          CurrentUserProvider userModule,
          MessageJobModule recordsModule
        ) {
          meltaVanPresenterProvider =
            DoubleCheck.provider(
              MeltaVanPresenterFactory.create(
                appComponent.interactionListenerProvider,
                appComponent.sessionProvider,
                serviceFactoryProvider,
                appComponent.jobManagerProvider,
                dataStore,
                prefillRepositoryProvider,
                appComponent.userSessionPreferencesProvider,
                activityModule.apiResponseHelperProvider,
                (Provider<PermissionChecker>) () -> new PermissionChecker((FeatureFlags) appComponent.featureFlagsProvider.get()),
                appComponent.featureFlagsProvider));
          welcomePresenterProvider =
            DoubleCheck.provider(
              WelcomePresenterFactory.create(
                appComponent.apiClientProvider,
                appComponent.jobManagerProvider,
                appComponent.sessionProvider,
                (Provider<PersonQuery>) () -> activityModule.createPersonQuery(),
                (Provider<ErrorDialog>) () -> new ErrorDialog((Activity) activityProvider.get()),
                appComponent.schedulerProvider,
                appComponent.featureFlagsProvider,
                appComponent.appStateProvider));
          signInPresenterProvider = DoubleCheck.provider(
            LoginPresenterFactory.create(
              appComponent.interactionListenerProvider,
              appComponent.sessionProvider,
              serviceFactoryProvider,
              appComponent.jobManagerProvider,
              dataStore,
              SingleChoiceDialogFactory.create(contextProvider, appComponent.jobCallbackProvider),
              CustomHostDialogFactory.create(contextProvider),
              TextInputDialogFactory.create(contextProvider),
              activityModule.apiResponseHelperProvider,
              appComponent.msAuthManagerProvider,
              certificateCheckerProvider,
              appComponent.featureFlagsProvider));
          clientFilterPopupMenuProvider = DoubleCheck.provider(app.popupmenu.ClientFilterPopupMenuFactory.create(
              contextProvider, activityModule.activeClientTypeCollectionProvider,
              organisationUnitActiveStatesCollectionProvider, activityModule.organisationUnitActiveTypesCollectionProvider,
              ClientTypeQueryFactory.create(appComponent.modelContextProvider, appComponent.interactionListenerProvider),
              appComponent.appStateProvider, appComponent.interactionListenerProvider));
          // The services list: its presenter over the resident's library services, types, units,
          // instances and state filters.
          servicesPresenterProvider = DoubleCheck.provider(ServicesPresenterFactory.create(appComponent.jobManagerProvider,
              appComponent.apiClientProvider, appComponent.sessionProvider, dataStore, appComponent.schedulerProvider,
              activityModule.clientLibraryServicesQueryProvider,
              ClientTypeQueryFactory.create(appComponent.modelContextProvider, appComponent.interactionListenerProvider),
              activityModule.serviceQueryProvider, activityModule.personOrganisationUnitCollectionProvider,
              appComponent.nourishInstanceCollectionProvider, activityModule.stateFilterQueryProvider, appComponent.featureFlagsProvider));
          // The person picker's selection over relations and the non-system people.
          personPickerProvider = uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerSelectionManagerFactory.create(
              () -> new uk.co.elladex.carerapp.ui.parameters.personpicker.PersonLabelFormatter(activityModule.createClientRelationQuery()),
              activityModule::createClientRelationQuery, activityModule.nonSystemPersonCollectionProvider);
          // The side menu: the signed-in person, the app's version name from its package, and a
          // menu adapter over the activity.
          slideMenu = DoubleCheck.provider(widget.SlideMenuFactory.create(activityProvider, appComponent.interactionListenerProvider,
            (Provider<uk.co.elladex.carerapp.data.model.Person>) () -> ((Session) appComponent.sessionProvider.get()).getUser(),
            (Provider<java.util.Collection>) java.util.ArrayList::new, appComponent.sessionProvider, prefillRepositoryProvider,
            appComponent.jobCreatorProvider, appComponent.jobManagerProvider, dataStore, appComponent.schedulerProvider,
            appComponent.chatLauncherProvider, (Provider<String>) () -> versionName((Context) contextProvider.get()),
            appComponent.featureFlagsProvider, appComponent.apiClientProvider, appComponent.userSessionPreferencesProvider,
            (Provider<uk.co.elladex.carerapp.ui.adapters.SlideMenuAdapter>) () -> new uk.co.elladex.carerapp.ui.adapters.SlideMenuAdapter(
                (Context) contextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get()),
            snackbarMakerProvider));
          residentsListPresenter = DoubleCheck.provider(residents.ResidentsListPresenterFactory.create(
            appComponent.jobManagerProvider, appComponent.apiClientProvider, appComponent.schedulerProvider,
            appComponent.interactionListenerProvider, appComponent.sessionProvider, confirmDialogProvider,
            clientFilterPopupMenuProvider, appComponent.featureFlagsProvider, appComponent.chatLauncherProvider,
            appComponent.appStateProvider, appComponent.userSessionPreferencesProvider));
          needsSummaryPresenter = DoubleCheck.provider((Provider<NeedsSummaryListPresenter>) () -> new NeedsSummaryListPresenter(
              (JobManager) appComponent.jobManagerProvider.get(), (EventBus) appComponent.apiClientProvider.get(),
              (InteractionListener) appComponent.interactionListenerProvider.get(),
              (SyncThrottle) appComponent.syncThrottleProvider.get()));
          needsSummaryListAdapter = DoubleCheck.provider(app.needs.NeedsSummaryListAdapterFactory.create(contextProvider,
              (Provider<watchers.Database>) () -> new watchers.Database((Context) contextProvider.get())));
          galleryPresenterProvider = DoubleCheck.provider((Provider<GalleryPresenter>) () -> new GalleryPresenter(
              (Context) contextProvider.get(), (JobManager) appComponent.jobManagerProvider.get()));
          deepLinkProvider = DoubleCheck.provider((Provider<GalleryAdapter>) () -> new GalleryAdapter(
              (Context) contextProvider.get(), android.view.LayoutInflater.from((Context) contextProvider.get())));
          clientProfileDataProvider = DoubleCheck.provider(
              uk.co.elladex.carerapp.ui.instructionfiles.InstructionFilesListAdapterFactory.create(contextProvider, imageLoader2Provider));
          nfcServicePresenterProvider = DoubleCheck.provider((Provider<NfcProvidedServiceListPresenter>) () -> new NfcProvidedServiceListPresenter(
              (JobManager) appComponent.jobManagerProvider.get(), (EventBus) appComponent.apiClientProvider.get(),
              (Session) appComponent.sessionProvider.get(), (ProgressIndicator) dataStore.get(), new Scheduler(),
              (uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQuery) activityModule.clientLibraryServicesQueryProvider.get(),
              activityModule.createClientTypeQuery(),
              (uk.co.elladex.carerapp.data.model.collection.ServiceQuery) activityModule.serviceQueryProvider.get(),
              activityModule.createPersonOrganisationUnitCollection(),
              (NourishInstanceCollection) appComponent.nourishInstanceCollectionProvider.get(),
              (uk.co.elladex.carerapp.data.model.collection.StateFilterQuery) activityModule.stateFilterQueryProvider.get(),
              (FeatureFlags) appComponent.featureFlagsProvider.get(), (app.dialog.NfcTagDialog) nfcTagDialogProvider.get()));






        }

        /**
         * Must run first. Every later initialiser captures providers assigned here. Within this
         * method, each assignment likewise needs the ones above it. For example, contextProvider
         * needs activityProvider, and serviceFactoryProvider needs both activityServicesProvider
         * and syncProvider.
         */
        private void initializeCoreProviders(
          ActivityModule module,
          CurrentUserProvider userModule,
          MessageJobModule recordsModule
        ) {
          // Scoped, so every dependent in this component sees one activity object.
          activityProvider = DoubleCheck.provider(ActivityFactory.create(module));
          activityKeyStoreProvider = DoubleCheck.provider(KeyStoreFactory.create(module, appComponent.interactionListenerProvider));
          certificateCheckerProvider = KeyStoreCertificateCheckerFactory.create(activityKeyStoreProvider, appComponent.interactionListenerProvider);
          nfcTagDialogProvider = DoubleCheck.provider(app.dialog.NfcTagDialogFactory.create(activityProvider, appComponent.schedulerProvider));

          // The activity as a Context. Many presenters below take this context, so it must be set
          // early.
          contextProvider = DoubleCheck.provider(
            app.di.ContextFactory2.create(module));
          contextProvider2 = contextProvider;
          imageLoaderProvider = imageLoader2Provider;
          messageTypeProvider = imageLoader2Provider;
          snackbarMakerProvider = DoubleCheck.provider(widget.SnackbarHelperFactory.create(contextProvider));
          // Built from the same module as activityProvider, but through a separate factory. Most
          // navigators and widget factories key off this one.
          baseActivityProvider = DoubleCheck.provider(ActivityFactory.create(module));
          // Scoped, so all activities injected through this component receive the same tag handler
          // from get().
          nfcTagHandlerProvider =
            DoubleCheck.provider(
              NfcTagHandlerFactory.create(
                activityProvider,
                appComponent.sessionProvider,
                activityModule.residentRepositoryProvider,
                activityModule.providedServiceCollectionProvider,
                activityModule.interactionCollectionProvider,
                app.interaction.InteractionFileManagerFactory.create(appComponent.interactionListenerProvider,
                    appComponent.syncManagerProvider, appComponent.syncFileQueryProvider),
                appComponent.jobManagerProvider,
                dataStore,
                appComponent.schedulerProvider,
                appComponent.permissionUtilsProvider,
                appComponent.nfcSettingsProvider,
                appComponent.userSessionPreferencesProvider));



          progressOverlayProvider = DoubleCheck.provider(app.dialog.ProgressOverlayFactory.create(baseActivityProvider));

          loadingDialogProvider = DoubleCheck.provider(LoadingDialogFactory.create(baseActivityProvider));




          activityServicesProvider = app.dialog.OrganisationPickerFactory.create(contextProvider);
          syncProvider = certificateCheckerProvider;
          // Depends on activityServicesProvider and syncProvider from just above.
          serviceFactoryProvider =
            DoubleCheck.provider(
              AuthResponseHandlerFactory.create(
                appComponent.modelContextProvider,
                appComponent.apiClientProvider,
                app.mapper.PersonTransformerFactory.create(app.mapper.AddressTransformerFactory.getInstance(), app.mapper.HealthProfileMapperFactory.create(),
                    appComponent.organisationUnitMapperProvider, app.mapper.PhotoTransformerFactory.create(appComponent.urlResolverProvider), appComponent.sessionProvider),
                appComponent.organisationUnitMapperProvider,
                appComponent.userSessionPreferencesProvider,
                appComponent.localeManagerProvider,
                appComponent.jobManagerProvider,
                appComponent.interactionListenerProvider,
                appComponent.chatLauncherProvider,
                appComponent.fileUploadCacheProvider,
                activityServicesProvider,
                syncProvider,
                appComponent.interactionActionsRepositoryProvider,
                appComponent.parameterValueFormatterProvider));
          logoutPresenterProvider = app.presenter.LogoutPresenterFactory.create(activityProvider,
                appComponent.interactionListenerProvider, serviceFactoryProvider, appComponent.apiClientProvider,
                appComponent.sessionProvider, appComponent.syncSchedulerProvider, appComponent.userSessionPreferencesProvider);
          // The lock and side-menu logout dialog, driven by the sync-aware logout presenter.
          prefillRepositoryProvider = app.logout.LogoutDialogViewFactory.create(activityProvider,
                (Provider) app.logout.LogoutSyncPresenterFactory.create(appComponent.interactionListenerProvider, appComponent.featureFlagsProvider,
                    jaldatia.LogoutTrackerReporterFactory.create(appComponent.interactionListenerProvider, appComponent.profileRepositoryProvider,
                        appComponent.gsonProvider, appComponent.sessionProvider, appComponent.syncFileQueryProvider,
                        app.mapper.SyncRequestMapperFactory.create(
                            app.mapper.CompositeDataSourceFactory.create(app.mapper.AlarmTransformerFactory.getInstance(),
                                    app.mapper.ParameterValueMapperFactory.create(appComponent.profileRepositoryProvider, appComponent.featureFlagsProvider),
                                    appComponent.computedParameterTransformerProvider),
                            app.mapper.AlarmTransformerFactory.getInstance(), app.mapper.DataSourceAdapterFactory.getInstance(),
                            appComponent.profileRepositoryProvider, appComponent.resourceApiMapperProvider)),
                    appComponent.userSessionPreferencesProvider, appComponent.syncSchedulerProvider, appComponent.syncManagerProvider,
                    appComponent.jobManagerProvider, appComponent.jobNotifierProvider),
                appComponent.syncManagerProvider, appComponent.interactionListenerProvider);
          // Unscoped. Both activityPresenterProvider and actionModuleProvider capture this
          // provider.
          navigatorProvider =
            NavigatorFactory.create(
              appComponent.jobManagerProvider,
              uk.co.elladex.carerapp.business.ServicesSyncOperationFactory.create(activityModule.organisationUnitsApiProvider,
                activityModule.serviceDetailsApiProvider, activityModule.localDataManagerProvider));



          // Must be assigned before the interaction list presenter, which takes it.
          interactionNavigatorProvider = BooleanPopupMenuFactory.create(baseActivityProvider);
          // A resident's day: its presenter, with the yes/no menu above.
          interactionListPresenterProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.interactionlist.InteractionListPresenter_Factory.create(
              appComponent.jobManagerProvider, appComponent.apiClientProvider, appComponent.schedulerProvider,
              appComponent.interactionListenerProvider, activityModule.residentRepositoryProvider,
              activityModule.serviceUserRepositoryProvider, appComponent.featureFlagsProvider, appComponent.sessionProvider,
              interactionNavigatorProvider, appComponent.permissionUtilsProvider));





          // The progress provider is assigned first because this factory captures it. The same
          // applies to this opener and genericFileLoaderProvider next.
          progressProvider = DoubleCheck.provider((Provider<dialogs.MissingFileDialog>) () -> new dialogs.MissingFileDialog((Activity) activityProvider.get()));
          supportingDocumentOpenerProvider = SupportingDocumentOpenerFactory.create(baseActivityProvider,
            appComponent.interactionListenerProvider, appComponent.fileUploadCacheProvider, progressProvider,
            appComponent.gsonProvider);

          genericFileLoaderProvider = GenericFileLoaderFactory.create(supportingDocumentOpenerProvider,
            appComponent.jobManagerProvider, dataStore);

          // The parameter presenter and view provider are built in the core step because the
          // interaction details presenter, created later, needs both.
          parameterPresenterProvider = DoubleCheck.provider(
            ParameterViewFactory_Factory.create(baseActivityProvider, appComponent.featureFlagsProvider));
        }

        /**
         * Fills the shared parent-activity fields first, then the screen's own presenter. Values
         * from scoped providers are shared with the other activities injected through this
         * component. ViewUtils and Scheduler are created fresh for each injection. The same
         * instance is returned so the call can be chained.
         */
        private ShowFileActivity injectShowFileActivity2(ShowFileActivity instance) {
          ParentActivityInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
          ParentActivityInjector.injectMessageStore(instance, activityModule.createPersonQuery());
          ParentActivityInjector.injectViewModelFactory(instance, (SnackbarMaker) snackbarMakerProvider.get());
          ParentActivityInjector.injectApiClient(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
          ParentActivityInjector.injectSessionStore(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
          ParentActivityInjector.injectCacheManager(instance, (EventBus) appComponent.apiClientProvider.get());
          ParentActivityInjector.injectNetworkHelper(instance, new ViewUtils());
          ParentActivityInjector.injectBusinessManager(instance, (NfcTagHandler) nfcTagHandlerProvider.get());
          ParentActivityInjector.injectLocaleHelper(instance, (ProgressOverlay) progressOverlayProvider.get());
          ParentActivityInjector.injectCollectionHelper(instance, activityModule.createOrganisationUnitCollection());
          ParentActivityInjector.injectPermissionHelper(instance, (LoadingDialog) loadingDialogProvider.get());
          ParentActivityInjector.injectPreferences(instance, new Scheduler());
          ParentActivityInjector.injectAnalytics(instance, (SessionManager) appComponent.sessionManagerProvider.get());
          ParentActivityInjector.injectSyncHelper(instance, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
          ParentActivityInjector.injectFeatureFlags(instance, (ServiceFactory) serviceFactoryProvider.get());
          // The presenter is built per injection, with its own page adapter.
          ShowFileActivityInjector.injectPresenter(instance, createDocumentPagerPresenter());
          return instance;
        }

        /**
         * Uses the same parent-activity sequence as the other injectors, then adds the scoped
         * sign-in presenter. Repeated injections within this component therefore receive the same
         * presenter.
         */
        private SignInActivity injectSignInActivity2(SignInActivity instance) {
          ParentActivityInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
          ParentActivityInjector.injectMessageStore(instance, activityModule.createPersonQuery());
          ParentActivityInjector.injectViewModelFactory(instance, (SnackbarMaker) snackbarMakerProvider.get());
          ParentActivityInjector.injectApiClient(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
          ParentActivityInjector.injectSessionStore(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
          ParentActivityInjector.injectCacheManager(instance, (EventBus) appComponent.apiClientProvider.get());
          ParentActivityInjector.injectNetworkHelper(instance, new ViewUtils());
          ParentActivityInjector.injectBusinessManager(instance, (NfcTagHandler) nfcTagHandlerProvider.get());
          ParentActivityInjector.injectLocaleHelper(instance, (ProgressOverlay) progressOverlayProvider.get());
          ParentActivityInjector.injectCollectionHelper(instance, activityModule.createOrganisationUnitCollection());
          ParentActivityInjector.injectPermissionHelper(instance, (LoadingDialog) loadingDialogProvider.get());
          ParentActivityInjector.injectPreferences(instance, new Scheduler());
          ParentActivityInjector.injectAnalytics(instance, (SessionManager) appComponent.sessionManagerProvider.get());
          ParentActivityInjector.injectSyncHelper(instance, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
          ParentActivityInjector.injectFeatureFlags(instance, (ServiceFactory) serviceFactoryProvider.get());
          // Its loading, location and keyboard helpers are all bound to this component's base
          // activity.
          SignInActivityInjector.injectPresenter(instance, (SignInPresenter) signInPresenterProvider.get());
          return instance;
        }

        /**
         * Uses the same parent-activity sequence, then adds the timeline-level user session and
         * flags, then the services-view adapter, presenter and organisation terms.
         */
        private ServicesViewTimelineActivity injectServicesViewTimelineActivity2(
            ServicesViewTimelineActivity instance) {
          ParentActivityInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
          ParentActivityInjector.injectMessageStore(instance, activityModule.createPersonQuery());
          ParentActivityInjector.injectViewModelFactory(instance, (SnackbarMaker) snackbarMakerProvider.get());
          ParentActivityInjector.injectApiClient(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
          ParentActivityInjector.injectSessionStore(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
          ParentActivityInjector.injectCacheManager(instance, (EventBus) appComponent.apiClientProvider.get());
          ParentActivityInjector.injectNetworkHelper(instance, new ViewUtils());
          ParentActivityInjector.injectBusinessManager(instance, (NfcTagHandler) nfcTagHandlerProvider.get());
          ParentActivityInjector.injectLocaleHelper(instance, (ProgressOverlay) progressOverlayProvider.get());
          ParentActivityInjector.injectCollectionHelper(instance, activityModule.createOrganisationUnitCollection());
          ParentActivityInjector.injectPermissionHelper(instance, (LoadingDialog) loadingDialogProvider.get());
          ParentActivityInjector.injectPreferences(instance, new Scheduler());
          ParentActivityInjector.injectAnalytics(instance, (SessionManager) appComponent.sessionManagerProvider.get());
          ParentActivityInjector.injectSyncHelper(instance, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
          ParentActivityInjector.injectFeatureFlags(instance, (ServiceFactory) serviceFactoryProvider.get());
          TimelineActivityBinder.injectPresenter(
              instance, (UserSession) appComponent.userSessionPreferencesProvider.get());
          // The feature flags are injected again through the timeline injector, so both parent and
          // timeline fields receive the same app-level flags object.
          TimelineActivityBinder.injectFeatures(
              instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
          ServicesViewTimelineBinder.setServiceListView(
              instance, (ServiceInteractionAdapter) serviceInteractionAdapterProvider.get());
          ServicesViewTimelineBinder.setPresenter(
              instance, (ServicesViewPresenter) servicesViewPresenterProvider.get());
          ServicesViewTimelineBinder.setOverviewPresenter(
              instance, (OrganisationTerms) appComponent.syncTaskProvider.get());
          return instance;
        }

        /**
         * Uses the same parent-activity sequence, then adds a newly created skin presenter and the
         * app event bus.
         */
        private SkinInstanceViewerActivity injectSkinInstanceViewerActivity2(
            SkinInstanceViewerActivity instance) {
          ParentActivityInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
          ParentActivityInjector.injectMessageStore(instance, activityModule.createPersonQuery());
          ParentActivityInjector.injectViewModelFactory(instance, (SnackbarMaker) snackbarMakerProvider.get());
          ParentActivityInjector.injectApiClient(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
          ParentActivityInjector.injectSessionStore(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
          ParentActivityInjector.injectCacheManager(instance, (EventBus) appComponent.apiClientProvider.get());
          ParentActivityInjector.injectNetworkHelper(instance, new ViewUtils());
          ParentActivityInjector.injectBusinessManager(instance, (NfcTagHandler) nfcTagHandlerProvider.get());
          ParentActivityInjector.injectLocaleHelper(instance, (ProgressOverlay) progressOverlayProvider.get());
          ParentActivityInjector.injectCollectionHelper(instance, activityModule.createOrganisationUnitCollection());
          ParentActivityInjector.injectPermissionHelper(instance, (LoadingDialog) loadingDialogProvider.get());
          ParentActivityInjector.injectPreferences(instance, new Scheduler());
          ParentActivityInjector.injectAnalytics(instance, (SessionManager) appComponent.sessionManagerProvider.get());
          ParentActivityInjector.injectSyncHelper(instance, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
          ParentActivityInjector.injectFeatureFlags(instance, (ServiceFactory) serviceFactoryProvider.get());
          SkinInstanceViewerInjector.bindPresenter(
              instance, createInstanceViewerSkinPresenter());
          // The app event bus goes in through bindEventBus.
          SkinInstanceViewerInjector.bindEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
          return instance;
        }

        // Creates the providers of this activity graph; the scoped ones are wrapped in DoubleCheck.
        private void initialiseBindings(ActivityModule activityModule, CurrentUserProvider currentUserProvider, MessageJobModule messageJobModule) {
            messageDetailsPresenterProvider = app.presenter.MessageDetailPresenterFactory.create(activityProvider, appComponent.sessionProvider, appComponent.jobManagerProvider);
            messagesListsPresenterProvider = DoubleCheck.provider(app.presenter.RemoteMessagesPresenterFactory.create(appComponent.jobManagerProvider, appComponent.apiClientProvider, appComponent.schedulerProvider));
            // One adapter type per box; each list view gets its own data source and adapter.
            Provider messagesListAdapterProvider = app.ui.MessagesListAdapterFactory.create(contextProvider, imageLoader2Provider, appComponent.gsonProvider, appComponent.prefsStoreProvider, appComponent.userSessionPreferencesProvider);
            Provider inboxMessagesProvider = DoubleCheck.provider(app.di.MessagesPresenterFactory.create(messageJobModule, activityProvider,
                    app.di.InboxMessagesJobFactory.create(messageJobModule, appComponent.jobManagerProvider, appComponent.apiClientProvider, appComponent.schedulerProvider, appComponent.sessionProvider), messagesListAdapterProvider));
            Provider sentMessagesProvider = DoubleCheck.provider(app.di.MessagesViewFactory.create(messageJobModule, activityProvider,
                    app.di.SentMessagesJobFactory.create(messageJobModule, appComponent.jobManagerProvider, appComponent.apiClientProvider, appComponent.schedulerProvider, appComponent.sessionProvider), messagesListAdapterProvider));
            Provider archivedMessagesProvider = DoubleCheck.provider(app.di.MessagesListViewFactory.create(messageJobModule, activityProvider,
                    app.di.ArchivedMessagesJobFactory.create(messageJobModule, appComponent.jobManagerProvider, appComponent.apiClientProvider, appComponent.schedulerProvider, appComponent.sessionProvider), messagesListAdapterProvider));
            messageTypeProviderProvider = DoubleCheck.provider(app.ui.TabPagerAdapterFactory.create(contextProvider, inboxMessagesProvider, archivedMessagesProvider, sentMessagesProvider));
            alarmListPresenterProvider = DoubleCheck.provider(app.presenter.AlarmsPresenterFactory.create(appComponent.jobManagerProvider, appComponent.apiClientProvider, appComponent.sessionProvider,
                    app.popupmenu.AlertTypePopupMenuFactory.create(contextProvider), appComponent.schedulerProvider));
            alarmClosePresenterProvider = DoubleCheck.provider(() -> new alarm.AlarmClosePresenter((InteractionListener) appComponent.interactionListenerProvider.get(), (Session) appComponent.sessionProvider.get(),
                    (JobManager) appComponent.jobManagerProvider.get(), (ProgressIndicator) dataStore.get(), (uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver) appComponent.modelHelperProvider.get()));
            snoozePresenterProvider = DoubleCheck.provider(() -> new snooze.SnoozePresenter((Context) contextProvider.get(),
                    (uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver) appComponent.modelHelperProvider.get(), new Scheduler()));
        }

        /**
         * Members are injected in the order shown. The BaseActivity fields come first and the
         * activity's own presenter comes last, so every base dependency is already set when the
         * subclass injector runs.
         */
        private SnoozeInteractionActivity injectSnoozeInteractionActivity(SnoozeInteractionActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            // KeyboardHelper and PermissionHelper are created with new on each injection. They are
            // per activity instance rather than shared through a provider.
            // jobScheduler() and sessionHandler() are called on the job component for each
            // injection. Whether they return shared instances depends on that component.
            // newPhotoHelper() is called per injection, so each activity receives its own photo
            // helper.
            uk.co.elladex.carerapp.ui.snooze.SnoozePresenterBinder.injectPresenter(activity, (snooze.SnoozePresenter) snoozePresenterProvider.get());
            return activity;
        }

        /**
         * This method runs as a continuation of initialiseBindings. It reads
         * attachmentUploaderProvider, fragmentManagerProvider and activityContextProvider, so
         * those fields must already be assigned when it is called.
         */
        private void initialiseMoreBindings(ActivityModule activityModule, CurrentUserProvider currentUserProvider, MessageJobModule messageJobModule) {
        }

        /**
         * A new snackbar maker around the activity context on every call, so each view that
         * shows photo messages holds its own.
         */
        private SnackbarMaker newPhotoHelper() {
            return new SnackbarMaker((Context) contextProvider.get());
        }

        private app.ixredor.DocumentPagerPresenter createDocumentPagerPresenter() {
            return new app.ixredor.DocumentPagerPresenter((InteractionListener) appComponent.interactionListenerProvider.get(),
                    (FileUploadCache) appComponent.fileUploadCacheProvider.get(), (JobManager) appComponent.jobManagerProvider.get(),
                    new app.ixredor.DocumentPagesAdapter((Context) contextProvider.get()));
        }

        /**
         * The emergency-information presenter with its own adapter and Scheduler, built per call.
         */
        private emergencyinfo.SectionPresenter createEmergencyInformationPresenter() {
            app.forms.ClientDashboardCallbacks callbacks = (app.forms.ClientDashboardCallbacks) clientDashboardCallbacksProvider.get();
            return new emergencyinfo.SectionPresenter(activityModule.createPersonQuery(),
                    new emergencyinfo.EmergencyInfoAdapter((Context) contextProvider.get(), callbacks), callbacks,
                    (JobManager) appComponent.jobManagerProvider.get(), new Scheduler(),
                    new RelationCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get()),
                    (InteractionListener) appComponent.interactionListenerProvider.get(), (app.session.SessionState) appComponent.sessionStateProvider.get());
        }

        private uk.co.elladex.carerapp.ui.view.parameterviews.FileParameterPresenter createFileParameterPresenter() {
            return new uk.co.elladex.carerapp.ui.view.parameterviews.FileParameterPresenter(
                    (FileUploadCache) appComponent.fileUploadCacheProvider.get());
        }

        /**
         * The thirteen arguments are positional. The person query, the device settings, the
         * Scheduler and the permission helper are created per call.
         */
        private StartupPresenter createStartupPresenter() {
            return new StartupPresenter(
                    (Session) appComponent.sessionProvider.get(),
                    (ServiceFactory) serviceFactoryProvider.get(),
                    (LocaleManager) appComponent.localeManagerProvider.get(),
                    activityModule.createPersonQuery(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(),
                    (JobManager) appComponent.jobManagerProvider.get(),
                    (ChatLauncher) appComponent.chatLauncherProvider.get(),
                    appComponent.createDeviceSettings(),
                    (JobCallback) appComponent.jobCallbackProvider.get(),
                    new Scheduler(),
                    new PermissionHelper((Activity) activityProvider.get()),
                    (KeyStoreCertificateChecker) certificateCheckerProvider.get(),
                    (UserSession) appComponent.userSessionPreferencesProvider.get()
            );
        }

        /**
         * Follows the same base-first injection order as the other activities. It ends by giving
         * the splash screen a session presenter from createStartupPresenter(), which builds the
         * presenter directly instead of taking it from a scoped provider field.
         */
        private SplashActivity injectSplashActivity(SplashActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            // The presenter is built directly rather than taken from a scoped provider, so each
            // splash screen gets its own, after the base fields above are set.
            SplashActivityInjector.injectPresenter(activity, createStartupPresenter());
            return activity;
        }

        /**
         * Injects the shared BaseActivity members, then the alarm close presenter. That presenter
         * is read from its provider on every injection, so its scoping decides whether activities
         * share it.
         */
        private AlarmCloseActivity injectAlarmCloseActivity(AlarmCloseActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            AlarmCloseActivityInjector.injectPresenter(activity, (alarm.AlarmClosePresenter) alarmClosePresenterProvider.get());
            return activity;
        }

        /**
         * The timeline overview gets both a presenter and the navigator. The navigator comes from
         * navigatorProvider, which is the same provider captured by the files and instruction file
         * navigators.
         */
        private TimelineOverviewActivity injectTimelineOverviewActivity(TimelineOverviewActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            uk.co.elladex.carerapp.ui.timeline.TimelineOverviewActivity_MembersInjector.injectPresenter(activity, (app.presenter.ClientTimelinePresenter) timelineOverviewPresenterProvider.get());
            uk.co.elladex.carerapp.ui.timeline.TimelineOverviewActivity_MembersInjector.injectImageLoader(activity, (imaging.ImageLoader2) imageLoader2Provider.get());
            return activity;
        }

        /**
         * Besides the base members, the alarm list gets its presenter and the application-wide
         * DateTimeHelper. That helper is the same provider the notes presenter and handover
         * navigator were built with.
         */
        private AlarmListActivity injectAlarmListActivity(AlarmListActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.AlarmListActivityInjector.injectSettings(activity, (app.presenter.AlarmsPresenter2) alarmListPresenterProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.AlarmListActivityInjector.injectHelper(activity,
                    (uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver) appComponent.modelHelperProvider.get());
            return activity;
        }

        /**
         * This activity has no presenter. It only adds the DateTimeHelper after the base members.
         */
        private UpdateInteractionTimeActivity injectUpdateInteractionTimeActivity(UpdateInteractionTimeActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            UpdateInteractionTimeActivityInjector.injectHelper(activity,
                    (ServiceCategoryResolver) appComponent.modelHelperProvider.get());
            return activity;
        }

        /**
         * AppPreferences is injected twice here: once into the BaseActivity field and once into
         * the AssignCarerActivity field. Both values come from the same application provider.
         */
        private AssignCarerActivity injectAssignCarerActivity(AssignCarerActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivityInjector.injectCarerRepository(activity, (app.presenter.CarersPresenter) assignCarerPresenterProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            return activity;
        }

        /**
         * The welcome presenter is passed without a cast, unlike the other presenters. Its members
         * injector accepts the provider's result type as it is.
         */
        private WelcomeActivity injectWelcomeActivity(WelcomeActivity activity) {
            ParentActivityInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            ParentActivityInjector.injectMessageStore(activity, activityModule.createPersonQuery());
            ParentActivityInjector.injectViewModelFactory(activity, (SnackbarMaker) snackbarMakerProvider.get());
            ParentActivityInjector.injectApiClient(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionStore(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectCacheManager(activity, (EventBus) appComponent.apiClientProvider.get());
            ParentActivityInjector.injectNetworkHelper(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessManager(activity, (NfcTagHandler) nfcTagHandlerProvider.get());
            ParentActivityInjector.injectLocaleHelper(activity, (ProgressOverlay) progressOverlayProvider.get());
            ParentActivityInjector.injectCollectionHelper(activity, activityModule.createOrganisationUnitCollection());
            ParentActivityInjector.injectPermissionHelper(activity, (LoadingDialog) loadingDialogProvider.get());
            ParentActivityInjector.injectPreferences(activity, new Scheduler());
            ParentActivityInjector.injectAnalytics(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncHelper(activity, (SyncService) appComponent.interactionActionsRepositoryProvider.get());
            ParentActivityInjector.injectFeatureFlags(activity, (ServiceFactory) serviceFactoryProvider.get());
            WelcomeActivityMembersInjector.injectPresenter(activity, welcomePresenterProvider.get());
            WelcomeActivityMembersInjector.injectImageLoader(activity, (imaging.ImageLoader2) imageLoader2Provider.get());
            return activity;
        }

        @Override
        public void injectSnoozeInteraction(SnoozeInteractionActivity activity) {
            injectSnoozeInteractionActivity(activity);
        }

        @Override
        public void injectRota(RotaActivity activity) {
            injectRotaActivity(activity);
        }

        @Override
        public void injectServiceLogs(ServiceLogsActivity activity) {
            injectServiceLogsActivity(activity);
        }

        @Override
        public void injectShowFile(ShowFileActivity activity) {
            injectShowFileActivity2(activity);
        }

        @Override
        public void injectParameterPersonPicker(ParameterPersonPickerSelectorActivity activity) {
            injectParameterPersonPickerSelectorActivity(activity);
        }

        @Override
        public void injectDeepLink(DeepLinkActivity activity) {
            injectDeepLinkActivity(activity);
        }

        @Override
        public void injectServicesList(ServicesListActivity activity) {
            injectServicesListActivity(activity);
        }

        @Override
        public void injectNeedSummaryDetails(NeedSummaryDetailsActivity activity) {
            injectNeedSummaryDetailsActivity(activity);
        }

        @Override
        public void injectCancelInteraction(CancelInteractionActivity activity) {
            injectCancelInteractionActivityMembers(activity);
        }

        @Override
        public void injectClientDashboard(ClientDashboardActivity activity) {
            injectClientDashboardActivity(activity);
        }

        @Override
        public void injectResident(ResidentActivity activity) {
            injectResidentActivity(activity);
        }

        @Override
        public void injectHandover(HandoverActivity activity) {
            injectHandoverActivity(activity);
        }

        @Override
        public void injectResidentsAlarmsList(ResidentsAlarmsListActivity activity) {
            injectResidentsAlarmsListActivity(activity);
        }

        @Override
        public void injectNfcProvidedServiceList(NfcProvidedServiceListActivity activity) {
            injectNfcProvidedServiceListActivity(activity);
        }

        @Override
        public void injectServicesViewTimeline(ServicesViewTimelineActivity activity) {
            injectServicesViewTimelineActivity2(activity);
        }

        @Override
        public void injectCreateSignature(CreateSignatureActivity activity) {
            injectCreateSignatureActivity(activity);
        }

        @Override
        public void injectInteractionDetails(InteractionDetailsActivity activity) {
            injectInteractionDetailsActivity(activity);
        }

        @Override
        public void injectAlarmClose(AlarmCloseActivity activity) {
            injectAlarmCloseActivity(activity);
        }

        @Override
        public void injectAlarmList(AlarmListActivity activity) {
            injectAlarmListActivity(activity);
        }

        @Override
        public void injectResidentsList(ResidentsListActivity activity) {
            injectResidentsListActivity(activity);
        }

        @Override
        public void injectSignIn(SignInActivity activity) {
            injectSignInActivity2(activity);
        }

        @Override
        public void injectCamera(CameraActivity activity) {
            injectCameraActivityMembers(activity);
        }

        @Override
        public void injectMessageDetails(MessageDetailsActivity activity) {
            injectMessageDetailsActivity(activity);
        }

        @Override
        public void injectInstructionFilesList(InstructionFilesListActivity activity) {
            injectInstructionFilesListActivity(activity);
        }

        @Override
        public void injectServicesView(ServicesViewActivity activity) {
            injectServicesViewActivity(activity);
        }

        @Override
        public void injectEmergencyInformation(EmergencyInformationActivity activity) {
            injectEmergencyInformationActivity(activity);
        }

        @Override
        public void injectBodyMapArchived(BodyMapArchivedActivity activity) {
            injectBodyMapArchivedActivity(activity);
        }

        @Override
        public void injectBodyMapDetails(BodyMapDetailsActivity activity) {
            injectBodyMapDetailsActivity(activity);
        }

        @Override
        public void injectBodyMapSelector(BodyMapSelectorActivity activity) {
            injectBodyMapSelectorActivity(activity);
        }

        @Override
        public void injectChangePassword(ChangePasswordActivity activity) {
            injectChangePasswordActivity(activity);
        }

        @Override
        public void injectBodyMapEdit(BodyMapEditActivity activity) {
            injectBodyMapEditActivityMembers(activity);
        }

        @Override
        public void injectLogout(LogoutActivity activity) {
            injectLogoutActivity(activity);
        }

        @Override
        public void injectAssignCarer(AssignCarerActivity activity) {
            injectAssignCarerActivity(activity);
        }

        @Override
        public void injectMeltaVan(MeltaVanActivity activity) {
            injectMeltaVanActivity(activity);
        }

        @Override
        public void injectMessageSend(MessageSendActivity activity) {
            injectMessageSendActivity(activity);
        }

                @Override
        public void injectSolbeVan(SolbeVanActivity activity) {
            injectSolbeVanActivity(activity);
        }

        @Override
        public void injectClientProfile(ClientProfileActivity activity) {
            injectClientProfileActivity(activity);
        }

        @Override
        public void injectCreateSignatureFlagOn(CreateSignatureFlagOnActivity activity) {
            injectCreateSignatureFlagOnActivity(activity);
        }

        @Override
        public void injectEditProfile(EditProfileActivity activity) {
            injectEditProfileActivity(activity);
        }

        @Override
        public void injectGallery(GalleryActivity activity) {
            injectGalleryActivity2(activity);
        }

        @Override
        public void injectInstanceTimeline(InstanceTimelineActivity activity) {
            injectInstanceTimelineActivity(activity);
        }

        @Override
        public void injectInteractionList(InteractionListActivity activity) {
            injectInteractionListActivity(activity);
        }

        @Override
        public void injectMessagesLists(MessagesListsActivity activity) {
            injectMessagesListsActivity(activity);
        }

        @Override
        public void injectMultiSelector(MultiSelectorActivity activity) {
            injectMultiSelectorActivity(activity);
        }

        @Override
        public void injectNeedsSummaryList(NeedsSummaryListActivity activity) {
            injectNeedsSummaryListActivity(activity);
        }

        @Override
        public void injectNfcClientList(NfcClientListActivity activity) {
            injectNfcClientListActivity(activity);
        }

        @Override
        public void injectParent(ParentActivity activity) {
            injectParentActivity(activity);
        }

        @Override
        public void injectPin(PinActivity activity) {
            injectPinActivity(activity);
        }

        @Override
        public void injectSkinInstanceViewer(SkinInstanceViewerActivity activity) {
            injectSkinInstanceViewerActivity2(activity);
        }

        @Override
        public void injectSplash(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        @Override
        public void injectTimelineOverview(TimelineOverviewActivity activity) {
            injectTimelineOverviewActivity(activity);
        }

        @Override
        public void injectUpdateInteractionTime(UpdateInteractionTimeActivity activity) {
            injectUpdateInteractionTimeActivity(activity);
        }

        @Override
        public void injectWelcome(WelcomeActivity activity) {
            injectWelcomeActivity(activity);
        }

        @Override
        public ViewHandler createFactory(CustomViewModule customViewModule) {
            // Each call builds a new view injector under this activity component.
            return new ViewInjector(appComponent, jobComponent, this, customViewModule);
        }

        /**
         * The bindings set here were read before any initializer assigned them. Each field holds a
         * DelegateFactory from the start of the constructor, so the factories created earlier
         * capture it, and its delegate is set here once every provider it depends on exists.
         */
        private void initializeDelegatedProviders(ActivityModule activityModule, CurrentUserProvider currentUserProvider, MessageJobModule messageJobModule) {
            DelegateFactory.setDelegate(dataStore, DoubleCheck.provider(ProgressDialogHelperFactory.create(activityProvider, appComponent.resourcesProvider)));
            DelegateFactory.setDelegate(clientProfileContactProvider, DoubleCheck.provider(InstructionFilesPresenterFactory.create(appComponent.interactionListenerProvider, genericFileLoaderProvider, navigatorProvider, appComponent.syncTaskProvider)));
            DelegateFactory.setDelegate(clientProfileActionsProvider, DoubleCheck.provider(InstructionNeedsFilesListAdapter_Factory.create(contextProvider, imageLoader2Provider)));
            DelegateFactory.setDelegate(imageLoader2Provider, DoubleCheck.provider(ImageLoader2Factory.create(picassoProvider)));
            DelegateFactory.setDelegate(picassoProvider, DoubleCheck.provider(PicassoFactory.create(activityModule)));
            DelegateFactory.setDelegate(messageSendPresenterProvider, DoubleCheck.provider(ComposeMessagePresenterFactory.create(activityProvider, appComponent.sessionProvider, appComponent.jobManagerProvider, dataStore)));
            DelegateFactory.setDelegate(multiSelectorPresenterProvider, DoubleCheck.provider(MultiSelectorPresenterFactory.create()));
            DelegateFactory.setDelegate(confirmDialogProvider, DoubleCheck.provider(ConfirmDialogFactory.create(contextProvider)));
            DelegateFactory.setDelegate(organisationUnitActiveStatesCollectionProvider, DoubleCheck.provider(OrganisationUnitActiveStatesCollectionFactory.create(appComponent.modelContextProvider, appComponent.interactionListenerProvider)));
            DelegateFactory.setDelegate(serviceInteractionAdapterProvider, DoubleCheck.provider(ServiceInteractionAdapterFactory.create(contextProvider, jobComponent.clientCollectionProvider, appComponent.schedulerProvider, appComponent.interactionListenerProvider, appComponent.permissionUtilsProvider, appComponent.healthProfileQueryProvider, clientDashboardCallbacksProvider, appComponent.featureFlagsProvider)));
            DelegateFactory.setDelegate(clientDashboardCallbacksProvider, DoubleCheck.provider(ProfileFlagsControllerFactory.create(appComponent.clientDataPointsQueryProvider, dashboardDataStoreProvider)));
            DelegateFactory.setDelegate(dashboardDataStoreProvider, DoubleCheck.provider(DashboardDataStoreFactory.create(appComponent.interactionListenerProvider, appComponent.clientDashboardQueryProvider)));
            DelegateFactory.setDelegate(servicesViewPresenterProvider, DoubleCheck.provider(ServicesViewTimelinePresenterFactory.create(appComponent.jobManagerProvider, appComponent.apiClientProvider, appComponent.schedulerProvider, actionPopupMenuProvider, appComponent.sessionProvider, interactionComparatorProvider, appComponent.featureFlagsProvider)));
            DelegateFactory.setDelegate(actionPopupMenuProvider, DoubleCheck.provider(ActionPopupMenuFactory.create(contextProvider)));
            DelegateFactory.setDelegate(interactionComparatorProvider, DoubleCheck.provider(InteractionComparatorFactory.create(appComponent.sessionProvider)));
        }

        /**
         * The component fields are assigned before any initializer runs. The initializer calls
         * take no component argument, so any use of the app or job component inside them reads
         * these fields, and moving the assignments below the calls would leave those reads seeing
         * null.
         */
        private ActivityComponentImpl(AppComponentImpl appComponent, JobComponentImpl jobComponent, ActivityModule activityModule, CurrentUserProvider currentUserProvider, MessageJobModule messageJobModule) {
            this.dataStore = new DelegateFactory();
            this.clientProfileContactProvider = new DelegateFactory();
            this.clientProfileActionsProvider = new DelegateFactory();
            this.imageLoader2Provider = new DelegateFactory();
            this.picassoProvider = new DelegateFactory();
            this.messageSendPresenterProvider = new DelegateFactory();
            this.multiSelectorPresenterProvider = new DelegateFactory();
            this.confirmDialogProvider = new DelegateFactory();
            this.organisationUnitActiveStatesCollectionProvider = new DelegateFactory();
            this.serviceInteractionAdapterProvider = new DelegateFactory();
            this.clientDashboardCallbacksProvider = new DelegateFactory();
            this.dashboardDataStoreProvider = new DelegateFactory();
            this.servicesViewPresenterProvider = new DelegateFactory();
            this.actionPopupMenuProvider = new DelegateFactory();
            this.interactionComparatorProvider = new DelegateFactory();
            this.appComponent = appComponent;
            this.component = appComponent;
            this.jobComponent = jobComponent;
            this.parent = jobComponent;
            this.activityModule = jobComponent;
            // The provider fields are raw and non-final. They stay null until the initializer that
            // assigns them has run. Any inject method called before construction finishes would
            // dereference null, and a later initializer can only read providers assigned by an
            // earlier one.
            initializeCoreProviders(activityModule, currentUserProvider, messageJobModule);
            initializeInteractionProviders(activityModule, currentUserProvider, messageJobModule);
            initializeScreenProviders(activityModule, currentUserProvider, messageJobModule);
            initialiseBindings(activityModule, currentUserProvider, messageJobModule);
            initialiseMoreBindings(activityModule, currentUserProvider, messageJobModule);
            initializeDelegatedProviders(activityModule, currentUserProvider, messageJobModule);
        }
    }

    /**
      * Implements ViewHandler by routing each handle* call to a method that fills the view's fields
      * from the app, job and activity level components. Views are changed in place and never
      * replaced. Dependencies taken from a provider's get() follow that provider's scope, while those
      * built with new or a create* call are fresh on every injection and are never shared between
      * views.
      */
    private static final class ViewInjector implements ViewHandler {

        /**
         * View-level providers. Only prefillProvider is read by the code here; the parameter views
         * take their collaborators from the activity or app component instead.
         */
        private Provider serviceProvider;
        private Provider managerProvider;
        private Provider presenterProvider;
        private Provider slideMenuProvider;
        private Provider prefillProvider;
        private final ViewInjector viewComponent = this;
        private final AppComponentImpl appComponent;
        private final JobComponentImpl jobComponent;
        private final ActivityComponentImpl activityComponent;

        /**
          * Unscoped, so each get() from the view factory may return a new job status object. Only the
          * scoped view factory and counter presenter above it are cached.
          */
        private Provider jobStatusProvider;
        private final ActivityComponentImpl fragmentComponent;
        private final ViewInjector self;

        /**
          * Scoped through DoubleCheck in initProviders, so all counter views injected here share one
          * presenter.
          */
        private Provider uikitCounterPresenterProvider;
        private Provider viewFactoryProvider;
        private Provider countPendingResourcesPresenterProvider;
        private Provider prefillInteractionPresenterProvider;

        /**
         * Fills the row presenter and the category resolver on an existing holder and returns the
         * same instance, so callers can chain or assign the result. The pattern is the same in
         * every inject method below.
         */
        private InteractionViewHolder injectInteractionViewHolder(InteractionViewHolder instance) {
            // A presenter is built on each call, so two holders never receive the same row
            // presenter from this method.
            InteractionViewHolder_MembersInjector.injectRowPresenter(instance, createInteractionRowPresenter());
            // The cast is required because the app provider is raw; the resolver comes from the
            // app component, not the activity component.
            InteractionViewHolder_MembersInjector.injectHelper(instance,
                    (ServiceCategoryResolver) appComponent.modelHelperProvider.get());
            return instance;
        }

        private MedicationTimelineView injectMedicationTimelineView(MedicationTimelineView instance) {
            uk.co.elladex.carerapp.ui.parameters.MedicationTimelineViewInjector.injectMembers(instance, new uk.co.elladex.carerapp.ui.view.parameterviews.MedicationPresenter());
            return instance;
        }

        private MyEditText injectMyEditText(MyEditText instance) {
            // The event bus comes from the app component, so text fields publish on the same bus
            // that ContextHistoryPresenter is built with below.
            MyEditTextInjector.injectEventBus(instance, (EventBus) appComponent.apiClientProvider.get());
            return instance;
        }

        private NeedInfoView injectNeedInfoView(NeedInfoView instance) {
            NeedInfoViewInjector.injectListener(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
            return instance;
        }

        private NeedRisksView injectNeedRisksView(NeedRisksView instance) {
            NeedRisksViewInjector.injectListener(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
            return instance;
        }

        private NewInteractionViewHolder injectNewInteractionViewHolder(NewInteractionViewHolder instance) {
            // The mapper is created per holder via createInteractionListItemMapper, not pulled
            // from a provider.
            NewInteractionViewHolder_MembersInjector.injectListener(instance, createInteractionListItemMapper());
            return instance;
        }

        private ParameterCheckBoxView injectParameterCheckBoxView(ParameterCheckBoxView instance) {
            return instance;
        }

        private MultiSearchView injectMultiSearchView(MultiSearchView instance) {
            // This view is populated by two injectors. MultiSearchPresenterInjector gets a fresh
            // BaseMultiSearchPresenter, and MultiSearchViewInjector then gets the activity's
            // multi-search presenter. They are separate injection targets, so neither call
            // replaces the other.
            MultiSearchPresenterInjector.injectPresenter(instance, new BaseMultiSearchPresenter());
            MultiSearchViewInjector.injectPresenter(instance, activityComponent.newMultiSearchPresenter());
            return instance;
        }

        private ParameterDateTimeView injectParameterDateTimeView(ParameterDateTimeView instance) {
            // The presenter is created per view by the activity component, so each date-time view
            // has independent state.
            DateTimeViewInjector.injectPresenter(instance, activityComponent.createDateTimeParameterPresenter());
            return instance;
        }

        private ParameterDateView injectParameterDateView(ParameterDateView instance) {
            ParameterDateInjector.injectPresenter(instance, activityComponent.createDateParameterPresenter());
            return instance;
        }

        private ParameterDurationView injectParameterDurationView(ParameterDurationView instance) {
            // ViewUtils is constructed per view rather than provided, so changing it to a shared
            // binding would alter this.
            DurationViewInjector.injectInputController(instance, new ViewUtils());
            DurationViewInjector.injectPresenter(instance, activityComponent.createDurationParameterPresenter());
            return instance;
        }

        private ParameterFileView injectParameterFileView(ParameterFileView instance) {
            ParameterFileViewInjector.injectFileCallback(instance, activityComponent.createFileParameterPresenter());
            ParameterFileViewInjector.injectFileService(instance, (imaging.ImageLoader2) fragmentComponent.imageLoaderProvider.get());
            return instance;
        }

        private ParameterMedicationView injectParameterMedicationView(ParameterMedicationView instance) {
            uk.co.elladex.carerapp.ui.view.parameterviews.MedicationViewInjector.injectPresenter(instance,
                    new uk.co.elladex.carerapp.ui.view.parameterviews.MedicationPresenter());
            return instance;
        }

        private ParameterMultiView injectParameterMultiView(ParameterMultiView instance) {
            // Unlike MultiSearchView, this view receives only the BaseMultiSearchPresenter and no
            // activity presenter.
            MultiSearchPresenterInjector.injectPresenter(instance, new BaseMultiSearchPresenter());
            return instance;
        }

        private ParameterMultipleChoicesArrayView injectParameterMultipleChoicesArrayView(ParameterMultipleChoicesArrayView instance) {
            MultipleChoicesViewInjector.injectPresenter(instance, activityComponent.createMultipleChoicesArrayPresenter());
            return instance;
        }

        private ParameterMultipleChoicesInlineView injectParameterMultipleChoicesInlineView(ParameterMultipleChoicesInlineView instance) {
            ParameterMultipleChoicesInlineViewInjector.inject(instance, activityComponent.createMultipleChoicesInlinePresenter());
            return instance;
        }

        private ParameterMultipleChoicesView injectParameterMultipleChoicesView(ParameterMultipleChoicesView instance) {
            // The choices come from the app component, and ParameterPupilSizeView reads the same
            // provider.
            ParameterMultipleChoicesViewInjector.inject(instance,
                    (ParameterChoices) appComponent.parameterChoicesProvider.get());
            return instance;
        }

        private ParameterPersonPickerView injectParameterPersonPickerView(ParameterPersonPickerView instance) {
            ParameterPersonPickerViewMembersInjector.injectPresenter(instance, activityComponent.createPersonPickerPresenter());
            return instance;
        }

        private ParameterPictureView injectParameterPictureView(ParameterPictureView instance) {
            ParameterPictureView_MembersInjector.injectPictureView(instance, activityComponent.createPicturePresenter());
            return instance;
        }

        private ParameterPupilSizeView injectParameterPupilSizeView(ParameterPupilSizeView instance) {
            ParameterPupilSizeViewInjector.injectMembers(instance,
                    (ParameterChoices) appComponent.parameterChoicesProvider.get());
            return instance;
        }

        private ParameterRoundView injectParameterRoundView(ParameterRoundView instance) {
            uk.co.elladex.carerapp.ui.view.parameterviews.ParameterRoundViewInjector.inject(instance, new app.parametervalues.RoundNameValue());
            return instance;
        }

        private ParameterSignatureFlagOnView injectParameterSignatureFlagOnView(ParameterSignatureFlagOnView instance) {
            // The upload cache is app-wide, so signatures cached here are visible to
            // ParameterSignatureView, which injects from the same provider.
            SignatureFlagOnViewInjector.injectFileUploadCache(instance, (FileUploadCache) appComponent.fileUploadCacheProvider.get());
            // A new presenter is constructed directly, with no dependencies passed in, rather than
            // obtained from the activity component.
            SignatureFlagOnViewInjector.injectPresenter(instance,
                    new SignatureFlagOnPresenterImpl());
            SignatureFlagOnViewInjector.injectImageUtils(instance, new ImageUtils());
            return instance;
        }

        private ParameterSignatureView injectParameterSignatureView(ParameterSignatureView instance) {
            ParameterSignatureView_MembersInjector.injectFileManager(instance, (FileUploadCache) appComponent.fileUploadCacheProvider.get());
            ParameterSignatureView_MembersInjector.injectBitmapLoader(instance, (NetworkUtils) appComponent.jobNotifierProvider.get());
            ParameterSignatureView_MembersInjector.injectBitmapPresenter(instance, new uk.co.elladex.carerapp.ui.parameters.signature.SignatureBitmapPresenter());
            ParameterSignatureView_MembersInjector.injectBitmapStore(instance, new ImageUtils());
            return instance;
        }

        private ParameterSkinInstanceView injectParameterSkinInstanceView(ParameterSkinInstanceView instance) {
            // The skin presenter is handed over as callbacks, the body location index as data
            // helper, and a new photo helper is created per view.
            SkinInstanceViewBinder.setCallbacks(instance, activityComponent.createSkinPresenter());
            SkinInstanceViewBinder.setDataHelper(instance,
                    (BodyLocationIndex) appComponent.bodyLocationIndexProvider.get());
            SkinInstanceViewBinder.setPhotoHelper(instance, activityComponent.newPhotoHelper());
            return instance;
        }

        private ParameterTextView injectParameterTextView(ParameterTextView instance) {
            uk.co.elladex.carerapp.ui.view.parameterviews.ParameterTextViewInjector.inject(instance, new uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewPresenter());
            return instance;
        }

        private ParameterValueInstanceTimelineViewHolder injectParameterValueInstanceTimelineViewHolder(ParameterValueInstanceTimelineViewHolder instance) {
            ParameterValueViewHolderBinder.setValue(instance, (ParameterValueFormatter) appComponent.parameterValueFormatterProvider.get());
            // createParameterRowRenderer is called on every injection, for both timeline holders
            // and ParameterValuesView, so renderers are not shared between them.
            ParameterValueViewHolderBinder.setParameter(instance, createParameterRowRenderer());
            return instance;
        }

        private uk.co.elladex.carerapp.ui.parameters.ParameterRowRenderer createParameterRowRenderer() {
            return new uk.co.elladex.carerapp.ui.parameters.ParameterRowRenderer((Context) activityComponent.contextProvider.get(), appComponent.buildFormInputMap(),
                    (ParameterValueFormatter) appComponent.parameterValueFormatterProvider.get());
        }

        private ParameterValuesView injectParameterValuesView(ParameterValuesView instance) {
            ParameterValuesViewInjector.injectInteractionLogger(instance, new app.dialog.InteractionLogger());
            ParameterValuesViewInjector.injectParameterViewBuilder(instance, createParameterRowRenderer());
            return instance;
        }

        private PrefillInteractionView injectPrefillInteractionView(PrefillInteractionView instance) {
            // This is the only method that reads a ViewInjector-level provider; prefillProvider
            // must be assigned before any PrefillInteractionView is injected.
            PrefillInteractionView_MembersInjector.injectPresenter(instance, (PrefillInteractionPresenter) prefillProvider.get());
            // newPhotoHelper is also used by the skin instance view. Each call site gets its own
            // helper from that call.
            PrefillInteractionView_MembersInjector.injectSnackbarFactory(instance, activityComponent.newPhotoHelper());
            return instance;
        }

        private RecentInteractionsView injectRecentInteractionsView(RecentInteractionsView instance) {
            // The job manager and session are app-scoped, while the list presenter is built per
            // view by the activity component.
            RecentInteractionsViewInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            RecentInteractionsViewInjector.injectDataManager(instance, (Session) appComponent.sessionProvider.get());
            RecentInteractionsViewInjector.injectAdapter(instance, activityComponent.newInteractionListPresenter());
            return instance;
        }

        private RescheduleTarget injectRescheduleTarget(RescheduleTarget instance) {
            // Like the resident section views below, only a presenter is injected, created per
            // call.
            RescheduleTargetInjector.injectPresenter(instance, activityComponent.reschedulePresenter());
            return instance;
        }

        private ResidentSectionDropdownView injectResidentSectionDropdownView(ResidentSectionDropdownView instance) {
            ResidentSectionDropdownViewMembersInjector.injectPresenter(instance, activityComponent.residentSectionDropdownPresenter());
            return instance;
        }

        private ResidentSectionSelectorView injectResidentSectionSelectorView(ResidentSectionSelectorView instance) {
            ResidentSectionSelectorView_MembersInjector.injectPresenter(instance, activityComponent.residentSectionSelectorPresenter());
            return instance;
        }

        /**
         * Builds a new presenter on each call from the app-wide job manager, event bus and sync
         * throttle. The throttle is shared, so its limits apply across every presenter built here.
         */
        private ContextHistoryPresenter createContextHistoryPresenter() {
            return new ContextHistoryPresenter((JobManager) appComponent.jobManagerProvider.get(), (EventBus) appComponent.apiClientProvider.get(),
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
        }

        /**
         * The bindings set here were read before any initializer assigned them. Each field holds a
         * DelegateFactory from the start of the constructor, so the factories created earlier
         * capture it, and its delegate is set here once every provider it depends on exists.
         */
        private void initializeDelegatedProviders(CustomViewModule customViewModule) {
            DelegateFactory.setDelegate(prefillProvider, DoubleCheck.provider(PrefillInteractionPresenterFactory.create(appComponent.jobManagerProvider, appComponent.apiClientProvider, appComponent.jobNotifierProvider)));
        }

        /**
          * The constructor is private, so an injector is made only from inside this class. Each one
          * keeps its own scoped providers, so two injectors never share a counter presenter or view
          * factory.
          */
        private ViewInjector(
                AppComponentImpl appComponent,
                JobComponentImpl activityComponent,
                ActivityComponentImpl fragmentComponent,
                CustomViewModule customViewModule) {
            this.prefillProvider = new DelegateFactory();
            // Holds a reference to this injector, set before anything else in the constructor.
            this.self = this;
            this.appComponent = appComponent;
            this.jobComponent = activityComponent;
            this.activityComponent = fragmentComponent;
            this.fragmentComponent = fragmentComponent;

            // Must come after the three component fields are assigned: initProviders reads appComponent,
            // and calling it earlier would throw a NullPointerException.
            initProviders(customViewModule);
            initializeDelegatedProviders(customViewModule);
        }

        private RoundedImageWithBorder injectRoundedImageWithBorder(RoundedImageWithBorder view) {
            RoundedImageWithBorderInjector.inject(view, (imaging.ImageLoader2) fragmentComponent.imageLoaderProvider.get());
            return view;
        }

        private SkinInstanceHeaderFiltersViewHolder injectSkinInstanceHeaderFilters(SkinInstanceHeaderFiltersViewHolder viewHolder) {
            // A new filter presenter per view holder, so filter state is never shared between holders.
            SkinInstanceHeaderFiltersViewHolderBinder.bindPresenter(viewHolder, new SkinInstanceFilterPresenter());
            return viewHolder;
        }

        /**
          * The collection helper and profile data helper are new per call; the image loader comes from
          * the activity component's provider.
          */
        private ClientProfileHeader injectClientProfileHeader(ClientProfileHeader view) {
            ClientProfileHeaderInjector.setBadgePresenter(
                    view,
                    (app.forms.ClientDashboardCallbacks) fragmentComponent.clientDashboardCallbacksProvider.get()
            );
            ClientProfileHeaderInjector.setImageLoader(view, (ImageLoader2) fragmentComponent.imageLoader2Provider.get());
            ClientProfileHeaderInjector.setPresenter(view, fragmentComponent.createClientProfileHeaderPresenter());
            return view;
        }

        /**
          * Three presenters are set here. The extras helper and extras presenter are new objects on
          * each call, while the details presenter comes from the activity component's provider and
          * follows that provider's scope.
          */
        private InteractionExtrasView injectInteractionExtrasView(InteractionExtrasView view) {
            InteractionExtrasView_MembersInjector.injectPresenter(view, (InteractionDetailsPresenter) fragmentComponent.interactionDetailsPresenterProvider.get());
            InteractionExtrasView_MembersInjector.injectActions(view, new uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsController(
                    (InteractionListener) appComponent.interactionListenerProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(),
                    (JobManager) appComponent.jobManagerProvider.get(),
                    (NetworkUtils) appComponent.jobNotifierProvider.get(),
                    (SyncThrottle) appComponent.syncThrottleProvider.get(),
                    (Session) appComponent.sessionProvider.get(),
                    (NeedQuery) appComponent.needQueryProvider.get(),
                    (NeedProvidedServiceQuery) appComponent.needProvidedServiceQueryProvider.get(),
                    (OrganisationTerms) appComponent.syncTaskProvider.get(),
                    (InteractionFooter) fragmentComponent.interactionFooterProvider.get(),
                    (InteractionDetailsPresenter) fragmentComponent.interactionDetailsPresenterProvider.get()));
            InteractionExtrasView_MembersInjector.injectListener(view, uk.co.elladex.carerapp.ui.interactiondetails.DeleteChangesDialogFactory.create(
                    (Context) fragmentComponent.contextProvider.get(),
                    (InteractionListener) appComponent.interactionListenerProvider.get()));
            return view;
        }

        private HandoverInteractionView injectHandoverInteractionView(HandoverInteractionView view) {
            HandoverInteractionViewInjector.setPresenter(view, (InteractionListener) appComponent.interactionListenerProvider.get());
            HandoverInteractionViewInjector.setFormatter(view, (ServiceCategoryResolver) appComponent.modelHelperProvider.get());
            return view;
        }

        /**
          * A new context history presenter for each view.
          */
        private ContextHistoryView injectContextHistoryView(ContextHistoryView view) {
            ContextHistoryInjector.injectPresenter(view, createContextHistoryPresenter());
            return view;
        }

        private VersionInfoView injectVersionInfoView(VersionInfoView view) {
            VersionInfoViewInjector.inject(view, (JobCallback) appComponent.jobCallbackProvider.get());
            return view;
        }

        private TelephoneNumberViewHolder injectTelephoneNumberViewHolder(TelephoneNumberViewHolder view) {
            TelephoneNumberInjector.injectFeatureChecker(view, appComponent.createDeviceIdProvider());
            return view;
        }

        private SkinInstanceImageView injectSkinInstanceImageView(SkinInstanceImageView view) {
            SkinInstanceImageViewBinder.bindLocationStore(view, (BodyLocationIndex) appComponent.bodyLocationIndexProvider.get());
            return view;
        }

        /**
          * The presenter comes from a scoped provider, so every view injected here sees the same
          * pending count.
          */
        private CountPendingResourcesView injectCountPendingResourcesView(CountPendingResourcesView view) {
            CountPendingResourcesViewInjector.injectPresenter(view, (CountPendingResourcesPresenter) countPendingResourcesPresenterProvider.get());
            return view;
        }

        /**
          * Each call makes a new item builder with its own interaction collection. The resolver,
          * listener and flags come from app-level providers.
          */
        private uk.co.elladex.carerapp.ui.instanceviewer.InteractionItemBuilder createInteractionItemBuilder() {
            return new uk.co.elladex.carerapp.ui.instanceviewer.InteractionItemBuilder(
                    (ServiceCategoryResolver) appComponent.modelHelperProvider.get(),
                    (uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection) activityComponent.activityModule.nonSystemPersonCollectionProvider.get(),
                    (InteractionListener) appComponent.interactionListenerProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get()
            );
        }

        /**
          * The job manager and session come from app-level providers; the list presenter is new per
          * view.
          */
        private ComingInteractionsView injectComingInteractionsView(ComingInteractionsView view) {
            ComingInteractionsViewInjector.injectJobManager(view, (JobManager) appComponent.jobManagerProvider.get());
            ComingInteractionsViewInjector.injectSession(view, (Session) appComponent.sessionProvider.get());
            ComingInteractionsViewInjector.injectAdapter(view, fragmentComponent.newInteractionListPresenter());
            return view;
        }

        /**
          * The health profile query comes from the app component and the collection helper is new per
          * toolbar.
          */
        private Toolbar injectToolbar(Toolbar view) {
            ToolbarInjector.injectClientStore(view, (HealthProfileQuery) appComponent.healthProfileQueryProvider.get());
            ToolbarInjector.injectClientPresenter(view, fragmentComponent.collectionHelper());
            return view;
        }

        /**
          * The section presenter comes from the activity component and the feature checker from the app
          * component, both new per call.
          */
        private EmergencyInformationSectionViewHolder injectEmergencyInformationSection(EmergencyInformationSectionViewHolder view) {
            EmergencyInformationSectionInjector.injectSectionPresenter(view, fragmentComponent.createEmergencyInformationPresenter());
            EmergencyInformationSectionInjector.injectFeatureChecker(view, appComponent.createDeviceIdProvider());
            return view;
        }

        /**
          * All three dependencies come from app-level providers, so they follow those providers' scope.
          */
        private ToolbarNotificationView injectToolbarNotificationView(ToolbarNotificationView view) {
            ToolbarNotificationViewInjector.injectNotificationRepository(view, (Session) appComponent.sessionProvider.get());
            ToolbarNotificationViewInjector.injectJobManager(view, (JobManager) appComponent.jobManagerProvider.get());
            ToolbarNotificationViewInjector.injectEventBus(view, (EventBus) appComponent.apiClientProvider.get());
            return view;
        }

        /**
          * Every counter view gets the one presenter cached by uikitCounterPresenterProvider, so state
          * held in that presenter is shared across views.
          */
        private CounterView injectCounterView(CounterView counterView) {
            CounterViewInjector.inject(counterView, (ViewContract) uikitCounterPresenterProvider.get());
            return counterView;
        }

        /**
          * Runs once from the constructor, after the component fields are set, because every factory
          * here reads providers from appComponent. Each provider wrapped in DoubleCheck.provider yields
          * one shared instance for the life of this injector: every CounterView injected through it
          * gets the same CounterPresenter, and every CountPendingResourcesView the same
          * CountPendingResourcesPresenter.
          */
        private void initProviders(CustomViewModule customViewModule) {
            // Scoped like the counter presenter, so all pending-resource views share one presenter built
            // from the job manager and connectivity providers.
            this.countPendingResourcesPresenterProvider = DoubleCheck.provider(CountPendingResourcesPresenter_Factory.create(appComponent.jobManagerProvider, appComponent.jobNotifierProvider));
            // Scoped the same way and built from the job manager, event bus and connectivity providers.
            this.prefillInteractionPresenterProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.prefill.PrefillInteractionPresenterFactory.create(appComponent.jobManagerProvider, appComponent.apiClientProvider, appComponent.jobNotifierProvider));
            // The counter presenter and the view it drives, which follows the opened alarms.
            this.viewFactoryProvider = DoubleCheck.provider(app.di.ViewFactory.create(customViewModule,
                    uk.co.elladex.carerapp.business.OpenedAlarmsSubscriberFactory.create(appComponent.apiClientProvider, appComponent.jobManagerProvider)));
            this.uikitCounterPresenterProvider = DoubleCheck.provider(app.di.CustomViewPresenterFactory.create(customViewModule, viewFactoryProvider));
        }

        private ViewBinder injectDialog(ViewBinder dialog) {
            return dialog;
        }

        /**
          * Builds the presenter through its factory, then passes it through member injection before
          * returning it, so no caller sees it before its fields are set.
          */
        private uk.co.elladex.carerapp.ui.interactionlist.InteractionRowPresenter createInteractionRowPresenter() {
            return injectInteractionListView(uk.co.elladex.carerapp.ui.interactionlist.InteractionRowPresenterFactory.create());
        }

        /**
          * A new fluid presenter for each target.
          */
        private FluidTarget injectFluidTarget(FluidTarget view) {
            FluidTargetInjector.injectPresenter(view, fragmentComponent.createFluidPresenter());
            return view;
        }

        private SkinInstanceHeaderTopViewHolder injectSkinInstanceHeaderTop(SkinInstanceHeaderTopViewHolder viewHolder) {
            // A new header presenter per view holder, never shared.
            SkinInstanceHeaderTopViewHolderBinder.bindPresenter(viewHolder, new uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceHeaderTopPresenterImpl());
            return viewHolder;
        }

        private ImageViewHolder injectImageViewHolder(ImageViewHolder view) {
            ImageViewHolderInjector.injectPresenter(view, (InteractionListener) appComponent.interactionListenerProvider.get());
            return view;
        }

        private BodyMapImageView injectBodyMapImageView(BodyMapImageView view) {
            BodyMapImageViewInjector.injectLocationHelper(view, (BodyLocationIndex) appComponent.bodyLocationIndexProvider.get());
            return view;
        }

        /**
          * The clock comes from the activity component's provider, so code that swaps that provider
          * also changes the time this view reads.
          */
        private ComputedParametersView injectComputedParametersView(ComputedParametersView view) {
            ComputedParametersViewInjector.injectBinder(view, fragmentComponent.createComputedParametersPresenter());
            ComputedParametersViewInjector.injectPresenter(view, (app.forms.ParameterVisibilityController) fragmentComponent.visibilityControllerProvider.get());
            return view;
        }

        /**
          * The parameters presenter comes from the activity component's provider, so grouped views
          * share it when that provider is scoped.
          */
        private GroupedParametersView injectGroupedParametersView(GroupedParametersView view) {
            GroupedParametersViewInjector.injectMembers(view, (ParameterViewFactory) fragmentComponent.parameterPresenterProvider.get());
            return view;
        }

        private ViewModel injectSelectionDialog(ViewModel dialog) {
            return dialog;
        }

        /**
          * Each holder gets its own item builder and, through it, its own interaction collection.
          */
        private InstanceTimelineInteractionViewHolder injectInstanceTimelineInteraction(InstanceTimelineInteractionViewHolder view) {
            InstanceTimelineHolderInjector.injectInteractionDependency(view, createInteractionItemBuilder());
            return view;
        }

        /**
          * Same arguments as createInteractionItemBuilder but returns a list item mapper, again with
          * a new interaction collection on every call.
          */
        private uk.co.elladex.carerapp.ui.interactionlist.InteractionListItemMapper createInteractionListItemMapper() {
            return new uk.co.elladex.carerapp.ui.interactionlist.InteractionListItemMapper(
                    (ServiceCategoryResolver) appComponent.modelHelperProvider.get(),
                    (uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection) activityComponent.activityModule.nonSystemPersonCollectionProvider.get(),
                    (InteractionListener) appComponent.interactionListenerProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get()
            );
        }


        private BadgeView injectBadgeView(BadgeView view) {
            BadgeViewInjector.inject(view, (OrganisationTerms) appComponent.syncTaskProvider.get());
            return view;
        }

        /**
          * A new timeline presenter for each header.
          */
        private TimelineHeader injectTimelineHeader(TimelineHeader view) {
            TimelineHeaderBinder.setPresenter(view, new uk.co.elladex.carerapp.ui.timeline.TimelineItemPresenter(
                    (InteractionListener) appComponent.interactionListenerProvider.get(), fragmentComponent.activityModule.createPersonQuery()));
            return view;
        }

        /**
          * Sets eight dependencies in a fixed order. Each call gets its own Scheduler and its own
          * interaction collection, so two presenters never share either.
          */
        private InteractionRowPresenter injectInteractionListView(InteractionRowPresenter view) {
            InteractionRowPresenter_MembersInjector.injectFeatureFlags(view, (FeatureFlags) appComponent.featureFlagsProvider.get());
            InteractionRowPresenter_MembersInjector.injectConnectivity(view, (NetworkUtils) appComponent.jobNotifierProvider.get());
            InteractionRowPresenter_MembersInjector.injectScheduler(view, new Scheduler());
            InteractionRowPresenter_MembersInjector.injectJobManager(view, (JobManager) appComponent.jobManagerProvider.get());
            InteractionRowPresenter_MembersInjector.injectPersonDao(view, (uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection) activityComponent.activityModule.nonSystemPersonCollectionProvider.get());
            InteractionRowPresenter_MembersInjector.injectLogger(view, (InteractionListener) appComponent.interactionListenerProvider.get());
            InteractionRowPresenter_MembersInjector.injectDetailsPresenter(view, (InteractionDetailsPresenter) fragmentComponent.interactionDetailsPresenterProvider.get());
            InteractionRowPresenter_MembersInjector.injectStringUtils(view, (ParameterValueFormatter) appComponent.parameterValueFormatterProvider.get());
            return view;
        }

        /**
          * Each handle* override forwards to one inject or bind method and drops the returned view,
          * since the view is filled in place.
          */
        @Override
        public void handleComingInteractionsView(ComingInteractionsView view) {
            injectComingInteractionsView(view);
        }

        @Override
        public void handleRoundedImageWithBorder(RoundedImageWithBorder view) {
            injectRoundedImageWithBorder(view);
        }

        @Override
        public void handleInstanceTimelineInteractionViewHolder(InstanceTimelineInteractionViewHolder view) {
            injectInstanceTimelineInteraction(view);
        }

        @Override
        public void handleSkinInstanceHeaderFiltersViewHolder(SkinInstanceHeaderFiltersViewHolder viewHolder) {
            injectSkinInstanceHeaderFilters(viewHolder);
        }

        @Override
        public void handleEmergencyInformationSectionViewHolder(EmergencyInformationSectionViewHolder view) {
            injectEmergencyInformationSection(view);
        }

        @Override
        public void handleSkinInstanceImageView(SkinInstanceImageView view) {
            injectSkinInstanceImageView(view);
        }

        @Override
        public void handleClientProfileHeader(ClientProfileHeader view) {
            injectClientProfileHeader(view);
        }

        @Override
        public void handleTelephoneNumberViewHolder(TelephoneNumberViewHolder view) {
            injectTelephoneNumberViewHolder(view);
        }

        @Override
        public void handleCounterView(CounterView counterView) {
            injectCounterView(counterView);
        }

        @Override
        public void handleParameterMedicationView(ParameterMedicationView view) {
            injectParameterMedicationView(view);
        }

        @Override
        public void handleParameterPupilSizeView(ParameterPupilSizeView view) {
            injectParameterPupilSizeView(view);
        }

        @Override
        public void handleMultiSearchHandler(MultiSearchView view) {
            injectMultiSearchView(view);
        }

        @Override
        public void handleParameterPictureView(ParameterPictureView view) {
            injectParameterPictureView(view);
        }

        @Override
        public void handleToolbar(Toolbar view) {
            injectToolbar(view);
        }

        @Override
        public void handleComputedParametersView(ComputedParametersView view) {
            injectComputedParametersView(view);
        }

        @Override
        public void handleViewBinder(ViewBinder dialog) {
            injectDialog(dialog);
        }

        @Override
        public void handleMyEditText(MyEditText view) {
            injectMyEditText(view);
        }

        @Override
        public void handleNeedInfoView(NeedInfoView view) {
            injectNeedInfoView(view);
        }

        @Override
        public void handlePrefillInteractionView(PrefillInteractionView view) {
            injectPrefillInteractionView(view);
        }

        @Override
        public void handleFluidTarget(FluidTarget view) {
            injectFluidTarget(view);
        }

        @Override
        public void handleParameterSkinInstanceView(ParameterSkinInstanceView view) {
            injectParameterSkinInstanceView(view);
        }

        @Override
        public void handleViewModel(ViewModel dialog) {
            injectSelectionDialog(dialog);
        }

        @Override
        public void handleTimelineHeader(TimelineHeader view) {
            injectTimelineHeader(view);
        }

        @Override
        public void handleParameterTextView(ParameterTextView view) {
            injectParameterTextView(view);
        }

        @Override
        public void handleContextHistoryView(ContextHistoryView view) {
            injectContextHistoryView(view);
        }

        @Override
        public void handleParameterDateView(ParameterDateView view) {
            injectParameterDateView(view);
        }

        @Override
        public void handleRecentInteractionsView(RecentInteractionsView view) {
            injectRecentInteractionsView(view);
        }

        @Override
        public void handleParameterDurationView(ParameterDurationView view) {
            injectParameterDurationView(view);
        }

        @Override
        public void handleInteractionExtrasView(InteractionExtrasView view) {
            injectInteractionExtrasView(view);
        }

        @Override
        public void handleResidentSectionDropdownView(ResidentSectionDropdownView view) {
            injectResidentSectionDropdownView(view);
        }

        @Override
        public void handleParameterValuesView(ParameterValuesView view) {
            injectParameterValuesView(view);
        }

        @Override
        public void handleSkinInstanceHeaderTopViewHolder(SkinInstanceHeaderTopViewHolder viewHolder) {
            injectSkinInstanceHeaderTop(viewHolder);
        }

        @Override
        public void handleParameterPersonPickerView(ParameterPersonPickerView view) {
            injectParameterPersonPickerView(view);
        }

        @Override
        public void handleNeedRisksView(NeedRisksView view) {
            injectNeedRisksView(view);
        }

        @Override
        public void handleParameterValueInstanceTimelineViewHolder(ParameterValueInstanceTimelineViewHolder view) {
            injectParameterValueInstanceTimelineViewHolder(view);
        }

        @Override
        public void handleInteractionViewHolder(InteractionViewHolder view) {
            injectInteractionViewHolder(view);
        }

        @Override
        public void handleParameterFileView(ParameterFileView view) {
            injectParameterFileView(view);
        }

        @Override
        public void handleParameterMultipleChoicesArrayView(ParameterMultipleChoicesArrayView view) {
            injectParameterMultipleChoicesArrayView(view);
        }

        @Override
        public void handleParameterMultiView(ParameterMultiView view) {
            injectParameterMultiView(view);
        }

        @Override
        public void handleVersionInfoView(VersionInfoView view) {
            injectVersionInfoView(view);
        }

        @Override
        public void handleGroupedParametersView(GroupedParametersView view) {
            injectGroupedParametersView(view);
        }

        @Override
        public void handleParameterDateTimeView(ParameterDateTimeView view) {
            injectParameterDateTimeView(view);
        }

        @Override
        public void handleNewInteractionViewHolder(NewInteractionViewHolder view) {
            injectNewInteractionViewHolder(view);
        }

        @Override
        public void handleCountPendingResourcesView(CountPendingResourcesView view) {
            injectCountPendingResourcesView(view);
        }

        @Override
        public void handleToolbarNotificationView(ToolbarNotificationView view) {
            injectToolbarNotificationView(view);
        }

        @Override
        public void handleMedicationTimelineView(MedicationTimelineView view) {
            injectMedicationTimelineView(view);
        }

        @Override
        public void handleParameterSignatureFlagOnView(ParameterSignatureFlagOnView view) {
            injectParameterSignatureFlagOnView(view);
        }

        @Override
        public void handleParameterSignatureView(ParameterSignatureView view) {
            injectParameterSignatureView(view);
        }

        @Override
        public void handleBadgeView(BadgeView view) {
            injectBadgeView(view);
        }

        @Override
        public void handleRescheduleTarget(RescheduleTarget view) {
            injectRescheduleTarget(view);
        }

        @Override
        public void handleHandoverInteractionView(HandoverInteractionView view) {
            injectHandoverInteractionView(view);
        }

        @Override
        public void handleResidentSectionSelectorView(ResidentSectionSelectorView view) {
            injectResidentSectionSelectorView(view);
        }

        @Override
        public void handleParameterRoundView(ParameterRoundView view) {
            injectParameterRoundView(view);
        }

        @Override
        public void handleParameterMultipleChoicesInlineView(ParameterMultipleChoicesInlineView view) {
            injectParameterMultipleChoicesInlineView(view);
        }

        @Override
        public void handleBodyMapImageView(BodyMapImageView view) {
            injectBodyMapImageView(view);
        }

        @Override
        public void handleParameterCheckBoxView(ParameterCheckBoxView view) {
            injectParameterCheckBoxView(view);
        }

        @Override
        public void handleImageViewHolder(ImageViewHolder view) {
            injectImageViewHolder(view);
        }

        @Override
        public void handleParameterMultipleChoicesView(ParameterMultipleChoicesView view) {
            injectParameterMultipleChoicesView(view);
        }
    }
}

/*
 * Builds the app's HTTP stack from the bottom up. Interceptors and a RequestBuffer feed one
 * OkHttpClient. That client, a base URL derived from the Session and a Gson converter make a
 * Retrofit. Each API interface is then a proxy created from a Retrofit. The factory classes in
 * this package call these methods by name and null-check what they return. The last two methods
 * assemble an ApiSyncer from three of those proxies plus session and event objects. No method
 * keeps state, so every call builds new objects.
 */
package app.di;

import app.api.service.AuthApi;
import app.api.service.CategoriesApi;
import app.api.service.ClientApi;
import app.api.service.ClientDashboardsApi;
import app.api.service.ClientRelationsApi;
import app.api.service.DataPointsApi;
import app.api.service.DataSetsApi2;
import app.api.service.FeatureToggleApi;
import app.api.service.FileDownloadApi;
import app.api.service.GenericFilesApi;
import app.api.service.HealthProfilesApi;
import app.api.service.NourishInstancesApi;
import app.api.service.InteractionsApi;
import app.api.service.MeApi;
import app.api.service.MessagesApi;
import app.api.service.OrganisationUnitsApi;
import app.api.service.OrganisationsApi2;
import app.api.service.PeopleApi;
import app.api.service.ProvidedServicesApi;
import app.api.service.ServiceSummariesApi;
import app.api.service.ServicesApi;
import app.api.service.SkinConditionsApi;
import app.api.service.SubscribedServicesApi;
import app.api.service.UsersApi;
import app.api.service.SyncRequestsApi;
import app.api.service.TranslationsApi;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import app.session.di.ApiSyncer;
import app.session.di.AppDependencies;
import app.session.di.CollectionDataSources;
import app.session.di.DefaultCollectionPersister;
import app.session.di.HeaderInterceptor;
import app.session.di.NetworkConnectivityInterceptor;
import network.RequestBuffer;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util.Session;

import uk.co.elladex.carerapp.appSignal.AppSignalHelper;

import uk.co.elladex.carerapp.CarerApplication;

public class NetworkModule {

    /**
     * Joins the client, base URL and JSON converter into one Retrofit. Retrofit.Builder.baseUrl
     * rejects a URL whose path does not end in a slash; provideBaseUrl meets that rule by ending
     * its path with one.
     */
    Retrofit provideRetrofit(HttpUrl baseUrl, OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Application interceptors run in the order they are added. The header interceptor sees each
     * request first, then the connectivity interceptor, then the logger in debug mode, so the log
     * shows headers already added.
     */
    OkHttpClient provideOkHttpClient(
            HeaderInterceptor headerInterceptor,
            NetworkConnectivityInterceptor networkConnectivityInterceptor,
            HttpLoggingInterceptor loggingInterceptor,
            StethoInterceptor stethoInterceptor,
            RequestBuffer requestBuffer) {
        // Connect and write each allow 60 seconds and read allows 120 seconds. The RequestBuffer
        // is installed as the CookieJar, so it is asked for cookies on every call made through
        // this client.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .addInterceptor(networkConnectivityInterceptor)
                .cookieJar(requestBuffer)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        // Logging and Stetho inspection are attached only in debug mode
        if (CarerApplication.debugMode) {
            okHttpBuilder.addInterceptor(loggingInterceptor);
            // A network interceptor sits below OkHttp's retry and redirect handling. Stetho
            // therefore sees each request as it goes onto the wire, not once per application call.
            okHttpBuilder.addNetworkInterceptor(stethoInterceptor);
        }
        // CarerApplication.debugMode is read only while the builder is configured, so changing it
        // later leaves already-built clients as they were.
        return okHttpBuilder.build();
    }

    HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level writes request and response lines, headers and full bodies to the log for
        // every call made through a client using this interceptor.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    StethoInterceptor provideStethoInterceptor() {
        return new StethoInterceptor();
    }

    RequestBuffer provideRequestBuffer() {
        // A new instance is made on each call; this method keeps none for reuse.
        return new RequestBuffer();
    }

    HttpUrl provideBaseUrl(Session session) {
        // Appends the fixed API path to the session's domain, so a domain D becomes D/api/v3/. A
        // domain that already ends in a slash yields a double slash before "api". A null domain
        // becomes the text "null/api/v3/".
        String url = session.getApiDomain() + "/api/v3/";
        // Returns null when the text is not a well-formed http or https URL. BaseUrlFactory turns
        // that null into a NullPointerException.
        return HttpUrl.parse(url);
    }

    /**
     * Each method from here on returns Retrofit.create for the interface in its return type. The
     * method names do not follow those types; for example, provideNotificationService yields a
     * CategoriesApi. Match factories and methods by return type.
     */
    NourishInstancesApi provideDocumentService(Retrofit retrofit) {
        return retrofit.create(NourishInstancesApi.class);
    }

    /**
     * Unlike provideRetrofit, this uses the bare session domain as the base URL. Endpoints on
     * interfaces created from it resolve against the domain root rather than /api/v3/. The parsed
     * URL's path must still end in a slash, which a bare host's "/" does, or
     * Retrofit.Builder.baseUrl throws.
     */
    Retrofit provideRetrofitForUrl(Session session, OkHttpClient okHttpClient, Gson gson) {
        String url = session.getApiDomain();

        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(HttpUrl.parse(url))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Retrofit.create returns a dynamic proxy. A request is built and sent only when a method on
     * that proxy is called, not here.
     */
    SkinConditionsApi provideSessionService(Retrofit retrofit) {
        return retrofit.create(SkinConditionsApi.class);
    }

    MessagesApi provideCareNoteService(Retrofit retrofit) {
        return retrofit.create(MessagesApi.class);
    }

    FileDownloadApi provideHealthService(Retrofit retrofit) {
        return retrofit.create(FileDownloadApi.class);
    }

    OrganisationsApi2 provideSettingsService(Retrofit retrofit) {
        return retrofit.create(OrganisationsApi2.class);
    }

    ServiceSummariesApi provideUserService(Retrofit retrofit) {
        return retrofit.create(ServiceSummariesApi.class);
    }

    CategoriesApi provideNotificationService(Retrofit retrofit) {
        return retrofit.create(CategoriesApi.class);
    }

    ProvidedServicesApi provideAssessmentService(Retrofit retrofit) {
        return retrofit.create(ProvidedServicesApi.class);
    }

    DataSetsApi2 provideSignatureService(Retrofit retrofit) {
        return retrofit.create(DataSetsApi2.class);
    }

    TranslationsApi provideClientService(Retrofit retrofit) {
        return retrofit.create(TranslationsApi.class);
    }

        OrganisationUnitsApi provideFileService(Retrofit retrofit) {
            return retrofit.create(OrganisationUnitsApi.class);
        }

    InteractionsApi provideMedicationService(Retrofit retrofit) {
        return retrofit.create(InteractionsApi.class);
    }

    GenericFilesApi provideRotaService(Retrofit retrofit) {
        return retrofit.create(GenericFilesApi.class);
    }

    ServicesApi provideIncidentService(Retrofit retrofit) {
        return retrofit.create(ServicesApi.class);
    }

    ClientDashboardsApi provideDeviceService(Retrofit retrofit) {
        return retrofit.create(ClientDashboardsApi.class);
    }

    SubscribedServicesApi provideVisitService(Retrofit retrofit) {
        return retrofit.create(SubscribedServicesApi.class);
    }

    ClientRelationsApi provideMessageService(Retrofit retrofit) {
        return retrofit.create(ClientRelationsApi.class);
    }

    PeopleApi provideProfileService(Retrofit retrofit) {
        return retrofit.create(PeopleApi.class);
    }

    AuthApi provideAuthService(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }

    MeApi provideConfigService(Retrofit retrofit) {
        return retrofit.create(MeApi.class);
    }

    SyncRequestsApi provideCarerService(Retrofit retrofit) {
        return retrofit.create(SyncRequestsApi.class);
    }

    DataPointsApi provideLocationService(Retrofit retrofit) {
        return retrofit.create(DataPointsApi.class);
    }

    ClientApi provideReportService(Retrofit retrofit) {
        return retrofit.create(ClientApi.class);
    }

    HealthProfilesApi provideAppointmentService(Retrofit retrofit) {
        return retrofit.create(HealthProfilesApi.class);
    }

    FeatureToggleApi provideAlertService(Retrofit retrofit) {
        return retrofit.create(FeatureToggleApi.class);
    }

    UsersApi provideTaskService(Retrofit retrofit) {
        return retrofit.create(UsersApi.class);
    }

    /**
     * Builds an ApiSyncer with a new DefaultCollectionPersister on each call. The
     * OrganisationUnitsApi, ServicesApi and NourishInstancesApi proxies follow the data sources
     * and app dependencies in that order, so the argument order must match ApiSyncer's
     * constructor.
     */
    ApiSyncer provideSyncManager(
            CollectionDataSources collectionDataSources,
            AppDependencies appDeps,
            OrganisationUnitsApi filesApi,
            ServicesApi incidentsApi,
            NourishInstancesApi docsApi,
            Session session,
            AppSignalHelper appSignalHelper,
            EventBus eventBus
    ) {
        return new ApiSyncer(
                new DefaultCollectionPersister(),
                collectionDataSources,
                appDeps,
                filesApi,
                incidentsApi,
                docsApi, session, appSignalHelper, eventBus);
    }

    /**
     * Takes the same arguments and builds the ApiSyncer exactly as provideSyncManager does. The
     * two methods differ only in which callers ask for them.
     */
    ApiSyncer provideOfflineSyncManager(
            CollectionDataSources collectionDataSources,
            AppDependencies appDeps,
            OrganisationUnitsApi filesApi,
            ServicesApi incidentsApi,
            NourishInstancesApi docsApi,
            Session session,
            AppSignalHelper appSignalHelper,
            EventBus eventBus
    ) {
        return new ApiSyncer(
                new DefaultCollectionPersister(),
                collectionDataSources,
                appDeps,
                filesApi,
                incidentsApi,
                docsApi, session, appSignalHelper, eventBus);
    }
}

/*
 * Builds the objects the dependency graph hands out: the app SharedPreferences file, typed
 * preference wrappers with fixed names, the Gson used for JSON, persisters configured with Gson,
 * AWS credentials with an S3 client and TransferUtility, the database context, and the data-source
 * mappers. Each preference method takes the SharedPreferences and a String key, and the methods
 * differ mainly in the name and third argument they pass on. Persister methods share one pattern:
 * take the object from getSingleton, call setDependencies, and return it. The bind methods return
 * their argument unchanged, so each implementation can be requested as a ModelMapper.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import aws.LocalCognitoCredentialsProvider;
import aws.LocalS3Client;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import app.upload.DatabaseConfig;
import app.mapper.AlarmTransformer;
import app.mapper.ApiSession;
import app.mapper.CompositeDataSource;
import app.mapper.ComputedParameterTransformer;
import app.mapper.DataSourceAdapter;
import app.mapper.ModelMapper;
import app.mapper.ParameterValueMapper;
import app.mapper.ResourceApiMapper;
import app.session.BooleanPreference;
import app.session.BooleanSettingMap;
import app.session.DoubleSetting;
import app.session.IntSetting;
import app.session.LongPreference;
import app.session.PrefsStore;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.api.model.ClientTypeLibrariesAndActionsApi;
import uk.co.elladex.carerapp.data.model.persister.AddressesPersister;
import uk.co.elladex.carerapp.data.model.persister.ClientDataPointPersister;
import uk.co.elladex.carerapp.data.model.persister.ComputedParametersPersister;
import uk.co.elladex.carerapp.data.model.persister.GenericFileListPersister;
import uk.co.elladex.carerapp.data.model.persister.GenericFilePersister;
import uk.co.elladex.carerapp.data.model.persister.IntegerArrayListPersister;
import uk.co.elladex.carerapp.data.model.persister.NourishInstanceInteractionPersister;
import uk.co.elladex.carerapp.data.model.persister.ObjectPersister;
import uk.co.elladex.carerapp.data.model.persister.ParameterValuesPersister;
import uk.co.elladex.carerapp.data.model.persister.PersisterInit;
import uk.co.elladex.carerapp.data.model.persister.PersonPersister;
import uk.co.elladex.carerapp.data.model.persister.PhotoPersister;
import uk.co.elladex.carerapp.data.model.persister.ResourcePersister;
import uk.co.elladex.carerapp.data.model.persister.ServiceSpecificationPersister;
import uk.co.elladex.carerapp.data.model.persister.StringArrayListPersister;

/**
 * Holds no state of its own. Preference methods return a new wrapper on every call, persister
 * methods return whatever getSingleton gives once its dependencies are set, and bind methods pass
 * their argument straight back.
 */
public class AppModule {
    ParameterValuesPersister provideParameterValuesPersister(Gson gson) {
        // The persister is configured before it is returned, so every caller gets it with this
        // Gson already set. All the Gson-only persister methods below follow these same three
        // steps.
        ParameterValuesPersister singleton = ParameterValuesPersister.getSingleton();
        // setDependencies runs on each call. If getSingleton hands back one shared object, a later
        // call with a different Gson changes it for every earlier holder too.
        singleton.setDependencies(gson);
        return singleton;
    }

    PersonPersister providePersonPersister(Gson gson) {
        PersonPersister singleton = PersonPersister.getSingleton();
        singleton.setDependencies(gson);
        return singleton;
    }

    PrefsStore providePersonPreferences(SharedPreferences sharedPreferences,
            String key) {
        // The PrefsStore methods differ only in the fixed name and the third argument. That
        // argument is null here and in most of them, but an empty string for remote-feature-flags
        // and last-synced-time.
        return new PrefsStore(sharedPreferences, "person-preferences", null, key);
    }

    PrefsStore provideSharedPreferences(
            SharedPreferences sharedPreferences, String key) {
        return new PrefsStore(sharedPreferences, "shared-preferences", null, key);
    }

    PrefsStore provideReadableServiceIds(SharedPreferences sharedPreferences,
            String key) {
        return new PrefsStore(sharedPreferences, "readable-service-ids", null, key);
    }

    PrefsStore provideRemoteFeatureFlags(SharedPreferences sharedPreferences,
            String key) {
        // Passes an empty string rather than null as the third argument, the same choice made for
        // last-synced-time.
        return new PrefsStore(sharedPreferences, "remote-feature-flags", "", key);
    }

    PrefsStore provideRemotePreferences(
            SharedPreferences sharedPreferences, String key) {
        return new PrefsStore(sharedPreferences, "remote-preferences", null, key);
    }

    ResourcePersister provideResourcePersister(
            Map resourceApiMap, Gson gson, ResourceApiMapper mapper) {
        // Besides Gson, this persister receives the resource API map and a ResourceApiMapper,
        // making it the one persister whose setDependencies takes three arguments. The raw Map
        // type leaves its key and value types unchecked at compile time.
        ResourcePersister singleton = ResourcePersister.getSingleton();
        singleton.setDependencies(resourceApiMap, gson, mapper);
        return singleton;
    }

    ServiceSpecificationPersister provideServiceSpecificationPersister(Gson gson) {
        ServiceSpecificationPersister singleton = ServiceSpecificationPersister.getSingleton();
        singleton.setDependencies(gson);
        return singleton;
    }

    SharedPreferences provideAppSharedPreferences(Context context) {
        // Android caches SharedPreferences per file name within a process, so repeated calls with
        // this name share one instance. MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences("carer-app", Context.MODE_PRIVATE);
    }

    StringArrayListPersister provideStringArrayListPersister(Gson gson) {
        StringArrayListPersister singleton = StringArrayListPersister.getSingleton();
        singleton.setDependencies(gson);
        return singleton;
    }

    TransferUtility provideTransferUtility(AmazonS3Client s3Client, Context context) {
        // TransferUtility is given both the S3 client and a Context. The default bucket is used
        // for transfers that do not name their own bucket.
        return TransferUtility.builder().s3Client(s3Client).context(context).defaultBucket("carer-app-backups").build();
    }

    LongPreference provideUserLoginTime(SharedPreferences sharedPreferences,
            String key) {
        // The LongPreference methods for login time, last NFC time, lockscreen entry and last
        // activity all pass 0L as their third argument.
        return new LongPreference(sharedPreferences, "user-login-time", 0L, key);
    }

    ClientDataPointPersister provideClientDataPointPersister(Gson gson) {
        ClientDataPointPersister singleton = ClientDataPointPersister.getSingleton();
        singleton.setDependencies(gson);
        return singleton;
    }

    ObjectPersister provideObjectPersister(Gson gson) {
        ObjectPersister singleton = ObjectPersister.getSingleton();
        singleton.setDependencies(gson);
        return singleton;
    }

    PhotoPersister providePhotoPersister(Gson gson) {
        PhotoPersister singleton = PhotoPersister.getSingleton();
        singleton.setDependencies(gson);
        return singleton;
    }

    DoubleSetting provideAppAutoLockTime(SharedPreferences sharedPreferences,
            String key) {
        return new DoubleSetting(sharedPreferences, "app-auto-lock-time", 0, key);
    }

    BooleanPreference provideCanCloseWarnings(
            SharedPreferences sharedPreferences, String key) {
        // BooleanPreference is built from the preferences, a name and false. Every
        // BooleanPreference method in this class passes false as that last value.
        return new BooleanPreference(sharedPreferences, "can-close-warnings", false);
    }

    BooleanPreference provideCanCustomerSupport(
            SharedPreferences sharedPreferences, String key) {
        return new BooleanPreference(sharedPreferences, "can-customer-support", false);
    }

    BooleanPreference provideCanEditBodymap(SharedPreferences sharedPreferences, String key) {
        return new BooleanPreference(sharedPreferences, "can-edit-bodymap", false);
    }

    BooleanPreference provideCanEditCareplan(SharedPreferences sharedPreferences, String key) {
        return new BooleanPreference(sharedPreferences, "can-edit-careplan", false);
    }

    BooleanPreference provideInteractionSettingsAccess(
            SharedPreferences sharedPreferences, String key) {
        return new BooleanPreference(sharedPreferences, "interaction-settings-access", false);
    }

    BooleanPreference provideCanReadCarePlan(SharedPreferences sharedPreferences,
            String key) {
        return new BooleanPreference(sharedPreferences, "can-read-care-plan", false);
    }

    BooleanPreference provideCanViewHandovers(SharedPreferences sharedPreferences,
            String key) {
        return new BooleanPreference(sharedPreferences, "can-view-handovers", false);
    }

    BooleanPreference provideCanViewMessages(SharedPreferences sharedPreferences,
            String key) {
        return new BooleanPreference(sharedPreferences, "can-view-messages", false);
    }

    BooleanPreference provideViewSexAtBirth(SharedPreferences sharedPreferences,
            String key) {
        // This name uses underscores where most names here use hyphens, as does
        // minimum_password_strength, so edits must keep the exact spelling.
        return new BooleanPreference(sharedPreferences, "view_sex_at_birth", false);
    }

    PrefsStore provideAccessToken(SharedPreferences sharedPreferences, String key) {
        return new PrefsStore(sharedPreferences, "access-token", null, key);
    }

    PrefsStore provideFcmDeviceToken(SharedPreferences sharedPreferences, String key) {
        return new PrefsStore(sharedPreferences, "fcm-device-token", null, key);
    }

    AddressesPersister provideAddressesPersister(Gson gson) {
        AddressesPersister singleton = AddressesPersister.getSingleton();
        singleton.setDependencies(gson);
        return singleton;
    }

    BooleanPreference provideHasOnlyOneClient(
            SharedPreferences sharedPreferences, String key) {
        return new BooleanPreference(sharedPreferences, "has-only-one-client", false);
    }

    ModelMapper bindDataSource(AlarmTransformer alarmTransformer) {
        // Returns the same AlarmTransformer object, only widened to ModelMapper.
        return alarmTransformer;
    }

    BooleanPreference provideHasOutdatedPermissions(
            SharedPreferences sharedPreferences, String key) {
        return new BooleanPreference(sharedPreferences, "has-outdated-permissions", false);
    }

    AlarmTransformer provideDataSource(CompositeDataSource localMapper) {
        // Builds a new AlarmTransformer around the given CompositeDataSource, whereas
        // provideDefaultDataSource builds one with no inner source.
        return new AlarmTransformer(localMapper);
    }

    BooleanPreference provideIsApplicationLocked(
            SharedPreferences sharedPreferences, String key) {
        return new BooleanPreference(sharedPreferences, "is-application-locked", false);
    }

    AlarmTransformer provideDefaultDataSource() {
        // No-argument variant: nothing is wrapped, and a new instance is made on each call.
        return new AlarmTransformer();
    }

    BooleanPreference provideIsInitialRequestCompleted(
            SharedPreferences sharedPreferences, String key) {
        return new BooleanPreference(sharedPreferences, "is-initial-request-completed", false);
    }

    /**
     * S3 calls are signed with the credentials cached by the Cognito provider below, and go to the
     * endpoint set under "s3-endpoint" in the "carer-app" preferences (LocalS3Client).
     */
    AmazonS3Client provideS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
        // Returns LocalS3Client typed as AmazonS3Client, which is the type provideTransferUtility
        // takes.
        return new LocalS3Client(credentialsProvider);
    }

    BooleanPreference provideIsMsAuthUsed(SharedPreferences sharedPreferences,
            String key) {
        return new BooleanPreference(sharedPreferences, "is-ms-auth-used", false);
    }

    PrefsStore provideApiDomain(SharedPreferences sharedPreferences, String key) {
        return new PrefsStore(sharedPreferences, "api-domain", null, key);
    }

    BooleanPreference providePasswordBannerDismissed(
            SharedPreferences sharedPreferences, String key) {
        return new BooleanPreference(sharedPreferences, "password-banner-dismissed", false);
    }

    ComputedParametersPersister provideComputedParametersPersister(Gson gson) {
        ComputedParametersPersister singleton = ComputedParametersPersister.getSingleton();
        singleton.setDependencies(gson);
        return singleton;
    }

    BooleanSettingMap provideResidentDashboardFirstTime(
            SharedPreferences sharedPreferences, String key, Gson gson) {
        // The only preference wrapper here that also needs Gson, which is passed between the name
        // and the key.
        return new BooleanSettingMap(sharedPreferences, "resident-dashboard-first-time", gson, key);
    }

    /**
     * Returns LocalCognitoCredentialsProvider typed as CognitoCachingCredentialsProvider, the type
     * provideS3Client takes. The pool id and the EU_WEST_1 region are fixed, so changing either
     * means editing this method.
     */
    CognitoCachingCredentialsProvider provideCognitoCredentialsProvider(Context context) {
        // Credentials for this pool id and region are issued on the device by the sign-in
        // stand-in, so no fetch reaches Cognito.
        return new LocalCognitoCredentialsProvider(context,
            "COGNITO_IDENTITY_POOL_ID", Regions.EU_WEST_1);
    }

    BooleanPreference provideIsTokenOutdated(
            SharedPreferences sharedPreferences, String key) {
        return new BooleanPreference(sharedPreferences, "is-token-outdated", false);
    }

    PrefsStore provideCurrentLocale(SharedPreferences sharedPreferences, String key) {
        return new PrefsStore(sharedPreferences, "current-locale", null, key);
    }

    LongPreference provideLastNfcTime(SharedPreferences sharedPreferences,
            String key) {
        return new LongPreference(sharedPreferences, "last-nfc-time", 0L, key);
    }

    PrefsStore provideOrganisationName(SharedPreferences sharedPreferences,
            String key) {
        return new PrefsStore(sharedPreferences, "organisation-name", null, key);
    }

    PrefsStore provideLastSyncedTime(SharedPreferences sharedPreferences,
            String key) {
        return new PrefsStore(sharedPreferences, "last-synced-time", "", key);
    }

    PrefsStore provideOrganisationUnit(SharedPreferences sharedPreferences,
            String key) {
        return new PrefsStore(sharedPreferences, "organisation-unit", null, key);
    }

    IntSetting provideMinimumPasswordStrength(
            SharedPreferences sharedPreferences, String key) {
        // Passes 2 as the third argument, where the other IntSetting, sync-request-counter-id,
        // passes 0.
        return new IntSetting(sharedPreferences, "minimum_password_strength", 2, key);
    }

    PrefsStore provideOrganisationUnits(SharedPreferences sharedPreferences,
            String key) {
        return new PrefsStore(sharedPreferences, "organisation-units", null, key);
    }

    BooleanPreference provideIsPinSet(SharedPreferences sharedPreferences, String key) {
        return new BooleanPreference(sharedPreferences, "is-pin-set", false);
    }

    PrefsStore provideCurrentUser(SharedPreferences sharedPreferences, String key) {
        return new PrefsStore(sharedPreferences, "current-user", null, key);
    }

    PrefsStore provideResourcesUpdateTime(SharedPreferences sharedPreferences,
            String key) {
        return new PrefsStore(sharedPreferences, "resources-update-time", null, key);
    }

    String provideDatabaseName() {
        // provideDatabase does not take this value; the name is supplied separately as a plain
        // String.
        return "CarerAppDB";
    }

    IntSetting provideSyncRequestCounterId(
            SharedPreferences sharedPreferences, String key) {
        return new IntSetting(sharedPreferences, "sync-request-counter-id", 0, key);
    }

    ModelMapper bindRemoteDataSource(ApiSession apiSession) {
        // Exposes ApiSession as a ModelMapper without wrapping it.
        return apiSession;
    }

    LongPreference provideUserEnteredLockscreen(
            SharedPreferences sharedPreferences, String key) {
        return new LongPreference(sharedPreferences, "user-entered-lockscreen", 0L, key);
    }

    GenericFileListPersister provideGenericFileListPersister(Gson gson) {
        GenericFileListPersister singleton = GenericFileListPersister.getSingleton();
        singleton.setDependencies(gson);
        return singleton;
    }

    LongPreference provideUserLastActive(SharedPreferences sharedPreferences,
            String key) {
        return new LongPreference(sharedPreferences, "user-last-active", 0L, key);
    }

    GenericFilePersister provideGenericFilePersister(Gson gson) {
        GenericFilePersister singleton = GenericFilePersister.getSingleton();
        singleton.setDependencies(gson);
        return singleton;
    }

    Gson provideGson() {
        // Each call builds a new Gson with the same settings, so persisters given different
        // instances still format data identically.
        return new GsonBuilder()
                .registerTypeAdapter(ClientTypeLibrariesAndActionsApi.class,
                        new ClientTypeLibrariesAndActionsApi.MyDeserilizer())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .create();
    }

    ModelContext provideDatabase(Context context, PersisterInit persisterInit,
            DatabaseConfig databaseConfig) {
        // Passes null as the second ModelContext argument. The Context, PersisterInit and
        // DatabaseConfig go through unchanged.
        return new ModelContext(context, null, persisterInit, databaseConfig);
    }

    ModelMapper bindCompositeDataSource(CompositeDataSource compositeDataSource) {
        // Exposes the CompositeDataSource as a ModelMapper unchanged.
        return compositeDataSource;
    }

    CompositeDataSource provideCompositeDataSource(
            AlarmTransformer alarmTransformer,
            ParameterValueMapper parameterValueMapper,
            ComputedParameterTransformer computedParameterTransformer) {
        // A three-part composite with the AlarmTransformer first. provideSecondaryDataSource below
        // makes one from only the last two parts.
        return new CompositeDataSource(alarmTransformer, parameterValueMapper,
                computedParameterTransformer);
    }

    CompositeDataSource provideSecondaryDataSource(
            ParameterValueMapper parameterValueMapper,
            ComputedParameterTransformer computedParameterTransformer) {
        // Same parts as provideCompositeDataSource without the AlarmTransformer, using the
        // two-argument CompositeDataSource constructor.
        return new CompositeDataSource(parameterValueMapper, computedParameterTransformer);
    }

    IntegerArrayListPersister provideIntegerArrayListPersister(Gson gson) {
        IntegerArrayListPersister singleton = IntegerArrayListPersister.getSingleton();
        singleton.setDependencies(gson);
        return singleton;
    }

    ModelMapper bindDataSourceAdapter(DataSourceAdapter dataSourceAdapter) {
        // Exposes DataSourceAdapter as a ModelMapper. Together with bindDataSource,
        // bindRemoteDataSource and bindCompositeDataSource there are four such bind methods, each
        // naming a different implementation.
        return dataSourceAdapter;
    }

    NourishInstanceInteractionPersister provideNourishInstanceInteractionPersister(Gson gson) {
        NourishInstanceInteractionPersister singleton = NourishInstanceInteractionPersister.getSingleton();
        // Configured the same way as the other Gson-only persisters before being returned.
        singleton.setDependencies(gson);
        return singleton;
    }
}

/*
 * Opens the app's SQLite database through ORMLite and owns its schema. The constructor registers
 * the persisters. The platform then calls onCreate for a new file or onUpgrade for an older one,
 * and calls onOpen afterwards, which turns on foreign keys. The model lists decide which tables
 * exist and in which order they are emptied. The delete and change methods all go through
 * clearTables, which empties a chosen list inside one transaction, while ensureTable and
 * clearTable act on a single model without one.
 */
package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.analytics.InteractionTracker;
import app.migration.ActiveClientTypeSetup;
import app.migration.BlobColumnMigration;
import app.migration.CarerServicesMigration;
import app.migration.CategoryMigration;
import app.migration.ClientDashboardMigration;
import app.migration.ClientDataPointsMigration;
import app.migration.ClientLibraryActionCodenamesMigration;
import app.migration.ClientLibraryServicesSetup;
import app.migration.ClientTypeMigration;
import app.migration.ClientTypeSeeder;
import app.migration.DataSetsMigration;
import app.migration.GenericFileLocalFileTableMigration;
import app.migration.HealthProfileCovid19Migration;
import app.migration.HealthProfileMigration;
import app.migration.InteractionActionCodenameMigration;
import app.migration.InteractionActionSetup;
import app.migration.InteractionComputableMigration;
import app.migration.InteractionHandoverMigration;
import app.migration.InteractionNameMigration;
import app.migration.InteractionPerformedActionsMigration;
import app.migration.InteractionProtocolMigration;
import app.migration.InteractionSavedAtMigration;
import app.migration.LoginMigration;
import app.migration.NeedGenericFilesMigration;
import app.migration.NourishInstanceMigration;
import app.migration.OrganisationCareplanTermMigration;
import app.migration.OrganisationClientStatusOverrideMigration;
import app.migration.OrganisationIntercomCarouselsMigration;
import app.migration.OrganisationNameMigration;
import app.migration.OrganisationPasswordStrengthMigration;
import app.migration.OrganisationSetup;
import app.migration.OrganisationUnitActiveSetup;
import app.migration.OrganisationUnitMigration;
import app.migration.OrganisationUnitSortOrderMigration;
import app.migration.PersonOrganisationUnitMigration;
import app.migration.PersonPermissionsMigration;
import app.migration.PersonRoleMigration;
import app.migration.PersonSexMigration;
import app.migration.RelationPowerOfAttorneyMigration;
import app.migration.SecondaryColumnMigrations;
import app.migration.ServiceCategoryCodenameMigration;
import app.migration.ServiceCopyrightMigration;
import app.migration.ServiceResponseMapper;
import app.migration.SkinConditionMigration;
import app.migration.StateFilterTableMigration;
import app.upload.DatabaseConfig;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.ActiveClientType;
import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.data.model.CarerShiftAllocations;
import uk.co.elladex.carerapp.data.model.CarerUpdateableServices;
import uk.co.elladex.carerapp.data.model.Category;
import uk.co.elladex.carerapp.data.model.ClientDashboard;
import uk.co.elladex.carerapp.data.model.ClientDataPoints;
import uk.co.elladex.carerapp.data.model.ClientLibraryServices;
import uk.co.elladex.carerapp.data.model.ClientType;
import uk.co.elladex.carerapp.data.model.DataSets;
import uk.co.elladex.carerapp.data.model.DataSetsTranslation;
import uk.co.elladex.carerapp.data.model.GenericFileLocalFile;
import uk.co.elladex.carerapp.data.model.HealthProfile;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.InteractionAction;
import uk.co.elladex.carerapp.data.model.LoginRecords;
import uk.co.elladex.carerapp.data.model.Message;
import uk.co.elladex.carerapp.data.model.MessageReceiver;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.data.model.NeedProvidedService;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.Organisation;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.OrganisationUnitActiveStates;
import uk.co.elladex.carerapp.data.model.OrganisationUnitActiveTypes;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;
import uk.co.elladex.carerapp.data.model.PersonPermissions;
import uk.co.elladex.carerapp.data.model.ProvidedService;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.data.model.ResponsiblePerson;
import uk.co.elladex.carerapp.data.model.RiskAssessment;
import uk.co.elladex.carerapp.data.model.Service;
import uk.co.elladex.carerapp.data.model.ServiceSummary;
import uk.co.elladex.carerapp.data.model.Shift;
import uk.co.elladex.carerapp.data.model.ShiftAllocation;
import uk.co.elladex.carerapp.data.model.SkinCondition;
import uk.co.elladex.carerapp.data.model.StateFilter;
import uk.co.elladex.carerapp.data.model.SubscribedService;
import uk.co.elladex.carerapp.data.model.SyncFile;
import uk.co.elladex.carerapp.data.model.SyncRequest;
import uk.co.elladex.carerapp.data.model.UserCredentials;
import uk.co.elladex.carerapp.data.model.persister.PersisterInit;
import uk.co.elladex.carerapp.data.model.targets.Target;

/**
 * The ORMLite helper for the app's database: it creates every model's table on first open, brings
 * an older database up to date through the migrations, and clears tables when the signed-in user,
 * the organisation or the user's rights change.
 */
public class ModelContext extends OrmLiteSqliteOpenHelper {

    /**
     * Version 1 is the database before the first migration; each step in onUpgrade raises it by one.
     */
    private static final int DATABASE_VERSION = 46;

    /**
     * Every model with a table. Tables that reference another one come before it, so clearing them
     * in this order never leaves a row pointing at a deleted one (subscribed_service refers to
     * provided_service without a cascade).
     */
    private static final List<Class<?>> DATA_MODELS = Arrays.<Class<?>>asList(
            Alarm.class,
            ResponsiblePerson.class,
            CarerShiftAllocations.class,
            CarerUpdateableServices.class,
            MessageReceiver.class,
            Message.class,
            NeedProvidedService.class,
            RiskAssessment.class,
            Need.class,
            SubscribedService.class,
            ProvidedService.class,
            PersonOrganisationUnit.class,
            SkinCondition.class,
            Target.class,
            NourishInstance.class,
            Interaction.class,
            ShiftAllocation.class,
            Shift.class,
            Relation.class,
            HealthProfile.class,
            ClientDataPoints.class,
            ClientDashboard.class,
            PersonPermissions.class,
            Person.class,
            OrganisationUnit.class,
            Organisation.class,
            OrganisationUnitActiveTypes.class,
            OrganisationUnitActiveStates.class,
            ActiveClientType.class,
            ClientType.class,
            ClientLibraryServices.class,
            Service.class,
            ServiceSummary.class,
            Category.class,
            DataSets.class,
            DataSetsTranslation.class,
            InteractionAction.class,
            StateFilter.class,
            GenericFileLocalFile.class,
            SyncFile.class,
            SyncRequest.class,
            LoginRecords.class);

    /**
     * Saved sign-in credentials. They outlive the offline data, so the user can still sign in
     * without a connection; only deleteAllData removes them.
     */
    private static final List<Class<?>> CREDENTIAL_MODELS = Arrays.<Class<?>>asList(
            UserCredentials.class);

    /**
     * The signed-in user's own messages, which the next user on the device must not see.
     */
    private static final List<Class<?>> USER_MODELS = Arrays.<Class<?>>asList(
            MessageReceiver.class,
            Message.class);

    /**
     * Used only to hand a Context to the migration steps in onUpgrade.
     */
    private final Context context;

    /**
     * @param databaseName   the database file name ({@code CarerAppDB})
     * @param persisterInit  the custom persisters, registered here before any table or DAO is built
     * @param backupUploader the database backup uploader the component hands in
     */
    public ModelContext(Context context, String databaseName, PersisterInit persisterInit,
                        DatabaseConfig backupUploader) {
        // The null cursor factory selects SQLite's default cursors. DATABASE_VERSION is what the
        // platform compares with the version stored in the file to choose between onCreate and
        // onUpgrade.
        super(context, databaseName, null, DATABASE_VERSION);
        this.context = context;
        // The platform opens the file lazily, on the first database request, so the persisters
        // registered here are in place before onCreate or onUpgrade builds a table.
        persisterInit.init();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // A new file gets every table at once, the DATA_MODELS tables first and
            // UserCredentials last. No migration runs, since the file starts at DATABASE_VERSION.
            for (Class<?> model : allModels()) {
                TableUtils.createTable(connectionSource, model);
            }
        } catch (SQLException e) {
            // The unchecked rethrow makes the open fail. The platform runs onCreate inside a
            // transaction, so the tables already made are rolled back with it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs, in order, every step newer than the stored version. A step that fails (a column or a
     * table a newer step or a fresh table already has) is recorded and the rest still run; then
     * any model table the old database still lacks is created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        // Each entry is a lambda, so only the constructors of the steps picked by the loop below
        // ever run; listing a step here does nothing by itself. There are 45 steps for version 46,
        // so a new step goes at the end together with a DATABASE_VERSION raised by one.
        List<MigrationStep> steps = Arrays.asList(
                () -> new BlobColumnMigration(database),
                () -> new PersonRoleMigration(database),
                () -> new OrganisationNameMigration(database),
                () -> new OrganisationUnitMigration(context, database),
                () -> new InteractionNameMigration(database),
                () -> new InteractionSavedAtMigration(database),
                () -> new LoginMigration(context),
                () -> new CategoryMigration(connectionSource),
                () -> new ServiceCategoryCodenameMigration(context, database),
                () -> new SkinConditionMigration(connectionSource),
                () -> new HealthProfileMigration(connectionSource, database),
                () -> new InteractionComputableMigration(connectionSource, database),
                () -> new ClientTypeSeeder(context, connectionSource),
                () -> new PersonOrganisationUnitMigration(database),
                () -> new ClientTypeMigration(context, database),
                () -> new ClientLibraryServicesSetup(context, connectionSource),
                () -> new ClientDashboardMigration(context, connectionSource),
                () -> new DataSetsMigration(context, connectionSource),
                () -> new NourishInstanceMigration(context, connectionSource, database),
                () -> new CarerServicesMigration(context, connectionSource, database),
                () -> new OrganisationSetup(context, connectionSource),
                () -> new OrganisationUnitActiveSetup(context, connectionSource),
                () -> new ActiveClientTypeSetup(context, connectionSource),
                () -> new PersonPermissionsMigration(connectionSource),
                () -> new InteractionHandoverMigration(database),
                () -> new StateFilterTableMigration(connectionSource),
                () -> new ClientDataPointsMigration(connectionSource),
                () -> new HealthProfileCovid19Migration(database),
                () -> new RelationPowerOfAttorneyMigration(database),
                () -> new PersonSexMigration(database),
                () -> new ServiceCopyrightMigration(database),
                () -> new OrganisationUnitSortOrderMigration(context, database),
                () -> new GenericFileLocalFileTableMigration(connectionSource),
                () -> new InteractionProtocolMigration(database),
                () -> new InteractionPerformedActionsMigration(connectionSource, database),
                () -> new InteractionActionSetup(context, connectionSource),
                () -> new ServiceResponseMapper(context, connectionSource),
                () -> new OrganisationPasswordStrengthMigration(database),
                () -> new OrganisationClientStatusOverrideMigration(database),
                () -> new OrganisationIntercomCarouselsMigration(database),
                () -> new OrganisationCareplanTermMigration(connectionSource, database),
                () -> new NeedGenericFilesMigration(database),
                () -> new ClientLibraryActionCodenamesMigration(database),
                () -> new InteractionActionCodenameMigration(database),
                () -> new SecondaryColumnMigrations(connectionSource, database));

        // Step i brings version i + 1 up to version i + 2.
        for (int i = oldVersion - 1; i < newVersion - 1; i++) {
            // Example: a file at version 44 opened with version 46 runs i = 43 and i = 44, which
            // are InteractionActionCodenameMigration and then SecondaryColumnMigrations. A file at
            // version 1 starts at index 0, BlobColumnMigration.
            try {
                steps.get(i).run();
            } catch (MigrationException e) {
                // Only MigrationException is caught. Any other exception from a step leaves
                // onUpgrade and makes the open fail.
                InteractionTracker.getInstance().recordException(e);
            }
        }

        try {
            // Catches tables added to the model lists without a step of their own, and tables that
            // a failed step did not create. Tables that already exist are left as they are.
            for (Class<?> model : allModels()) {
                TableUtils.createTableIfNotExists(connectionSource, model);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Foreign keys are enforced once the database is open and up to date, so the declared cascades
     * remove dependent rows; migrations run before this, without them.
     */
    @Override
    public void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
        // Enforcement is set on writable opens only, and it then holds for every later statement
        // on that connection, including the deletes that clearTables and clearTable run.
        if (!database.isReadOnly()) {
            database.setForeignKeyConstraintsEnabled(true);
        }
    }

    /**
     * Creates the model's table when the database does not have it yet.
     */
    public void ensureTable(Class<?> model) {
        try {
            // Calling this when the table already exists changes nothing. A database error is
            // rethrown unchecked, so callers need no SQLException handling.
            TableUtils.createTableIfNotExists(getConnectionSource(), model);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes every row of the model's table.
     */
    public void clearTable(Class<?> model) {
        try {
            // Runs on its own, outside any transaction. With foreign keys on, rows in other tables
            // declared to cascade from this table go as well.
            TableUtils.clearTable(getConnectionSource(), model);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes everything stored for offline use, including the sync records, so the next sign-in
     * downloads it all again; the saved credentials stay.
     */
    public void deleteOfflineData() {
        // Covers every table except UserCredentials, the sync files, sync requests and login
        // records included, in the order of DATA_MODELS.
        clearTables(DATA_MODELS);
    }

    /**
     * Deletes everything, the saved credentials included.
     */
    public void deleteAllData() {
        // allModels puts UserCredentials after the data tables, so it is emptied last, within the
        // same transaction.
        clearTables(allModels());
    }

    /**
     * Data from another organisation must not stay on the device: everything but the saved
     * credentials goes.
     */
    public void onOrganisationChanged() {
        // Reuses deleteOfflineData, so any change to what that deletes applies to an organisation
        // change too.
        deleteOfflineData();
    }

    /**
     * Another user signed in to the same organisation: its shared data stays, the previous user's
     * messages go.
     */
    public void onUserChanged() {
        // MessageReceiver comes before Message, as in DATA_MODELS, and the two are emptied
        // together or not at all.
        clearTables(USER_MODELS);
    }

    private static List<Class<?>> allModels() {
        // Arrays.asList gives a fixed-size list, so appending to DATA_MODELS itself would throw.
        // Copying it also leaves DATA_MODELS unchanged for deleteOfflineData.
        List<Class<?>> models = new ArrayList<>(DATA_MODELS);
        models.addAll(CREDENTIAL_MODELS);
        return models;
    }

    /**
     * Clears the tables in the given order within one transaction, so either all of them are
     * emptied or none is.
     */
    private void clearTables(List<Class<?>> models) {
        try {
            // The null return exists only because callInTransaction takes a Callable. A
            // SQLException from any table rolls back the deletes already made in this call.
            TransactionManager.callInTransaction(getConnectionSource(), () -> {
                // Tables are emptied in list order, so a referencing table is always cleared
                // before the table it points at.
                for (Class<?> model : models) {
                    TableUtils.clearTable(getConnectionSource(), model);
                }
                return null;
            });
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * One migration; constructing it runs it.
     */
    private interface MigrationStep {
        /**
         * Declared to throw MigrationException so that onUpgrade can catch a failing constructor
         * by that type while the steps are written as constructor lambdas.
         */
        void run() throws MigrationException;
    }
}

/*
 * Declares the application-level injection points. These are overloaded inject methods for sixteen
 * migration and setup classes, separately named methods for the application and three notification
 * classes, an accessor for the ModelContext, and a createComponent factory that takes two modules.
 * Only modelContext and createComponent return values; every other member is void and takes the
 * single object passed in.
 */
package app.injection;

import app.di.NetworkModule;
import app.di2.ApiModule;

import app.migration.ActiveClientTypeSetup;
import app.migration.CarerServicesMigration;
import app.migration.ClientDashboardMigration;
import app.migration.ClientLibraryServicesSetup;
import app.migration.ClientTypeMigration;
import app.migration.ClientTypeSeeder;
import app.migration.DataSetsMigration;
import app.migration.InteractionActionSetup;
import app.migration.LoginMigration;
import app.migration.NourishInstanceMigration;
import app.migration.OrganisationSetup;
import app.migration.OrganisationUnitActiveSetup;
import app.migration.OrganisationUnitMigration;
import app.migration.OrganisationUnitSortOrderMigration;
import app.migration.ServiceCategoryCodenameMigration;
import app.migration.ServiceResponseMapper;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.notifications.NotificationDeleteMessagesHandler;
import uk.co.elladex.carerapp.business.notifications.NotificationMessageHandler;
import uk.co.elladex.carerapp.business.notifications.NourishFirebaseMessagingService;

/**
 * The migrations and seeders call inject(this), so the parameter type picks the overload; the
 * application and the notification classes have their own named methods.
 */
public interface AppInjector {
    /**
     * The return type is written with its full package name because ModelContext is not imported.
     * The method takes no argument.
     */
    app.util.ModelContext modelContext();

    /**
     * Overloads are chosen at compile time from the argument's static type. A new class that calls
     * inject(this) without a matching overload here fails to compile, while a subclass of a listed
     * class resolves to its parent's overload.
     */
    void inject(ActiveClientTypeSetup activeClientTypeSetup);

    void inject(CarerServicesMigration carerServicesMigration);

    void inject(ClientDashboardMigration clientDashboardMigration);

    void inject(ClientLibraryServicesSetup clientLibraryServicesSetup);

    void inject(ClientTypeMigration clientTypeMigration);

    void inject(ClientTypeSeeder clientTypeSeeder);

    void inject(DataSetsMigration dataSetsMigration);

    void inject(InteractionActionSetup interactionActionSetup);

    void inject(LoginMigration loginMigration);

    void inject(NourishInstanceMigration nourishInstanceMigration);

    void inject(OrganisationSetup organisationSetup);

    void inject(OrganisationUnitActiveSetup organisationUnitActiveSetup);

    void inject(OrganisationUnitMigration organisationUnitMigration);

    void inject(OrganisationUnitSortOrderMigration organisationUnitSortOrderMigration);

    void inject(ServiceCategoryCodenameMigration serviceCategoryCodenameMigration);

    void inject(ServiceResponseMapper serviceResponseMapper);

    /**
     * These four use distinct names instead of the inject overload, so each caller must name its
     * method explicitly.
     */
    void injectCarerApplication(CarerApplication carerApplication);

    void injectFirebaseMessagingService(NourishFirebaseMessagingService nourishFirebaseMessagingService);

    void injectNotificationDeleteMessages(NotificationDeleteMessagesHandler notificationDeleteMessagesHandler);

    void injectNotificationMessage(NotificationMessageHandler notificationMessageHandler);

    /**
     * The second parameter is an ApiModule named appComponent. Callers pass the network module
     * first and the API module second, and receive a JobHandler.
     */
    JobHandler createComponent(NetworkModule networkModule, ApiModule appComponent);
}

/*
 * Builds SlideMenu instances for dependency injection from seventeen providers. The constructor
 * and create only store the providers. Each get call asks every provider for a value in declared
 * order and passes the results to newInstance, which forwards them unchanged, in the same order,
 * to the SlideMenu constructor. Several provider fields are named after something other than the
 * type they supply, so read the wiring by type and position, not by field name.
 */
package widget;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import app.logout.LogoutDialogView;
import app.progress.ProgressIndicator;
import app.session.UserSession;
import app.upload.DatabaseConfig;
import app.util.Session;
import chat.ChatLauncher;

import android.app.Activity;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import java.util.Collection;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.adapters.SlideMenuAdapter;
import uk.co.elladex.carerapp.ui.widgets.SlideMenu;

import app.forms.Scheduler;

import javax.inject.Provider;

public final class SlideMenuFactory implements Factory<SlideMenu> {

    /**
     * Field order mirrors the constructor and SlideMenu parameter order, and get reads the fields
     * in this order.
     */
    private final Provider<Activity> activityProvider;
    private final Provider<InteractionListener> trackerProvider;
    private final Provider<Person> personProvider;
    /**
     * A raw Collection, so its element type is not fixed here.
     */
    private final Provider<Collection> collectionProvider;
    private final Provider<Session> connectivityProvider;
    /**
     * Supplies a LogoutDialogView, passed as the settings argument.
     */
    private final Provider<LogoutDialogView> settingsProvider;
    /**
     * Supplies the DatabaseConfig, passed as db.
     */
    private final Provider<DatabaseConfig> eventBusProvider;
    private final Provider<JobManager> jobManagerProvider;
    private final Provider<ProgressIndicator> progressProvider;
    /**
     * Supplies the Scheduler, passed as sessionScheduler.
     */
    private final Provider<Scheduler> sessionProvider;
    /**
     * Supplies the ChatLauncher, passed as chatNavigator.
     */
    private final Provider<ChatLauncher> navigatorProvider;
    /**
     * The String it supplies is passed to SlideMenu as versionName.
     */
    private final Provider<String> tagProvider;
    /**
     * Supplies FeatureFlags, passed as repository.
     */
    private final Provider<FeatureFlags> repositoryProvider;
    /**
     * Supplies the EventBus, passed as eventBus.
     */
    private final Provider<EventBus> resourcesProvider;
    /**
     * Supplies the UserSession, passed as menuItems.
     */
    private final Provider<UserSession> menuItemsProvider;

    private final Provider<SlideMenuAdapter> adapterProvider;
    /**
     * Supplies the SnackbarMaker handed to the menu.
     */
    private final Provider<SnackbarMaker> snackbarProvider;

    /**
     * Only stores the providers; none of them is called until get.
     */
    public SlideMenuFactory(Provider<Activity> activityProvider,
                            Provider<InteractionListener> trackerProvider,
                            Provider<Person> personProvider,
                            Provider<Collection> collectionProvider,
                            Provider<Session> connectivityProvider,
                            Provider<LogoutDialogView> settingsProvider,
                            Provider<DatabaseConfig> eventBusProvider,
                            Provider<JobManager> jobManagerProvider,
                            Provider<ProgressIndicator> progressProvider,
                            Provider<Scheduler> sessionProvider,
                            Provider<ChatLauncher> navigatorProvider,
                            Provider<String> tagProvider,
                            Provider<FeatureFlags> repositoryProvider,
                            Provider<EventBus> resourcesProvider,
                            Provider<UserSession> menuItemsProvider,
                            Provider<SlideMenuAdapter> adapterProvider,
                            Provider<SnackbarMaker> snackbarProvider) {
        this.activityProvider = activityProvider;
        this.trackerProvider = trackerProvider;
        this.personProvider = personProvider;
        this.collectionProvider = collectionProvider;
        this.connectivityProvider = connectivityProvider;
        this.settingsProvider = settingsProvider;
        this.eventBusProvider = eventBusProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.progressProvider = progressProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
        this.tagProvider = tagProvider;
        this.repositoryProvider = repositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.menuItemsProvider = menuItemsProvider;
        this.adapterProvider = adapterProvider;
        this.snackbarProvider = snackbarProvider;
    }

    @Override
    public SlideMenu get() {
        // Each call invokes every provider once. A provider that creates objects therefore yields
        // a new set for each menu, while singleton providers yield shared ones.
        return newInstance(activityProvider.get(),
                trackerProvider.get(),
                personProvider.get(),
                collectionProvider.get(),
                connectivityProvider.get(),
                settingsProvider.get(),
                eventBusProvider.get(),
                jobManagerProvider.get(),
                progressProvider.get(),
                sessionProvider.get(),
                navigatorProvider.get(),
                tagProvider.get(),
                repositoryProvider.get(),
                resourcesProvider.get(),
                menuItemsProvider.get(),
                adapterProvider.get(),
                snackbarProvider.get()
        );
    }

    /**
     * Static equivalent of the constructor, with the same argument order.
     */
    public static SlideMenuFactory create(Provider<Activity> activityProvider,
                                          Provider<InteractionListener> trackerProvider,
                                          Provider<Person> personProvider,
                                          Provider<Collection> collectionProvider,
                                          Provider<Session> connectivityProvider,
                                          Provider<LogoutDialogView> settingsProvider,
                                          Provider<DatabaseConfig> eventBusProvider,
                                          Provider<JobManager> jobManagerProvider,
                                          Provider<ProgressIndicator> progressProvider,
                                          Provider<Scheduler> sessionProvider,
                                          Provider<ChatLauncher> navigatorProvider,
                                          Provider<String> tagProvider,
                                          Provider<FeatureFlags> repositoryProvider,
                                          Provider<EventBus> resourcesProvider,
                                          Provider<UserSession> menuItemsProvider,
                                          Provider<SlideMenuAdapter> adapterProvider,
                                          Provider<SnackbarMaker> snackbarProvider) {
        return new SlideMenuFactory(
                activityProvider,
                trackerProvider,
                personProvider,
                collectionProvider,
                connectivityProvider,
                settingsProvider,
                eventBusProvider,
                jobManagerProvider,
                progressProvider,
                sessionProvider,
                navigatorProvider,
                tagProvider,
                repositoryProvider,
                resourcesProvider,
                menuItemsProvider,
                adapterProvider,
                snackbarProvider
        );
    }

    /**
     * Builds a menu from ready values without providers. The argument names here follow the
     * SlideMenu roles; for example, the String is the versionName.
     */
    public static SlideMenu newInstance(Activity activity,
                                        InteractionListener t,
                                        Person person,
                                        Collection c,
                                        Session connectivity,
                                        LogoutDialogView settings,
                                        DatabaseConfig db,
                                        JobManager j,
                                        ProgressIndicator spinner,
                                        Scheduler sessionScheduler,
                                        ChatLauncher chatNavigator,
                                        String versionName,
                                        FeatureFlags repository,
                                        EventBus eventBus,
                                        UserSession menuItems,
                                        SlideMenuAdapter adapter,
                                        SnackbarMaker snackbarMaker) {
        // Arguments pass straight through in the same order. Adding a SlideMenu dependency
        // therefore means updating the fields, the constructor, create, get and this method
        // together.
        return new SlideMenu(
                activity,
                t,
                person,
                c,
                connectivity,
                settings,
                db,
                j,
                spinner,
                sessionScheduler,
                chatNavigator,
                versionName,
                repository,
                eventBus,
                menuItems,
                adapter,
                snackbarMaker
        );
    }
}

/*
 * Runs logout. startLogout listens on the event bus, shows who is being logged out and sends the
 * logout call with the stored access token on a new thread. When a LogoutEvent arrives on the main
 * thread, periodic sync is cancelled, the app's accounts are removed and the view is cleared.
 * registerBus removes the listener again.
 */
package app.presenter;

import app.analytics.InteractionListener;
import app.session.UserSession;
import app.util.Session;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import jaldatia.ServiceFactory;

import events.LogoutEvent;

import de.greenrobot.event.EventBus;

import ui.views.ContactView;

import uk.co.elladex.carerapp.business.sync.SyncScheduler;
import uk.co.elladex.carerapp.data.model.Person;

import app.forms.StringUtils;

public class LogoutPresenter {
    private final ContactView view;
    private final InteractionListener logger;
    private final ServiceFactory apiClient;
    private final EventBus eventBus;
    private final Session session;
    private final SyncScheduler syncManager;
    private final UserSession dataStore;
    /**
     * Only appears in the error logged when no current user exists.
     */
    private boolean performedByUser;

    public LogoutPresenter(
            final Activity view,
            InteractionListener logger,
            ServiceFactory apiClient,
            EventBus renderBus,
            Session session,
            SyncScheduler syncManager,
            UserSession dataStore
    ) {
        this.view = (ContactView) view;
        this.logger = logger;
        this.apiClient = apiClient;
        this.eventBus = renderBus;
        this.session = session;
        this.syncManager = syncManager;
        this.dataStore = dataStore;
        performedByUser = false;
    }

    private void clearAccounts() {
        AccountManager manager = AccountManager.get(view.getContext());
        Account[] accounts = manager.getAccountsByType("uk.co.elladex.carerapp");
        for (Account account : accounts) {
            // Passing a null callback and handler starts each removal without waiting for its
            // result.
            manager.removeAccount(account, null, null);
        }

        // The two literals differ, so demo accounts are removed as well.
        if (!StringUtils.charSequencesEqual("uk.co.elladex.carerapp", "uk.co.elladex.carerapp.demo.account")) {
            Account[] demoAccounts = manager.getAccountsByType("uk.co.elladex.carerapp.demo.account");
            for (Account account : demoAccounts) {
                manager.removeAccount(account, null, null);
            }
        }
    }

    private void showCurrentUser() {
        Person currentUser = session.getCurrentUser();
        if (currentUser != null) {
            view.showName(currentUser.getName());
            // Needs the current user's photo map to hold a "default" entry.
            view.showPhone(currentUser.getPhoto().get("default").getUrl());
        } else {
            logger.logError(new Exception("There is no current user. performedByUser: " + performedByUser));
        }
    }

    public void registerBus() {
        // Undoes the register call in startLogout; afterwards LogoutEvent no longer reaches this
        // presenter.
        eventBus.unregister(this);
    }

    public void startLogout() {
        // Registered before the logout call starts, so an event posted from then on is delivered.
        eventBus.register(this);

        showCurrentUser();

        new Thread() {
            @Override
            public void run() {
                super.run();
                // Runs on its own thread, so startLogout returns without waiting for this call.
                apiClient.logout(dataStore.getAccessToken());
            }
        }.start();
    }

    public void setPerformedByUser(final boolean performedByUser) {
        this.performedByUser = performedByUser;
    }

    public void onEventMainThread(final LogoutEvent event) {
        syncManager.cancelPeriodicSync();
        clearAccounts();
        view.showEmptyContacts();
    }
}

/*
 * Nine static setters, each writing one package-private field of ResidentsListActivity, so code
 * outside the activity can supply its adapter, presenter, session, menu, analytics and sync
 * collaborators. The setters only assign: they perform no checks and do not depend on one
 * another's order.
 */
package uk.co.elladex.carerapp.ui.residentslist;

import app.analytics.InteractionListener;
import app.session.UserSession;
import app.util.Session;
import residents.ResidentsPresenter;

import uk.co.elladex.carerapp.business.RemoteInteractionActionsFetcher;
import uk.co.elladex.carerapp.business.sync.SyncScheduler;
import uk.co.elladex.carerapp.ui.widgets.SlideMenu;

import app.forms.SyncService;

public abstract class ResidentsListActivityInjector {

    /**
     * Calling this again only replaces the field reference; nothing done with the earlier adapter
     * is undone here.
     */
    public static void setAdapter(ResidentsListActivity activity,
                                  ResidentsListAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setAnalytics(ResidentsListActivity activity,
                                    InteractionListener analytics) {
        activity.analytics = analytics;
    }

    public static void setBusinessService(ResidentsListActivity activity,
                                          RemoteInteractionActionsFetcher businessService) {
        activity.businessService = businessService;
    }

    public static void setUserPreferences(ResidentsListActivity activity,
                                          UserSession userPreferences) {
        activity.userPreferences = userPreferences;
    }

    public static void setPresenter(ResidentsListActivity activity,
                                    ResidentsPresenter presenter) {
        activity.presenter = presenter;
    }

    /**
     * Parameter and field names differ from their types here: startupChecker holds a SyncService,
     * while setSyncService below stores a SyncScheduler in syncService.
     */
    public static void setStartupChecker(ResidentsListActivity activity,
                                         SyncService startupChecker) {
        activity.startupChecker = startupChecker;
    }

    public static void setSession(ResidentsListActivity activity,
                                  Session session) {
        activity.session = session;
    }

    public static void setSlideMenu(ResidentsListActivity activity,
                                    SlideMenu menu) {
        activity.slideMenu = menu;
    }

    public static void setSyncService(ResidentsListActivity activity,
                                      SyncScheduler syncScheduler) {
        activity.syncService = syncScheduler;
    }
}

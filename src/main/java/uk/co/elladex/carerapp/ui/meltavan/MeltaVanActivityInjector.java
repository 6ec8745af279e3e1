/*
 * Static setters let code outside the activity fill MeltaVanActivity's package-private
 * collaborator fields, one field per setter. Each must have run before onCreate calls setPresenter
 * and attachView, or those calls see null.
 */
package uk.co.elladex.carerapp.ui.meltavan;

import app.config2.FeatureFlags;
import app.meltavan.MeltaVanPresenter;
import app.session.UserSession;
import app.util.Session;
import imaging.ImageLoader2;

import uk.co.elladex.carerapp.data.model.collection.PersonQuery;

public abstract class MeltaVanActivityInjector {

    /**
     * No checks are made: passing null stores null, and the failure only appears later where the
     * activity uses that field.
     */
    public static void setPersonRepository(MeltaVanActivity activity,
                                           PersonQuery personRepository) {
        activity.personRepository = personRepository;
    }

    public static void setPermissionChecker(MeltaVanActivity activity,
                                            FeatureFlags permissionChecker) {
        activity.permissionChecker = permissionChecker;
    }

    public static void setPhotoLoader(MeltaVanActivity activity, ImageLoader2 photoLoader) {
        activity.photoLoader = photoLoader;
    }

    public static void setAppSettings(MeltaVanActivity activity, UserSession appSettings) {
        activity.appSettings = appSettings;
    }

    public static void setPresenter(MeltaVanActivity activity, MeltaVanPresenter presenter) {
        activity.presenter5 = presenter;
    }

    public static void setSessionManager(MeltaVanActivity activity, Session sessionManager) {
        activity.sessionManager = sessionManager;
    }
}

/*
 * Sets ResidentsListPresenter's package-private residentService field after the presenter has been
 * constructed.
 */
package residents;

import app.session.UserSession;

public abstract class ResidentsPresenterInjector {

    public static void injectResidentService(ResidentsListPresenter instance, UserSession residentService) {
        instance.residentService = residentService;
    }
}

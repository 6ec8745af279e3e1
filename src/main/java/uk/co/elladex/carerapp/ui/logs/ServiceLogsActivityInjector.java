/*
 * Writes the given presenter straight into ServiceLogsActivity's field; it shares that package
 * because the field has no access modifier.
 */
package uk.co.elladex.carerapp.ui.logs;

import app.history.ServiceLogsPresenter;

/**
 * Sets the package-private presenter field, which onCreate needs before it calls start.
 */
public abstract class ServiceLogsActivityInjector {

    public static void injectPresenter(ServiceLogsActivity instance, ServiceLogsPresenter presenter) {
        instance.presenter = presenter;
    }
}

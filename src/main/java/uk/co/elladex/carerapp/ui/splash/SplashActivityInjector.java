/*
 * Assigns the StartupPresenter into SplashActivity's package-private field. onCreate calls
 * attachView on it right after injection, so this must have run by then.
 */
package uk.co.elladex.carerapp.ui.splash;

import app.startup.StartupPresenter;

/**
 * Sets the presenter field directly, so SplashActivity keeps that field visible within this
 * package.
 */
public abstract class SplashActivityInjector {
    public static void injectPresenter(SplashActivity activity, StartupPresenter presenter) {
        activity.presenter = presenter;
    }
}

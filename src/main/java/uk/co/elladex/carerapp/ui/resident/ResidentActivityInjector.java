/*
 * Writes a ResidentNavigator into a ResidentActivity's presenter field.
 */
package uk.co.elladex.carerapp.ui.resident;

public abstract class ResidentActivityInjector {
    public static void injectNavigator(ResidentActivity activity, ResidentNavigator navigator) {
        activity.presenter = navigator;
    }
}

/*
 * Declares where the start-up screen can send the user next: sign-in, the lock screen, handover,
 * service selection or one person's timeline. It also covers the permission rationale and a
 * refresh after the server changes.
 */
package app.startup;

import callbacks.ActionCallback;

import uk.co.elladex.carerapp.data.model.Person;

/**
 * The start-up screen as StartupPresenter drives it: where the start goes next, the reason for the
 * permissions asked for, and a change of server found while starting.
 */
public interface StartupView {

    /**
     * Single-resident mode: the timeline of the user's one resident.
     */
    void showPerson(Person person);

    void showServiceSelection();

    void showHandover();

    void showLogin();

    void showLockScreen();

    /**
     * Explains why the permissions are needed; the token goes on with the request (prepare) or
     * drops it (release).
     */
    void showRationale(ActionCallback token);

    /**
     * The server changed; may be called off the main thread.
     */
    void refreshContent();
}

/*
 * Callbacks a log-out presenter sends: the name and photo address of the signed-in person, then
 * showEmptyContacts once the session is closed.
 */
package ui.views;

import android.content.Context;

/**
 * The log out screen as its presenter drives it: the signed-in person's name and photo while the
 * session closes, then the way back to sign-in.
 */
public interface ContactView {

    Context getContext();

    void showName(String name);

    void showPhone(String photoUrl);

    /**
     * The session is closed: the user goes back to sign-in.
     */
    void showEmptyContacts();
}

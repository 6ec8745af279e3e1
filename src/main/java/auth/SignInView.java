/*
 * Interface that SignInPresenter drives for the password screen. It extends ActivityHost, so the
 * same view also shows errors and snackbars and finishes the screen.
 */
package auth;

import android.view.View;

import base.ActivityHost;

/**
 * The password screens' side of signing in: the password field with its show/hide and clear
 * controls, the sign-in button, the action text below them and where a successful sign-in goes.
 */
public interface SignInView extends ActivityHost {

    String getString(int resId);

    String getString(int resId, Object... formatArgs);

    void setTitle(int titleId);

    String getPassword();

    void setPassword(String password);

    void maskPassword();

    void showPasswordAsPlainText();

    void movePasswordCursorToEnd();

    /**
     * Takes a drawable resource; SignInPresenter switches between a clear icon and a plain
     * password icon.
     */
    void setPasswordIcon(int resource);

    void setPasswordIconClickListener(View.OnClickListener listener);

    void setShowPasswordActivated(boolean activated);

    /**
     * SignInPresenter passes true to mark the password after a failed sign-in and false to remove
     * that mark.
     */
    void setPasswordActivated(boolean activated);

    void setSignInClickListener(View.OnClickListener listener);

    void setSignInEnabled(boolean enabled);

    void setActionText(int resId);

    /**
     * Signed in: the first download and the rest of the start follow.
     */
    void openMainScreen2();

    /**
     * Signed in with a password the backend wants changed first.
     */
    void openPasswordConfirmation();

    void close();
}

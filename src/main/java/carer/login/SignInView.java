/*
 * Operations the login screen offers its presenter: showing errors, controlling the username field
 * and icon, recreating or closing the screen, and choosing which sign-in options appear.
 */
package carer.login;

import android.view.View;

public interface SignInView extends auth.SignInView {
    @Override
    void close();

    void showError(String error, Throwable throwable);

    String getUsername();

    void recreate();

    void showMsSignInOnly();

    void showNourishSignInOnly();

    void setUsername(String username);

    void setUsernameIconClickListener(View.OnClickListener listener);

    void setUsernameIcon(int resource);

    void showNourishSignInWithMsAuth();
}

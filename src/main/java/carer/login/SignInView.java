package carer.login;

import android.view.View;

/**
 * Sign-in screen contract. The presenter casts the implementation to Activity to start interactive
 * sign-in, so it must be one.
 */
public interface SignInView extends base.SignInView {
    @Override
    void close();

    void showError(String error);

    String getUsername();

    void recreate();

    void showOfflineLogin();

    void showFallbackLogin();

    void setUsername(String username);

    void setButtonClickListener(View.OnClickListener listener);

    void setIconResource(int resource);

    void showCarerLogin();
}

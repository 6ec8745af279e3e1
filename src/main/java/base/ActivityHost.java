/*
 * Interface that screens implement so that presenters can talk to the user, launch other screens
 * and end this one without holding an Activity.
 */
package base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * What presenters and helpers may ask of the screen that hosts them: messages to the user,
 * starting another screen and closing this one.
 */
public interface ActivityHost {

    Context getContext();

    void showSnackbar(int message);

    void showErrorSnackbar(int message);

    void showWarningSnackbar(String message);

    /**
     * error may be null; SignInPresenter and EditProfilePresenter pass null when they only have a
     * message to show.
     */
    void showError(String message, Throwable error);

    void showToastOnMainThread(String message);

    void showToastFromResource(int message);

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void startActivityForResult(Intent intent, int requestCode, Bundle options);

    void setResult(int resultCode);

    void setResult(int resultCode, Intent data);

    void closeScreen();

    void finish();
}

/*
 * Interface that the welcome presenter fills in: the carer's name and photo, progress while
 * loading, and the calls that move on to the next screen.
 */
package common;

import uk.co.elladex.carerapp.data.model.Person;

/**
 * The welcome screen as WelcomePresenter drives it while the first download runs: the carer, the
 * loading messages, and the screen that follows.
 */
public interface WelcomeView {

    String getString(int resId);

    void setCarerName(String name);

    void showCarerPhoto(String url);

    void showLoading();

    void setLoadingMessage(String message);

    void openPinScreen();

    /**
     * The handover has interactions to read.
     */
    void openMainScreen3();

    void openTimeline(Person person);

    void showLogin();
}

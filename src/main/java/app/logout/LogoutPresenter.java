/*
 * Callbacks that the logout dialog view makes into its presenter.
 */
package app.logout;

public interface LogoutPresenter {
    void onLogoutConfirmed();

    void attachView(LogoutView view);

    void recordRating(int code, int value);

    void onCancel();
}

/*
 * Dialog operations the logout presenter drives: content, progress, prompts, button state,
 * scheduling and navigation.
 */
package app.logout;

public interface LogoutView {
    void setupFeedbackView(boolean dataPending);
    void setProgress(int progress);
    void showMessage(int messageId);
    void showButtons();

    void showRatingPrompt();

    void postDelayed(Runnable runnable);

    /**
     * The implementation formats the first argument as a string resource, using the second as its
     * format value.
     */
    void showCountText(int totalCount, int remainingRecords);

    void showRatingDialog();

    void removeCallback(Runnable runnable);

    void showFullDialog();

    void navigateToLogout();

    void showShortRatingPrompt();

    void post(Runnable callback);

    void disableOnShow();

    void hideOnShow();

    void setTitle(int titleId);
}

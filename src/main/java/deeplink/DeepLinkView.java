/*
 * Interface the deep link presenter reports to, taking messages as text or as string resources.
 */
package deeplink;

/**
 * The deep link screen: a message while the link is followed, then the screen it leads to.
 */
public interface DeepLinkView {

    void showMessage(String message);

    void showMessage(int messageResId);

    void openInteractionDetails(int interactionActionId);
}

/*
 * Contract through which the message compose presenter reads and fills the draft and reports
 * results.
 */
package mvp;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.Message;

/**
 * The compose screen as its presenter drives it: the draft's receivers, subject and body, the
 * carer selection and leaving the screen once the message is sent.
 */
public interface MessageSendView {

    Context getContext();

    /**
     * The receivers arrive as one ready-made string of carers.
     */
    void setRecipients(String carers);

    String getSubject();

    void setSubject(String subject);

    String getBody();

    void setBody(String body);

    /** Opens the carer selection with the draft's current receivers. */
    void openCarerSelection(Message message);

    /** Leaves the screen, back to the message lists. */
    void exitWithTransition();

    void showToastOnMainThread(String message);

    /**
     * Takes a text for the user along with the error behind it.
     */
    void showError(String message, Throwable error);
}

/*
 * Callbacks the message details presenter sends its screen. Each show call carries one part of the
 * message, the state calls remove actions or close the screen, and showMessage opens a reply.
 */
package ui.views;

import android.content.Context;

import app.text.DocumentStep;

import uk.co.elladex.carerapp.data.model.Message;

/**
 * The message details screen as its presenter drives it: the message's parts, the reply that is
 * opened for editing, and the buttons that depend on the message's state.
 */
public interface MessageComposerView {

    Context getContext();

    /** The sender's photo, by its address. */
    void showTime(String photoUrl);

    /** The sender's name. */
    void showTitle(String senderName);

    /** The receivers' label, shortened to limit names, with a toggle that shows all of them. */
    void showOption(String receivers, int limit, DocumentStep toggleListener);

    /** The toggle's text. */
    void showSubject(String text);

    /** The subject. */
    void showSender(String subject);

    /** The body. */
    void showRecipient(String body);

    /** The relative and the clock time. */
    void showBody(String time);

    /** The message is archived. */
    void showSending();

    /** The message was sent by the current user: no mark-as-unread, reply or reply-all. */
    void showSent();

    void clearComposer();

    void showAttachments();

    /** Opens the reply for editing. */
    void showMessage(Message reply);

    /** The message's state changed: the screen closes. */
    void hideSending();
}

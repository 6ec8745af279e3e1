/*
 * Rewrites a message's receiver rows: forMessage builds the receiver query with the shared
 * tracker, and saveReceivers deletes the rows keyed to the message id before saving the current
 * receivers.
 */
package persistence.writers;

import java.sql.SQLException;

import app.analytics.InteractionTracker;
import app.util.ModelContext;

import uk.co.elladex.carerapp.data.model.Message;
import uk.co.elladex.carerapp.data.model.collection.MessageReceiverQuery;

public class MessageWriter {

    private final Message message;
    private final MessageReceiverQuery messageReceiverWriter;

    private MessageWriter(Message message, MessageReceiverQuery messageReceiverWriter) {
        this.message = message;
        this.messageReceiverWriter = messageReceiverWriter;
    }

    public static MessageWriter forMessage(Message message, ModelContext context) {
        return new MessageWriter(message, new MessageReceiverQuery(context, InteractionTracker.getInstance()));
    }

    public boolean saveReceivers() throws SQLException {
        messageReceiverWriter.forMessage(message.getId()).delete();
        // No emptiness check guards this save, and its result becomes the method's result.
        return messageReceiverWriter.save(message.getMessageReceivers(), false);
    }

}

/*
 * Maps messages in both directions between Message and MessageApi, copying ids, timestamps,
 * subject, body and the read and archived flags. Outgoing messages flatten the sender and the
 * receivers to ids, the receivers through collectReceiverIds. Incoming messages pass the sender id
 * and receiver ids straight to the entity's id setters.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.MessageApi;
import uk.co.elladex.carerapp.data.model.Message;
import uk.co.elladex.carerapp.data.model.MessageReceiver;

public class DataSourceAdapter extends ModelMapper<Message, MessageApi> {

    /**
     * Returns a new list holding each receiver's id in iteration order, duplicates included;
     * getMessageReceivers() must be non-null and every entry must have a receiver.
     */
    private List<Integer> collectReceiverIds(Message entity) {
        List<Integer> receivers = new ArrayList<>();
        for (MessageReceiver receiver : entity.getMessageReceivers()) {
            receivers.add(receiver.getReceiver().getId());
        }
        return receivers;
    }

    @Override
    public MessageApi toApi(Message entity) {
        Preconditions.checkArgument(entity != null, "Cannot transform a null value");

        MessageApi model = new MessageApi();
        model.setId(entity.getId());
        model.setUUID(entity.getUUID());
        model.setCreatedAt(entity.getCreatedAt());
        model.setUpdatedAt(entity.getUpdatedAt());
        model.setSubject(entity.getSubject());
        model.setBody(entity.getBody());
        // The sender is dereferenced directly, so a message without a sender cannot be converted.
        model.setSenderId(entity.getSender().getId());
        final List<Integer> receivers = collectReceiverIds(entity);
        model.setReceiverIds(receivers);
        model.setRecipientIds(receivers);
        model.setRead(entity.isRead());
        model.setArchived(entity.isArchived());
        return model;
    }

    @Override
    public Message toDomain(MessageApi model) {
        Preconditions.checkArgument(model != null, "Cannot transform a null value");

        Message entity = new Message();
        entity.setId(model.getId());
        entity.setUUID(model.getUUID());
        entity.setCreatedAt(model.getCreatedAt());
        entity.setUpdatedAt(model.getUpdatedAt());
        entity.setSubject(model.getSubject());
        entity.setBody(model.getBody());
        entity.setSenderId(model.getSenderId());
        entity.setMessageReceiverIds(model.getReceiverIds());
        entity.setRead(model.isRead());
        entity.setArchived(model.isArchived());
        return entity;
    }
}

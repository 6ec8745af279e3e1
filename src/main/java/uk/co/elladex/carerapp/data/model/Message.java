/*
 * Stores a message in the message table with subject, body, sender and archived and read flags,
 * plus its recipients as MessageReceiver links loaded eagerly with it. Recipients can be set from
 * Person objects, from bare person ids or as ready-made links. After each save, afterSave passes
 * the message to MessageWriter to write those links. validate checks recipients, subject and body
 * in that order, and getReplyAll builds a reply list from the recipients and the sender.
 */
package uk.co.elladex.carerapp.data.model;

import org.apache.commons.collections4.CollectionUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.ModelContext;
import persistence.writers.MessageWriter;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

import app.forms.StringUtils;

@DatabaseTable(tableName = "message")
public class Message extends NourishModel<Message> implements Resourceful, Serializable {

    /**
     * Declared with id = true rather than generatedId, so the id must be set before saving;
     * setMessageReceiverIds also copies it into each link.
     */
    @DatabaseField(columnName = "_id", id = true) private int id;
    @DatabaseField private String subject;
    @DatabaseField private String body;
    /**
     * Stored as the person's _id. The column definition deletes the message when that person row
     * is deleted, and ORMLite refreshes the sender one level deep on load.
     */
    @DatabaseField(columnDefinition = "integer references person(_id) on delete cascade",
            foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 1) private Person sender;
    /**
     * With eager = true, ORMLite fills this when the message is read; the setters below replace it
     * with a plain ArrayList.
     */
    @ForeignCollectionField(eager = true) private Collection<MessageReceiver> messageReceivers;
    @DatabaseField private boolean archived;
    @DatabaseField private boolean isRead;

    public Message() { }

    public Message(ModelContext modelContext) {
        super(modelContext);
    }

    public Message(int id) {
        this.id = id;
    }

    private boolean validateBody() {
        if (StringUtils.isNotBlankText(body)) {
            return true;
        }
        setValidationError(R.string.message_body_blank);
        return false;
    }

    private boolean validateRecipients() {
        if (CollectionUtils.isNotEmpty(getMessageReceivers())) {
            return true;
        }
        setValidationError(R.string.message_recipients_blank);
        return false;
    }

    private boolean validateSubject() {
        if (StringUtils.isNotBlankText(subject)) {
            return true;
        }
        setValidationError(R.string.message_subject_blank);
        return false;
    }

    /**
     * Runs for new and existing records alike. A SQLException from writing the receivers is
     * rethrown as an unchecked RuntimeException.
     */
    @Override
    public void afterSave(boolean newRecord) {
        try {
            MessageWriter.forMessage(this, NourishQueryBuilder.dataBaseHelper).saveReceivers();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public String getBody() {
        return body;
    }

    public ArrayList<Person> getCarersFromRecipients() {
        ArrayList<Person> carers = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(getMessageReceivers())) {
            for (MessageReceiver messageReceiver : getMessageReceivers()) {
                carers.add(messageReceiver.getReceiver());
            }
        }
        return carers;
    }

    @Override
    protected Dao<Message, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(Message.class);
    }

    public Person getFirstReceiver() {
        // Needs at least one receiver, because iterator().next() on an empty collection throws
        // NoSuchElementException.
        return getMessageReceivers().iterator().next().getReceiver();
    }

    @Override
    public int getId() {
        return id;
    }

    public Collection<MessageReceiver> getMessageReceivers() {
        return messageReceivers;
    }

    public List<String> getReceiversNames() {
        List<String> receivers = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(getMessageReceivers())) {
            for (MessageReceiver messageReceiver : getMessageReceivers()) {
                receivers.add(messageReceiver.getReceiver().getName());
            }
        }
        return receivers;
    }

    public List<MessageReceiver> getReplyAll(final Person currentUser) {
        // Example: with receivers A, B and current user C, and sender S, C is removed and S
        // appended, giving A, B, S. MessageReceiver.equals decides the matches, and List.remove
        // drops only the first equal entry.
        final List<MessageReceiver> replyAll = new ArrayList<>(getMessageReceivers());

        final MessageReceiver currentUserAsReceiver = new MessageReceiver(this, currentUser);
        replyAll.remove(currentUserAsReceiver);

        final MessageReceiver sender = new MessageReceiver(this, getSender());
        if (! replyAll.contains(sender)) {
            replyAll.add(sender);
        }

        return replyAll;
    }

    public Person getSender() {
        return sender;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isSentBy(Person person){
        // Compares ids, not object identity, so a Person rebuilt from an id alone still matches.
        return getSender().getId() == person.getId();
    }

    @Override
    public String resourceName() {
        return "message";
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setMessageReceiverIds(List<Integer> messageReceiverIds) {
        // Each link points at a fresh Message holding only this message's current id, not at this
        // object, so setId must be called first.
        messageReceivers = new ArrayList<>();
        Message message = new Message(getId());

        for (Integer receiverId : messageReceiverIds) {
            Person person = new Person(receiverId.intValue());
            getMessageReceivers().add(new MessageReceiver(message, person));
        }
    }

    public void setMessageReceivers(List<Person> messageReceivers) {
        this.messageReceivers =  new ArrayList<>();
        for (Person person : messageReceivers) {
            // Unlike setMessageReceiverIds, these links point at this message object itself.
            this.messageReceivers.add(new MessageReceiver(this, person));
        }
    }

    public void setMessageReceivers(Collection<MessageReceiver> messageReceivers) {
        this.messageReceivers = messageReceivers;
    }

    public void setRead(boolean read) {
        this.isRead = read;
    }

    public void setSender(Person sender) {
        this.sender = sender;
    }

    public void setSenderId(int senderId) {
        this.setSender(new Person(senderId));
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        return "Message{" +
                "id=" + id +
                ", subject='" + subject + '\'' +
                ", body='" + body + '\'' +
                ", sender=" + sender.getId() +
                ", messageReceivers=" + (CollectionUtils.isNotEmpty(messageReceivers) ?
                                         messageReceivers.toString() : "null") +
                ", archived=" + archived +
                ", isRead=" + isRead +
                '}';
    }

    @Override
    public boolean validate() {
        super.validate();

        // Short-circuits, so only the first failing check sets its validation error: a message
        // with no recipients and a blank subject reports just the recipients error.
        return validateRecipients() && validateSubject() && validateBody();
    }

}

/*
 * Maps one row of the message_receiver table to an ORMLite entity built on NourishModel, linking a
 * Message to the Person who receives it. The database generates each row's key. Deleting either
 * the message or the person removes the row through the cascading foreign keys. When a row is
 * read, only the receiver is refreshed from its table, while the message holds just its id.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "message_receiver")
public class MessageReceiver extends NourishModel<MessageReceiver> implements Serializable {

    @DatabaseField(columnName = "_id", generatedId = true)
    private int id;

    @DatabaseField(foreign = true, columnDefinition = "integer references message(_id) on delete cascade")
    private Message message;

    @DatabaseField(foreign = true, columnDefinition = "integer references person(_id) on delete cascade", foreignAutoRefresh = true)
    private Person receiver;

    public Message getMessage() {
        return message;
    }

    public void setMessage(final Message message) {
        this.message = message;
    }

    public Person getReceiver() {
        return receiver;
    }

    public void setReceiver(final Person receiver) {
        this.receiver = receiver;
    }

    public MessageReceiver(final Message message, final Person receiver) {
        this.message = message;
        this.receiver = receiver;
    }

    public MessageReceiver() {
    }

    public MessageReceiver(ModelContext context) {
        super(context);
    }

    /**
     * Looks up the DAO through the static helper on NourishQueryBuilder, so that helper must be
     * set before any save or query on this type.
     */
    @Override
    protected Dao<MessageReceiver, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(MessageReceiver.class);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Two receivers are equal when they point at the same message id and the same person id,
     * whatever their own row ids. Both objects need message and receiver set before comparing.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MessageReceiver))
            return false;
        MessageReceiver other = (MessageReceiver) o;
        return getMessage().getId() == other.getMessage().getId() && getReceiver().getId() == other.getReceiver().getId();
    }

    @Override
    public String toString() {
        return "MessageReceiver{" +
                "id=" + id +
                ", message=" + message.getId() +
                ", receiver=" + receiver.getId() +
                '}';
    }
}

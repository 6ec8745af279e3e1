/*
 * Builds queries over MessageReceiver rows, with the DAO taken from the shared database helper.
 * forMessage and forReceiver each add an exact id match and return this, so the two can be chained
 * to find one receiver's entry for one message.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import uk.co.elladex.carerapp.data.model.MessageReceiver;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import app.util.ModelContext;

public class MessageReceiverQuery extends BaseModelDao<MessageReceiver> {
  public MessageReceiverQuery(ModelContext modelContext, InteractionListener analytics) {
    super(modelContext, analytics);
  }

  @Override
  protected Dao<MessageReceiver, Integer> getDao() throws SQLException {
    return NourishQueryBuilder.dataBaseHelper.getDao(MessageReceiver.class);
  }

  public MessageReceiverQuery forMessage(int message_id) throws SQLException {
    this.addWhereClause(
        where().eq("message_id", message_id));
    return this;
  }

  public MessageReceiverQuery forReceiver(int receiver_id) throws SQLException {
    this.addWhereClause(
        where().eq("receiver_id", receiver_id));
    return this;
  }

}

/*
 * Builds queries over Message rows by chaining filters on archived, read state and sender; each
 * filter adds one condition and returns this. join is overridden only so that it returns
 * MessageQuery and chaining can continue after it. orderByCreated returns the base builder type
 * and so belongs at the end of a chain.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import uk.co.elladex.carerapp.data.model.Message;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import app.util.ModelContext;

public class MessageQuery extends BaseModelDao<Message> {
  public MessageQuery(ModelContext modelContext, InteractionListener analytics) {
    super(modelContext, analytics);
  }

  @Override
  protected Dao<Message, Integer> getDao() throws SQLException {
    return NourishQueryBuilder.dataBaseHelper.getDao(Message.class);
  }

  public MessageQuery filterArchived(boolean archived) throws SQLException {
    this.addWhereClause(
        where().eq("archived", archived));
    return this;
  }

  public MessageQuery filterRead(boolean read) throws SQLException {
    this.addWhereClause(
        where().eq("isRead", read));
    return this;
  }

  @Override
  public MessageQuery join(QueryBuilder otherQueryBuilder) throws SQLException {
    super.join(otherQueryBuilder);
    return this;
  }

  public NourishQueryBuilder<Message, Integer> orderByCreated() {
    return super.orderBy("createdAt", false);
  }

  public MessageQuery fromSender(int sender_id) throws SQLException {
    this.addWhereClause(
        where().eq("sender_id", sender_id));
    return this;
  }

  public MessageQuery notFromSender(int sender_id) throws SQLException {
    // SQL <> never matches NULL, so messages whose sender_id is NULL are excluded as well.
    this.addWhereClause(
        where().ne("sender_id", sender_id));
    return this;
  }
}

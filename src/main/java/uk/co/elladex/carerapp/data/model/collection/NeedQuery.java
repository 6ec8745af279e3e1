/*
 * Builds queries over Need rows, with the DAO taken from the shared database helper.
 * filterArchived and forClient each add one exact-match condition and return this, so they chain,
 * for example to list one client's unarchived needs before fetching.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import app.util.ModelContext;

public class NeedQuery extends BaseModelDao<Need> {
  public NeedQuery(ModelContext modelContext, InteractionListener analytics) {
    super(modelContext, analytics);
  }

  @Override
  protected Dao<Need, Integer> getDao() throws SQLException {
    return NourishQueryBuilder.dataBaseHelper.getDao(Need.class);
  }

  public NeedQuery filterArchived(boolean archived) throws SQLException {
    this.addWhereClause(
        where().eq("archived", archived));
    return this;
  }

  public NeedQuery forClient(int client_id) throws SQLException {
    this.addWhereClause(
        where().eq("client_id", client_id));

    return this;
  }
}

/*
 * Builds queries over SyncFile rows, with the DAO taken from the shared database helper.
 * filterByState adds an exact match on the state column and returns this, so further conditions or
 * a fetch can follow.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import uk.co.elladex.carerapp.data.model.SyncFile;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import app.util.ModelContext;

public class SyncFileQuery extends BaseModelDao<SyncFile> {
  public SyncFileQuery(ModelContext modelContext, InteractionListener analytics) {
    super(modelContext, analytics);
  }

  @Override
  protected Dao<SyncFile, Integer> getDao() throws SQLException {
    return NourishQueryBuilder.dataBaseHelper.getDao(SyncFile.class);
  }

  public SyncFileQuery filterByState(String state) throws SQLException {
    addWhereClause(where().eq("state", state));
    return this;
  }
}

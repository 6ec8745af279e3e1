/*
 * Builds queries over stored GenericFileLocalFile rows. getDao gives the base class the table's
 * DAO from the shared database helper, and filterByUrl narrows the query to one URL and returns
 * the same object so a fetch can follow.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import uk.co.elladex.carerapp.data.model.GenericFileLocalFile;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import app.util.ModelContext;

public class GenericFileLocalFileQuery extends BaseModelDao<GenericFileLocalFile> {
  public GenericFileLocalFileQuery(ModelContext modelContext, InteractionListener analytics) {
    super(modelContext, analytics);
  }

  @Override
  protected Dao<GenericFileLocalFile, Integer> getDao() throws SQLException {
    return NourishQueryBuilder.dataBaseHelper.getDao(GenericFileLocalFile.class);
  }

  /**
   * Uses an exact eq comparison, not pattern matching, so a URL that differs by a trailing slash
   * or a query string is not found.
   */
  public GenericFileLocalFileQuery filterByUrl(String url) throws SQLException {
    addWhereClause(where().eq("url", url));
    return this;
  }
}

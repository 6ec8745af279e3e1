/*
 * Looks up UserCredentials rows by username, with the DAO taken from the shared database helper.
 * findByUsername adds a single condition and then immediately fetches the first matching row.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import uk.co.elladex.carerapp.data.model.UserCredentials;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import app.util.ModelContext;

public class UserCredentialsQuery extends BaseModelDao<UserCredentials> {
  public UserCredentialsQuery(ModelContext modelContext, InteractionListener analytics) {
    super(modelContext, analytics);
  }

  @Override
  protected Dao<UserCredentials, Integer> getDao() throws SQLException {
    return NourishQueryBuilder.dataBaseHelper.getDao(UserCredentials.class);
  }

  public UserCredentials findByUsername(String username) throws SQLException {
    // The username is lowercased first, so only lowercase stored names can match. in with one
    // value acts as an equality test, and a null username throws NullPointerException.
    this.addWhereClause(
        where().in("username", username.toLowerCase()));
    return this.first();
  }
}

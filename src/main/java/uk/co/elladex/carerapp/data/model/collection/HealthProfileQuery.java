/*
 * Loads HealthProfile rows through the base query class, using the DAO from the shared database
 * helper. findById turns a missing row or a database error into an empty profile, so callers never
 * receive null.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import uk.co.elladex.carerapp.data.model.HealthProfile;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import app.util.ModelContext;

public class HealthProfileQuery extends BaseModelDao<HealthProfile> {
  public HealthProfileQuery(ModelContext modelContext, InteractionListener analytics) {
    super(modelContext, analytics);
  }

  @Override
  protected Dao<HealthProfile, Integer> getDao() throws SQLException {
    return NourishQueryBuilder.dataBaseHelper.getDao(HealthProfile.class);
  }

  /**
   * On SQLException the error goes to analytics and the fallback below still applies, so a failed
   * read and an absent id look the same to the caller.
   */
  public HealthProfile findById(final int id) {
    HealthProfile HealthProfile = null;
    try {
      HealthProfile = this.whereId(id).first();
    } catch (SQLException ex) {
      analytics.recordException(ex);
    }

    if (HealthProfile == null) {
      HealthProfile = new HealthProfile();
    }

    return HealthProfile;
  }
}

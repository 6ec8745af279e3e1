/*
 * Builds queries over NeedProvidedService rows using the DAO from the shared database helper.
 * notDeleted keeps rows with no deletedAt value, and forServiceAndNeeds matches one provided
 * service against a list of needs; both return this for chaining.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import app.analytics.InteractionListener;
import uk.co.elladex.carerapp.data.model.NeedProvidedService;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import app.util.ModelContext;

public class NeedProvidedServiceQuery extends BaseModelDao<NeedProvidedService> {
  public NeedProvidedServiceQuery(ModelContext modelContext, InteractionListener analytics) {
    super(modelContext, analytics);
  }

  @Override
  protected Dao<NeedProvidedService, Integer> getDao() throws SQLException {
    return NourishQueryBuilder.dataBaseHelper.getDao(NeedProvidedService.class);
  }

  public NeedProvidedServiceQuery notDeleted() throws SQLException {
    this.addWhereClause(
        where().isNull("deletedAt"
        ));

    return this;
  }

  public NeedProvidedServiceQuery forServiceAndNeeds(int serviceId, List needIds) throws SQLException {
    // Both tests are joined into a single AND condition, so a row must have the given
    // providedService_id and also a need_id contained in needIds.
    this.addWhereClause(where().and(
        where().eq("providedService_id", serviceId),
        where().in("need_id", needIds))
    );
   return this;
  }
}
